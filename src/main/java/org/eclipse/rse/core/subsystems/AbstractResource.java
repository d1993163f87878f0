package org.eclipse.rse.core.subsystems;

/**
 * A resource that keeps the sub-system it belongs to.
 */
public abstract class AbstractResource
{
	private ISubSystem fSubSystem;

	public ISubSystem getSubSystem()
	{
		return fSubSystem;
	}

	public void setSubSystem(ISubSystem subSystem)
	{
		fSubSystem = subSystem;
	}
}

package org.eclipse.rse.core.events;

/**
 * Told of each resource change event that the system registry fires.
 */
public interface ISystemResourceChangeListener
{
	public void systemResourceChanged(SystemResourceChangeEvent event);
}

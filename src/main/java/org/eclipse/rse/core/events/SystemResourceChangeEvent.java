package org.eclipse.rse.core.events;

import java.util.EventObject;

/**
 * A change of a resource: its source, the type of change and the source's parent.
 */
public class SystemResourceChangeEvent extends EventObject
{
	private static final long serialVersionUID = 1L;
	private int fType;
	private Object fParent;

	public SystemResourceChangeEvent(Object source, int type, Object parent)
	{
		super(source);
		fType = type;
		fParent = parent;
	}

	public int getType()
	{
		return fType;
	}

	public Object getParent()
	{
		return fParent;
	}
}

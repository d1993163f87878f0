/*
 * Calls each added listener, in the order added, with every event passed to fireEvent.
 */
package org.eclipse.rse.core.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.rse.core.events.ISystemResourceChangeListener;
import org.eclipse.rse.core.events.SystemResourceChangeEvent;

/**
 * Hands each fired resource change event to every listener added to it.
 */
public class SystemRegistry
{
	/**
	 * Copy-on-write, so a listener added during fireEvent misses that event instead of breaking
	 * the loop; a listener added twice is called twice.
	 */
	private final List<ISystemResourceChangeListener> fListeners = new CopyOnWriteArrayList<ISystemResourceChangeListener>();

	public void addSystemResourceChangeListener(ISystemResourceChangeListener listener)
	{
		fListeners.add(listener);
	}

	public void fireEvent(SystemResourceChangeEvent event)
	{
		for (ISystemResourceChangeListener listener : fListeners)
		{
			listener.systemResourceChanged(event);
		}
	}
}

// Stand-in for the Eclipse runtime (the host): only the members this library calls.
package org.eclipse.core.runtime;

import java.io.File;

import org.osgi.framework.Bundle;

public final class Platform
{
	private Platform()
	{
	}

	public static Bundle getBundle(String symbolicName)
	{
		return () -> symbolicName;
	}

	/**
	 * Gives <instance area>/.metadata/.plugins/<symbolic name>; the instance area is the folder
	 * that the system property osgi.instance.area names, else the working directory.
	 */
	public static IPath getStateLocation(Bundle bundle)
	{
		String instanceArea = System.getProperty("osgi.instance.area", System.getProperty("user.dir")); //$NON-NLS-1$ //$NON-NLS-2$
		return new Path(new File(instanceArea)).append(".metadata").append(".plugins").append(bundle.getSymbolicName()); //$NON-NLS-1$ //$NON-NLS-2$
	}
}

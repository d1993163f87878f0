// Stand-in for the OSGi framework of the Eclipse runtime (the host): only the member this library calls.
package org.osgi.framework;

public interface Bundle
{
	String getSymbolicName();
}

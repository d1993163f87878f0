// Stand-in for the Eclipse runtime (the host): declared by rename and delete, never thrown here.
package org.eclipse.core.runtime;

public class CoreException extends Exception
{
	private static final long serialVersionUID = 1L;
}

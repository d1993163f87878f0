// Stand-in for the Eclipse runtime (the host): handed to delete, which calls nothing on it.
package org.eclipse.core.runtime;

public interface IProgressMonitor
{
}

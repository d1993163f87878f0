// Stand-in for the Eclipse runtime (the host): only the members this library calls.
package org.eclipse.core.runtime;

import java.io.File;

public interface IPath
{
	IPath append(String path);

	File toFile();
}

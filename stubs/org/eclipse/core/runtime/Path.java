// Stand-in for the Eclipse runtime (the host): a file-system path.
package org.eclipse.core.runtime;

import java.io.File;

public class Path implements IPath
{
	private final File fFile;

	public Path(File file)
	{
		fFile = file;
	}

	public IPath append(String path)
	{
		return new Path(new File(fFile, path));
	}

	public File toFile()
	{
		return fFile;
	}
}

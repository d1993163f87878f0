/*
 * Ties a file sub-system to the one host given at construction, which getHost returns unchanged.
 */
package org.eclipse.rse.subsystems.files.core.servicesubsystem;

import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.subsystems.ISubSystem;

/**
 * The file sub-system of one connection.
 */
public class FileServiceSubSystem implements ISubSystem
{
	private IHost fHost;

	public FileServiceSubSystem(IHost host)
	{
		fHost = host;
	}

	public IHost getHost()
	{
		return fHost;
	}
}

package org.eclipse.rse.core;

import org.eclipse.rse.core.model.SystemRegistry;

/**
 * Gives the one system registry of the program.
 */
public class RSECorePlugin
{
	private static final SystemRegistry theSystemRegistry = new SystemRegistry();

	public static SystemRegistry getTheSystemRegistry()
	{
		return theSystemRegistry;
	}
}

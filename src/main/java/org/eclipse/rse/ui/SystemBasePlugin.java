package org.eclipse.rse.ui;

import java.util.logging.Logger;

/**
 * Writes the program's messages to the log.
 */
public class SystemBasePlugin
{
	private static final Logger logger = Logger.getLogger(SystemBasePlugin.class.getName());

	public static void logError(String message)
	{
		logger.severe(message);
	}
}

package org.eclipse.rse.core.model;

/**
 * A connection to a remote system.
 */
public interface IHost
{
	public String getAliasName();
}

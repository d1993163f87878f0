package org.eclipse.rse.core.model;

/**
 * A connection known by its alias name.
 */
public class Host implements IHost
{
	private String fAliasName;

	public Host(String aliasName)
	{
		fAliasName = aliasName;
	}

	public String getAliasName()
	{
		return fAliasName;
	}
}

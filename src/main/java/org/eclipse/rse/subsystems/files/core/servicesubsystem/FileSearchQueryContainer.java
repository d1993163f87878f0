package org.eclipse.rse.subsystems.files.core.servicesubsystem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.subsystems.AbstractResource;
import org.osgi.framework.Bundle;

/**
 * Directory for file search queries
 */
public class FileSearchQueryContainer extends AbstractResource
{

	public static final String COPY_RIGHT = "  Licensed Materials" +
		" - Property of Example Vendor, 5724-T07, Copyright Example Vendor 2017" +
		" All rights reserved.  US Government Users Restricted Rights" +
		" - Use, duplication or disclosure restricted by GSA ADP Schedule" +
				" Contract with Example Vendor."; //$NON-NLS-1$
	
	private static final String QUERIES_FOLDER_NAME = "Queries"; //$NON-NLS-1$
	private String fName;
	private List<FileSearchQuery> fQueries;
	
	
	/**
	 * @return Returns the fName.
	 */
	public String getName()
	{
		return fName;
	}
	
	/**
	 * @param name The fName to set.
	 */
	public void setName(String name)
	{
		fName = name;
	}
	
	/**
	 * Sets the container first, since the query's file path depends on it. A query already in the
	 * list (by equals) is migrated rather than added twice.
	 */
	public void addQuery(FileSearchQuery query)
	{
		query.setContainer(this);
		if(getQueries().contains(query))
		{
			//migration needed
			query.migrateQuery(query.getName());
		}
		else
		{
			fQueries.add(query);
		}
	}
	
	/**
	 * @return Returns the queries.
	 */
	public List<FileSearchQuery> getQueries()
	{
		// Loaded from disk once and cached until clear().
		if (fQueries == null)
		{
			fQueries = loadQueries();
			if (fQueries == null)
			{
				fQueries = new ArrayList<FileSearchQuery>();
			}
		}
		return fQueries;
	}
	
	/**
	 * Every file in the folder is read as a query, whatever its extension. One left with no name
	 * (unreadable, or its migration failed) is not listed.
	 */
	private List<FileSearchQuery> loadQueries() {
		File folder = getFolder();
		if (!folder.exists()) {
			folder.mkdirs();
		}
		List<FileSearchQuery> queries = new ArrayList<FileSearchQuery>();

		File[] resources = folder.listFiles();
		for (int i = 0; i < resources.length; i++) {
			FileSearchQuery query = new FileSearchQuery();
			// The sub-system and container must be set before load, which uses both to build the
			// path and the query data.
			query.setSubSystem(getSubSystem());
			query.setContainer(this);
			query.load(resources[i]);
			if (query.getName() != null) {
				queries.add(query);
			}
		}
		return queries;
	}

	/**
	 * Resolves to <plugin state location>/<host alias>/Queries, one folder per connection. The
	 * sub-system must be a FileServiceSubSystem.
	 */
	public File getFolder() {
		Bundle bundle = Platform.getBundle("org.eclipse.rse.subsystems.files.core"); //$NON-NLS-1$
		IPath path = Platform.getStateLocation(bundle);
		IHost conn = ((FileServiceSubSystem) getSubSystem()).getHost();
		path=path.append(conn.getAliasName());
		path = path.append(QUERIES_FOLDER_NAME);
		return path.toFile();
	}

	public void clear() {
		if(fQueries != null)
		{
			fQueries.clear();
			// Nulling forces the next getQueries() to reload from disk.
			fQueries = null;
		}
	}
}

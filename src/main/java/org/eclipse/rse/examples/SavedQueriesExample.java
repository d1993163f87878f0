/*
 * Runs one saved search query through its whole life in a single connection's container, and
 * prints the folder's file names after the save, the rename and the delete. A listener on the
 * registry prints every change event. Its cast assumes that each event's source is a query.
 */
package org.eclipse.rse.examples;

import java.util.Arrays;

import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.model.Host;
import org.eclipse.rse.subsystems.files.core.servicesubsystem.FileSearchQuery;
import org.eclipse.rse.subsystems.files.core.servicesubsystem.FileSearchQueryContainer;
import org.eclipse.rse.subsystems.files.core.servicesubsystem.FileSearchQueryData;
import org.eclipse.rse.subsystems.files.core.servicesubsystem.FileServiceSubSystem;
import org.eclipse.rse.subsystems.files.core.servicesubsystem.IFileSearchConstants;

/**
 * Lists, saves, renames and deletes a connection's saved search query, as a caller does.
 * Arguments: connection alias, query name, search string, new name.
 */
public class SavedQueriesExample
{
	public static void main(String[] args) throws Exception
	{
		FileSearchQueryContainer container = new FileSearchQueryContainer();
		container.setSubSystem(new FileServiceSubSystem(new Host(args[0])));
		// Registered before any change, so it sees the events that the rename and delete below
		// fire.
		RSECorePlugin.getTheSystemRegistry().addSystemResourceChangeListener(event -> System.out.println(
				"event: type " + event.getType() + " for " + ((FileSearchQuery) event.getSource()).getName())); //$NON-NLS-1$ //$NON-NLS-2$

		// Lists the queries before adding, so the count is what the folder already held.
		System.out.println("saved queries in " + container.getFolder() + ": " + container.getQueries().size()); //$NON-NLS-1$ //$NON-NLS-2$
		DialogSettings settings = new DialogSettings(IFileSearchConstants.DIALOG_SETTING_SECTION_NAME);
		settings.put(IFileSearchConstants.STORE_DATA_SEARCH_STRING, args[2]);
		FileSearchQuery query = new FileSearchQuery();
		query.setName(args[1]);
		query.setQueryData(new FileSearchQueryData(settings));
		container.addQuery(query);
		query.save();
		System.out.println("saved " + query.getName() + ": " + files(container)); //$NON-NLS-1$ //$NON-NLS-2$
		// Only the name part of the file name changes; the timestamp part stays.
		query.rename(args[3]);
		System.out.println("renamed to " + query.getName() + ": " + files(container)); //$NON-NLS-1$ //$NON-NLS-2$
		// No progress monitor is passed.
		query.delete(null);
		System.out.println("deleted: " + files(container)); //$NON-NLS-1$
	}

	private static String files(FileSearchQueryContainer container)
	{
		return Arrays.toString(container.getFolder().list());
	}
}

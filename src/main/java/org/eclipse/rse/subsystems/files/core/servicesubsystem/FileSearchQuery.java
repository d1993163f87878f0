/*
 * Stores one named search query as a dialog-settings XML file in its container's folder, with the
 * file name built from the query name (certain characters replaced) plus a timestamp. load reads a
 * file and takes the name from the stored shown name, or else from the file name. A file that
 * lacks a shown name or a timestamp is moved to the timestamped form through migrateQuery. save,
 * rename, delete and migrateQuery all find the file through getSaveFileOSPath, so the container,
 * fName and timestamp must be set before they run; rename and delete also fire an event on the
 * system registry.
 */
package org.eclipse.rse.subsystems.files.core.servicesubsystem;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.events.SystemResourceChangeEvent;
import org.eclipse.rse.core.subsystems.AbstractResource;
import org.eclipse.rse.ui.SystemBasePlugin;

/**
 * A file search query with a user-defined name and its stored query data.
 */
public class FileSearchQuery extends AbstractResource implements IFileSearchConstants
{

	public static final String COPY_RIGHT = "  Licensed Materials" +
	" - Property of Example Vendor, 5724-T07, Copyright Example Vendor 2007, 2017" +
	" All rights reserved.  US Government Users Restricted Rights" +
	" - Use, duplication or disclosure restricted by GSA ADP Schedule" +
			" Contract with Example Vendor."; //$NON-NLS-1$
	
	/**
	 * The name as given, with no characters replaced; save also writes it under the shown-name
	 * key.
	 */
	private String fName;
	/**
	 * Placed in the file name between the name and the extension; while it is null the path has no
	 * suffix.
	 */
	private String timestamp;
	private FileSearchQueryContainer fContainer;
	private FileSearchQueryData fQueryData;
	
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
	 * @return Returns the fContainer.
	 */
	public FileSearchQueryContainer getContainer()
	{
		return fContainer;
	}
	
	/**
	 * @param container The fContainer to set.
	 */
	public void setContainer(FileSearchQueryContainer container)
	{
		fContainer = container;
	}
	
	/**
	 * @return Returns the fQueryData.
	 */
	public FileSearchQueryData getQueryData()
	{
		return fQueryData;
	}
	
	/**
	 * @param queryData The fQueryData to set.
	 */
	public void setQueryData(FileSearchQueryData queryData)
	{
		fQueryData = queryData;
	}
	
	public void save() {
		// A timestamp already stored in the settings wins, so saving again keeps the same file
		// name.
		timestamp =  fQueryData.getSearchDialogSetting().get(QUERY_DATA_SEARCH_QUERY_TIMESTAMP);
		if(timestamp == null || timestamp.equals(""))
		{
			//new
			timestamp = Long.toString(Calendar.getInstance().getTime().getTime());
			fQueryData.getSearchDialogSetting().put(QUERY_DATA_SEARCH_QUERY_TIMESTAMP, timestamp);
		}
		
		String fileName = getSaveFileOSPath(fName);
		fQueryData.getSearchDialogSetting().put(IFileSearchConstants.QUERY_DATA_SEARCH_QUERY_SHOWN_NAME, fName);
		try {
			// A failed write is only logged, and the caller gets no exception.
			fQueryData.getSearchDialogSetting().save(fileName);
		} catch (IOException e) {
			SystemBasePlugin.logError("Failed to save search query. Name=" + fName + "File=" + fileName); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
	
	/**
	 * Loads one query file. An unreadable file is logged and left as it is, with no name.
	 */
	public void load(File resource) {
		IDialogSettings settings = new DialogSettings(DIALOG_SETTING_SECTION_NAME);
		String fileName = resource.getAbsolutePath();
		String name = null;
		try {
			settings.load(fileName);			
		} catch (IOException e) {
			SystemBasePlugin.logError("Failed to load query from file " + fileName); //$NON-NLS-1$
			// fName stays null, and the container's loadQueries uses that to leave this file out.
			return;
		}
		this.fQueryData = new FileSearchQueryData(settings);
		fQueryData.setSubSystem((FileServiceSubSystem)getSubSystem());
		name = resource.getName();
		// Only the last extension is stripped: "abc.1500000000000.xml" gives "abc.1500000000000",
		// and "abc.xml" gives "abc".
		int lastDot = name.lastIndexOf('.');
		if(lastDot != -1)
		{
			name = name.substring(0, lastDot);
		}
		boolean needMigrate = false;
		String storedName = fQueryData.getSearchDialogSetting().get(IFileSearchConstants.QUERY_DATA_SEARCH_QUERY_SHOWN_NAME);
		if(storedName == null || storedName.equals("")) //$NON-NLS-1$
		{
			needMigrate = true;
		}
		else
		{
			name = storedName;
		}
		String storedTimestamp = fQueryData.getSearchDialogSetting().get(IFileSearchConstants.QUERY_DATA_SEARCH_QUERY_TIMESTAMP);
		if(storedTimestamp == null || storedTimestamp.equals("")) //$NON-NLS-1$
		{
			needMigrate = true;
		}
		else
		{
			timestamp = storedTimestamp;
		}
		// A file missing either key is treated as the old format, and migrateQuery then decides
		// whether a name gets set.
		if(needMigrate)
		{
			migrateQuery(name);
			return;
		}
		setName(name);
	}
	
	public void delete(IProgressMonitor monitor) throws CoreException {
		File saveFile = new File(getSaveFileOSPath(fName));
		// The result of the delete is ignored, so the query is removed from the list and the event
		// is fired either way.
		saveFile.delete();
		getContainer().getQueries().remove(this);
		RSECorePlugin.getTheSystemRegistry().fireEvent(new SystemResourceChangeEvent(this, 55, getContainer()));
	}
	
	/**
	 * Migrate from old query implementation to new format
	 * @param name name of the query
	 */
	public void migrateQuery(String name)
	{
		// This path is computed before the timestamp changes, so an old file with no stored
		// timestamp gives folder/abc.xml, and newFile then becomes e.g.
		// folder/abc.1500000000123.xml.
		File oldFile = new File(getSaveFileOSPath(name));
		// The current time plus 0 to 999 random milliseconds, so queries migrated in the same
		// millisecond rarely get the same timestamp.
		timestamp = Long.toString(Calendar.getInstance().getTime().getTime() + 
				(long)(1000*Math.random()));
		File newFile = new File(getSaveFileOSPath(name));
		boolean renamed = oldFile.renameTo(newFile);
		// If the rename fails, nothing is stored and the name stays unset, so the container does
		// not list this query, though timestamp has already changed.
		if(renamed)
		{
			fQueryData.getSearchDialogSetting().put(QUERY_DATA_SEARCH_QUERY_TIMESTAMP, timestamp);
			fQueryData.getSearchDialogSetting().put(IFileSearchConstants.QUERY_DATA_SEARCH_QUERY_SHOWN_NAME, name);
			setName(name);
			// save finds the timestamp just put into the settings, so it writes back into the
			// renamed file.
			save();
		}
	}
	
	public void rename(String newName) throws CoreException
	{
		// An unchanged name means no file change and no event; fName must not be null here.
		if(fName.equals(newName))
		{
			return;
		}
		File oldFile = new File(getSaveFileOSPath(fName));
		File newFile = new File(getSaveFileOSPath(newName));
		// Only the name part of the path changes and the timestamp suffix stays, e.g.
		// a.1500000000000.xml becomes b.1500000000000.xml.
		boolean renameSuccessful = oldFile.renameTo(newFile);
		if(renameSuccessful)
		{
			setName(newName);
			save();
		}
		// This event is fired whether or not the file rename succeeded.
		RSECorePlugin.getTheSystemRegistry().fireEvent(new SystemResourceChangeEvent(this, 65, getContainer()));
	}
	
    private String getSaveFileOSPath(String queryName)
    {
    	File folder = getContainer().getFolder();
    	// Each of : / * ? " | < > ^ becomes _, so "a/b:c" with timestamp 123 gives
    	// folder/a_b_c.123.xml.
    	queryName = queryName.replaceAll("[:\\/*?\"|<>^]", "_"); //$NON-NLS-1$ //$NON-NLS-2$
    	if(timestamp != null)
    	{
    		queryName += "."+timestamp; //$NON-NLS-1$
    	}
 		File file = new File(folder, queryName + "." + QUERY_FILE_EXTENSION); //$NON-NLS-1$
 		return file.getAbsolutePath();
    }
}

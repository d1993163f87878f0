/*
 * Holds the string keys used in search dialog settings and query files, along with file-naming
 * constants and one status code.
 */
package org.eclipse.rse.subsystems.files.core.servicesubsystem;

public interface IFileSearchConstants {
	
	public static final String COPY_RIGHT = "  Licensed Materials" +
	" - Property of Example Vendor, 5724-T07, Copyright Example Vendor 2017" +
	" All rights reserved.  US Government Users Restricted Rights" +
			" - Use, duplication or disclosure restricted by GSA ADP Schedule" +
			" Contract with Example Vendor."; //$NON-NLS-1$

	public static final String STORE_CONFIG_FILE_NAME = "fileName"; //$NON-NLS-1$
	public static final String STORE_CONFIG_FILE_NAME_REGEX = "fileNameRegex"; //$NON-NLS-1$
	public static final String STORE_CONFIG_CASE_SENSITIVE = "caseSensitive"; //$NON-NLS-1$
	

	/**
	 * Has the same value as STORE_CONFIG_CASE_SENSITIVE, so both constants address one settings
	 * key.
	 */
	public static final String STORE_DATA_CASE_SENSITIVE = "caseSensitive"; //$NON-NLS-1$
	public static final String STORE_DATA_FILE_NAMES = "fileNames"; //$NON-NLS-1$
	/**
	 * Has the same value as STORE_CONFIG_FILE_NAME_REGEX.
	 */
	public static final String STORE_DATA_FILE_NAME_REGEX = "fileNameRegex"; //$NON-NLS-1$
	public static final String STORE_DATA_FILE_NAME_CASE_SENSITIVE = "fileNameCaseSensitive"; //$NON-NLS-1$
	public static final String STORE_DATA_CONNECTION_NAME = "connectionName"; //$NON-NLS-1$
	public static final String STORE_DATA_PROFILE_NAME = "profileName"; //$NON-NLS-1$
	public static final String STORE_DATA_SEARCH_STRING = "searchString"; //$NON-NLS-1$
	public static final String STORE_DATA_STRING_REGEX = "stringRegex"; //$NON-NLS-1$
	public static final String STORE_DATA_FOLDER_NAME = "folderName"; //$NON-NLS-1$
	public static final String STORE_DATA_INCLUDE_ARCHIVES = "includeArchives"; //$NON-NLS-1$
	public static final String STORE_DATA_INCLUDE_SUBFOLDERS = "includeSubFolders"; //$NON-NLS-1$
	/**
	 * Has the same value as STORE_CONFIG_FILE_NAME.
	 */
	public static final String STORE_DATA_FILE_NAME = "fileName"; //$NON-NLS-1$
	
	public static final String REMOTE_SEARCH_PAGE_NAME = "SystemSearchPage"; //$NON-NLS-1$
	/**
	 * Evaluates to "SystemSearchPage.data".
	 */
	public static final String STORE_DATA_PREFIX = REMOTE_SEARCH_PAGE_NAME + ".data"; //$NON-NLS-1$
	/**
	 * The section name given to the DialogSettings that FileSearchQuery.load creates.
	 */
	public static final String DIALOG_SETTING_SECTION_NAME = "FileSearchQuery"; //$NON-NLS-1$
	/**
	 * Added after the timestamp in query file names, though the container's loadQueries reads
	 * every file whatever its extension.
	 */
	public static final String QUERY_FILE_EXTENSION = "xml";
	/**
	 * Key for the query's name as given, before characters are replaced to build the file name.
	 */
	public static final String QUERY_DATA_SEARCH_QUERY_SHOWN_NAME = "queryShownName";
	/**
	 * Key for the millisecond timestamp that forms part of the query file name.
	 */
	public static final String QUERY_DATA_SEARCH_QUERY_TIMESTAMP = "queryTimeStamp";
	
	public static final int SEARCH_CONFIG_STATUS_ERROR_EMPTY_FILTER_STRING = 99;
}

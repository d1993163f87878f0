/*
 * Declares get and set access to a FileSearchQueryData held by an implementing type.
 */
package org.eclipse.rse.subsystems.files.core.servicesubsystem;

public interface IFileSearchQueryDataContainer {
	public FileSearchQueryData getSearchQueryData();
	public void setSearchQueryData(FileSearchQueryData searchQueryData);

}

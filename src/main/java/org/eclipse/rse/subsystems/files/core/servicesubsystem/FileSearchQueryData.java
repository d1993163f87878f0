/*
 * Pairs the dialog settings that hold a query's stored values with the file service subsystem the
 * query belongs to. FileSearchQuery.load builds it from freshly loaded settings and then sets the
 * subsystem, and save writes those settings back.
 */
package org.eclipse.rse.subsystems.files.core.servicesubsystem;

import org.eclipse.jface.dialogs.IDialogSettings;

public class FileSearchQueryData
{

	public static final String COPY_RIGHT = "  Licensed Materials" +
	" - Property of Example Vendor, 5724-T07, Copyright Example Vendor 2017" +
	" All rights reserved.  US Government Users Restricted Rights" +
			" - Use, duplication or disclosure restricted by GSA ADP Schedule" +
			" Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * The owning query reads and writes its keys directly through the getter.
	 */
	private IDialogSettings fSearchDialogSettings;
	private FileServiceSubSystem fSubSystem;
	
	public FileSearchQueryData(IDialogSettings searchDialogSetting) {
		super();
		this.fSearchDialogSettings = searchDialogSetting;
	}
	public IDialogSettings getSearchDialogSetting()
	{
		return fSearchDialogSettings;
	}
	
	public void setSearchDialogSetting(IDialogSettings searchDialogSetting)
	{
		this.fSearchDialogSettings = searchDialogSetting;
	}
	
	public FileServiceSubSystem getSubSystem()
	{
		return fSubSystem;
	}
	public void setSubSystem(FileServiceSubSystem subSystem)
	{
		this.fSubSystem = subSystem;
	}
}

/*
 * Tests saving, listing, migrating, renaming and deleting saved search queries against a real
 * temporary folder. Before each test, the instance area is pointed at that test's own temporary
 * directory and a fresh container is built for host myhost. Static lists collect registry events
 * and severe log messages, and they are emptied first. The helpers save a query with the search
 * string needle, list the folder's files in sorted order, and read a saved file back as dialog
 * settings.
 */
package org.eclipse.rse.subsystems.files.core.servicesubsystem;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.events.SystemResourceChangeEvent;
import org.eclipse.rse.core.model.Host;
import org.eclipse.rse.ui.SystemBasePlugin;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileSearchQueryTest
{
	/**
	 * Static because the registry is one for the whole program. The listener is added only once,
	 * in listen: adding it per test would record each event twice in the second test.
	 */
	private static final List<SystemResourceChangeEvent> events = new ArrayList<>();
	private static final List<String> errors = new ArrayList<>();
	/**
	 * Same name as the logger SystemBasePlugin writes to, so Logger.getLogger returns that logger
	 * and the handler sees what logError writes.
	 */
	private static final Logger log = Logger.getLogger(SystemBasePlugin.class.getName());

	@TempDir
	Path instanceArea;
	private FileSearchQueryContainer container;

	@BeforeAll
	static void listen()
	{
		RSECorePlugin.getTheSystemRegistry().addSystemResourceChangeListener(events::add);
		log.addHandler(new Handler() {
			public void publish(LogRecord record)
			{
				if (record.getLevel() == Level.SEVERE) errors.add(record.getMessage());
			}
			public void flush() {}
			public void close() {}
		});
	}

	@BeforeEach
	void connect()
	{
		// Set before anything reads it, so each test's files stay in its own temporary directory.
		System.setProperty("osgi.instance.area", instanceArea.toString());
		events.clear();
		errors.clear();
		container = newContainer();
	}

	private static FileSearchQueryContainer newContainer()
	{
		FileSearchQueryContainer c = new FileSearchQueryContainer();
		c.setSubSystem(new FileServiceSubSystem(new Host("myhost")));
		return c;
	}

	private FileSearchQuery saveNew(String name)
	{
		DialogSettings settings = new DialogSettings(IFileSearchConstants.DIALOG_SETTING_SECTION_NAME);
		settings.put(IFileSearchConstants.STORE_DATA_SEARCH_STRING, "needle");
		FileSearchQuery query = new FileSearchQuery();
		query.setName(name);
		query.setQueryData(new FileSearchQueryData(settings));
		container.getQueries();
		container.addQuery(query);
		query.save();
		return query;
	}

	private String[] files()
	{
		// Sorted because File.list gives no fixed order.
		String[] names = container.getFolder().list();
		Arrays.sort(names);
		return names;
	}

	private static IDialogSettings read(File file) throws Exception
	{
		DialogSettings settings = new DialogSettings("read");
		settings.load(file.getPath());
		return settings;
	}

	@Test
	void saveReplacesReservedCharactersAndKeepsTheFirstTimestamp() throws Exception
	{
		// Each of : / * ? " | < > ^ must become _ in the file name, while the shown name inside
		// the file stays as given. The second save must reuse the first timestamp and leave one
		// file.
		FileSearchQuery query = saveNew("a:b/c*d?e\"f|g<h>i^j");
		String stamp = query.getQueryData().getSearchDialogSetting().get("queryTimeStamp");
		query.save();
		assertArrayEquals(new String[] { "a_b_c_d_e_f_g_h_i_j." + stamp + ".xml" }, files());
		IDialogSettings saved = read(new File(container.getFolder(), files()[0]));
		assertEquals("needle", saved.get("searchString"));
		assertEquals("a:b/c*d?e\"f|g<h>i^j", saved.get("queryShownName"));
		assertEquals(stamp, saved.get("queryTimeStamp"));
	}

	@Test
	void saveToAFolderThatCannotBeWrittenIsLogged()
	{
		FileSearchQuery query = new FileSearchQuery();
		query.setName("lost");
		query.setQueryData(new FileSearchQueryData(new DialogSettings("FileSearchQuery")));
		query.setContainer(container);
		// The query is in no container's list and nothing has made the folder, so the save must
		// log exactly one error and create nothing.
		query.save();
		assertEquals(1, errors.size());
		assertFalse(container.getFolder().exists());
	}

	@Test
	void listLoadsSavedQueriesAndKeepsThemUntilClear()
	{
		saveNew("a:b");
		FileSearchQueryContainer other = newContainer();
		// A second container reads the same folder and gives each loaded query its own subsystem.
		// It keeps its list, so the later save shows up only after clear.
		List<FileSearchQuery> loaded = other.getQueries();
		assertEquals(1, loaded.size());
		assertEquals("a:b", loaded.get(0).getName());
		assertSame(other.getSubSystem(), loaded.get(0).getQueryData().getSubSystem());
		saveNew("second");
		assertEquals(1, other.getQueries().size());
		other.clear();
		assertEquals(2, other.getQueries().size());
	}

	@Test
	void listMigratesAnOldFormatFileAndLogsAnUnreadableOne() throws Exception
	{
		File folder = container.getFolder();
		folder.mkdirs();
		DialogSettings old = new DialogSettings("FileSearchQuery");
		old.put("searchString", "needle");
		// An old-format file: no timestamp in its name, and no shown name or timestamp inside.
		old.save(new File(folder, "old.xml").getPath());
		// A folder where a file is expected; it can't be read as settings and must be logged by
		// name.
		new File(folder, "unreadable").mkdir();
		FileSearchQuery query = container.getQueries().stream().filter(q -> "old".equals(q.getName())).findFirst().get();
		String stamp = query.getQueryData().getSearchDialogSetting().get("queryTimeStamp");
		IDialogSettings saved = read(new File(folder, "old." + stamp + ".xml"));
		assertEquals("old", saved.get("queryShownName"));
		assertEquals(stamp, saved.get("queryTimeStamp"));
		assertEquals("needle", saved.get("searchString"));
		assertFalse(new File(folder, "old.xml").exists());
		assertTrue(errors.get(0).contains("unreadable"));
		// Still one: the list is kept, and the unreadable entry isn't in it.
		assertEquals(1, container.getQueries().size());
	}

	@Test
	void addJoinsTheListOnceAndMigratesAQueryAlreadyInIt() throws Exception
	{
		FileSearchQuery query = saveNew("mine");
		assertSame(container, query.getContainer());
		assertEquals(List.of(query), container.getQueries());
		container.addQuery(query);
		assertEquals(List.of(query), container.getQueries());
		String stamp = query.getQueryData().getSearchDialogSetting().get("queryTimeStamp");
		assertArrayEquals(new String[] { "mine." + stamp + ".xml" }, files());
		FileSearchQueryContainer fresh = newContainer();
		FileSearchQuery added = new FileSearchQuery();
		// Added to a container that has not listed yet. Listing afterwards must hold both this
		// query and the one saved on disk.
		fresh.addQuery(added);
		assertEquals(2, fresh.getQueries().size());
		assertTrue(fresh.getQueries().contains(added));
	}

	@Test
	void renameMovesTheFileAndFiresAChangeEvent() throws Exception
	{
		FileSearchQuery query = saveNew("before");
		String stamp = query.getQueryData().getSearchDialogSetting().get("queryTimeStamp");
		// The file must keep its timestamp but take the new name, and its shown name must be
		// rewritten. Exactly one event must name the query as source and the container as parent.
		query.rename("after");
		assertEquals("after", query.getName());
		assertArrayEquals(new String[] { "after." + stamp + ".xml" }, files());
		assertEquals("after", read(new File(container.getFolder(), files()[0])).get("queryShownName"));
		assertEquals(1, events.size());
		assertEquals(65, events.get(0).getType());
		assertSame(query, events.get(0).getSource());
		assertSame(container, events.get(0).getParent());
	}

	@Test
	void renameToTheSameNameDoesNothingAndAFailedRenameKeepsTheName() throws Exception
	{
		FileSearchQuery query = saveNew("kept");
		query.rename("kept");
		assertTrue(events.isEmpty());
		// With the file gone, the rename can't move it: the name must stay, yet one event is still
		// expected.
		new File(container.getFolder(), files()[0]).delete();
		query.rename("other");
		assertEquals("kept", query.getName());
		assertEquals(1, events.size());
	}

	@Test
	void deleteRemovesTheFileAndTheQueryAndFiresAChangeEvent() throws Exception
	{
		FileSearchQuery query = saveNew("gone");
		query.delete(null);
		assertEquals(0, files().length);
		assertTrue(container.getQueries().isEmpty());
		assertEquals(55, events.get(0).getType());
		assertSame(container, events.get(0).getParent());
	}
}

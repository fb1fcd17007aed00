/*
 * Tests how SharedFolderManager reads the folder hierarchy: finding the root, ordering children,
 * walking the tree, climbing from a folder to its root, and listing a folder's course links. The
 * setUp saves four FolderLink rows, given as id, parent, order and name, which the tests read
 * back.
 */
package com.ixtavio.android.children.data.sql.dao;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ixtavio.android.children.application.AppFixture;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.FolderCourseLink;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.FolderLink;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The folder grid and list: the root, its children in order, the tree and a folder's courses. */
@RunWith(RobolectricTestRunner.class)
public class FolderManagerTest {

	private FolderManager folderManager;

	@Before
	public void setUp() throws Exception {
		AppFixture.reset();
		Context ctx = RuntimeEnvironment.getApplication();
		folderManager = SharedFolderManager.getInstance(ctx);
		// Root 1 holds 3 then 2 (by order); 2 holds 4.
		folderManager.saveFolders(Arrays.asList(new FolderLink(1L, null, 0, "Manual"), new FolderLink(2L, 1L, 1, "Numbers"),
				new FolderLink(3L, 1L, 0, "Letters"), new FolderLink(4L, 2L, 0, "Counting")));
	}

	/**
	 * Reduces folders to their ids so that whole orderings can be compared in one assertion.
	 */
	private static List<Long> ids(List<FolderLink> folders) {
		List<Long> ids = new ArrayList<>();
		for (FolderLink folder : folders) {
			ids.add(folder.getId());
		}
		return ids;
	}

	@Test
	public void folderTreeFromTheRoot() {
		// Folder 1 is the only one with a null parent.
		assertEquals(Long.valueOf(1L), folderManager.getRootFolderId());
		// Children are sorted by order, not by id or insertion: 3 (order 0) comes before 2 (order
		// 1).
		assertEquals(Arrays.asList(3L, 2L), ids(folderManager.getChildFolders(1L)));
		// The root is left out, and each folder follows its own children: 3 has none, and 2's
		// child 4 comes before 2.
		assertEquals(Arrays.asList(3L, 4L, 2L), ids(folderManager.getFolderTree(1L)));
		// Climbs the parents from 4 to 2 to 1.
		assertEquals(Long.valueOf(1L), folderManager.findRootFolderId(4L));
		assertEquals("Numbers", folderManager.getFolderLink(2L).getName());
	}

	@Test
	public void courseLinksOfAFolderComeInOrder() {
		// Folder 3 gets course 31 at order 1 and course 30 at order 0; the link to course 20 is in
		// folder 2 and must not be returned.
		CourseAccessInstance.getInstance(RuntimeEnvironment.getApplication()).saveFolderCourseLinks(
				Arrays.asList(new FolderCourseLink(null, 3L, 31L, 1L), new FolderCourseLink(null, 3L, 30L, 0L), new FolderCourseLink(null, 2L, 20L, 0L)));

		List<FolderCourseLink> links = folderManager.getCourseLinksOfFolder(3L);

		assertEquals(2, links.size());
		// Course 30 comes first because its order is lower, even though it was saved second.
		assertEquals(Long.valueOf(30L), links.get(0).getCourseId());
		assertEquals(Long.valueOf(31L), links.get(1).getCourseId());
	}
}

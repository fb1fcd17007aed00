/*
 * Builds a small folder tree with course and asset links in a fresh store, then checks how the
 * asset picker orders, cuts and repeats assets when drawing from a folder or from a single course.
 * setUp resets the fixture before saving, so each run sees only these rows, and it fetches the
 * picker after the rows exist. The refs helper turns each picked reference into an "asset/course"
 * string, so results can be compared with plain string lists.
 */
package com.ixtavio.android.children.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ixtavio.android.children.application.AppFixture;
import com.ixtavio.android.children.data.sql.dao.CourseAccess;
import com.ixtavio.android.children.data.sql.dao.CourseAccessInstance;
import com.ixtavio.android.children.data.sql.dao.SharedFolderManager;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.CourseAssetLink;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.FolderCourseLink;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.FolderLink;
import com.ixtavio.android.children.model.AssetCourseRef;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The assets a folder schedule draws from: the folder's and its sub-folders' courses, in order or at random. */
@RunWith(RobolectricTestRunner.class)
public class AssetPickerTest {

	private AssetPicker picker;

	@Before
	public void setUp() throws Exception {
		AppFixture.reset();
		Context ctx = RuntimeEnvironment.getApplication();
		// French (2) holds Grammar (5) with course 1, and Spelling (6) with course 2.
		SharedFolderManager.getInstance(ctx).saveFolders(Arrays.asList(new FolderLink(2L, null, 0, "French"),
				new FolderLink(5L, 2L, 0, "Grammar"), new FolderLink(6L, 2L, 1, "Spelling")));
		CourseAccess courses = CourseAccessInstance.getInstance(ctx);
		courses.saveFolderCourseLinks(Arrays.asList(new FolderCourseLink(1L, 5L, 1L, 0L), new FolderCourseLink(2L, 6L, 2L, 0L)));
		// Course 1 gets assets 106 and 102, and course 2 gets 107. The expected in-order list puts
		// 102 before 106, so in-order picks do not follow save order here: 102 was saved second,
		// with a last argument of 0.
		courses.saveCourseAssetLinks(Arrays.asList(new CourseAssetLink(1L, 1L, 106L, 1L), new CourseAssetLink(2L, 1L, 102L, 0L),
				new CourseAssetLink(3L, 2L, 107L, 0L)));
		picker = AssetPicker.getInstance(ctx);
	}

	/**
	 * Renders each reference as assetId + "/" + courseId, so order and repeats are visible in a
	 * simple equality check.
	 */
	private static List<String> refs(List<AssetCourseRef> assets) {
		List<String> refs = new ArrayList<>();
		for (AssetCourseRef asset : assets) {
			refs.add(asset.assetId + "/" + asset.courseId);
		}
		return refs;
	}

	@Test
	public void folderAssetsInOrderAndAtRandom() {
		// Every asset reachable from French through its two sub-folders, in the order an in-order
		// draw returns them: Grammar's course first, then Spelling's.
		List<String> all = Arrays.asList("102/1", "106/1", "107/2");
		assertEquals(all, refs(picker.pickInOrderInFolder(2L, 10)));
		// A limit of 2 keeps the same order and stops after two; the limit of 10 above simply
		// returns all three.
		assertEquals(all.subList(0, 2), refs(picker.pickInOrderInFolder(2L, 2)));
		// Drawing from course 1 alone with a limit of 1 gives only its first asset.
		assertEquals(Arrays.asList("102/1"), refs(picker.pickInOrderInCourse(1L, 1)));

		// Without replacement, a limit of 10 still yields each of the three once in some order, so
		// only the size and membership are asserted.
		List<String> shuffled = refs(picker.pickRandomNoReplacementInFolder(2L, 10));
		assertEquals(3, shuffled.size());
		assertTrue(shuffled.containsAll(all));
		// With replacement, the limit is met exactly through repeats, and every draw is one of the
		// three.
		List<String> drawn = refs(picker.pickRandomWithReplacementInFolder(2L, 10));
		assertEquals(10, drawn.size());
		assertTrue(all.containsAll(drawn));
		// Course 2 holds only asset 107, so two draws with replacement must repeat it; this makes
		// the random call predictable.
		assertEquals(Arrays.asList("107/2", "107/2"), refs(picker.pickRandomWithReplacementInCourse(2L, 2)));
		// A folder with no assets gives none.
		assertEquals(0, picker.pickRandomWithReplacementInFolder(99L, 3).size());
	}
}

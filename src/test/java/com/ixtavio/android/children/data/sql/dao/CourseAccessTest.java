/*
 * Stores two courses in folder 7 and two resources owned by course 5, then reads course 5 back as
 * a CourseLite. The resource type decides the role: the PDF row becomes the display and the
 * MP4_AUDIO row becomes the sound.
 */
package com.ixtavio.android.children.data.sql.dao;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ixtavio.android.children.application.AppFixture;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Course;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.FolderCourseLink;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Resource;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.CourseLite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** A stored course comes back with its PDF as display and its audio as sound, and its folder. */
@RunWith(RobolectricTestRunner.class)
public class CourseAccessTest {

	@Before
	public void setUp() throws Exception {
		AppFixture.reset();
	}

	@Test
	public void courseComesBackWithDisplaySoundAndFolder() {
		Context ctx = RuntimeEnvironment.getApplication();
		CourseAccess courseAccess = CourseAccessInstance.getInstance(ctx);
		courseAccess.saveCourses(Arrays.asList(new Course(5L, "Animals"), new Course(6L, "Colours")));
		// Folder 7 holds course 5 at order 0 and course 6 at order 1; after the reset these are
		// the only links, so the count below is 2.
		courseAccess.saveFolderCourseLinks(Arrays.asList(new FolderCourseLink(null, 7L, 5L, 0L), new FolderCourseLink(null, 7L, 6L, 1L)));
		// Both resources are owned by course 5 through the eleventh argument; they are saved
		// through AssetDao, not CourseAccess.
		AssetDaoInstance.getInstance(ctx).saveResources(Arrays.asList(
				new Resource(1L, null, "MP4_AUDIO", null, null, null, null, null, null, null, 5L, "sound/animals.wav", null, null),
				new Resource(2L, null, "PDF", null, null, null, null, null, null, null, 5L, "display/animals.png", null, null)));

		CourseLite course = courseAccess.getCourseLite(5L);

		assertEquals("Animals", course.getName());
		// The type "COURSE" is not among the saved values; it comes from the read.
		assertEquals("COURSE", course.getType());
		assertEquals("display/animals.png", course.getDisplay().getUrl());
		assertEquals("sound/animals.wav", course.getSono().getUrl());
		assertEquals(Long.valueOf(5L), course.getTreePath().getCourseId());
		assertEquals(Long.valueOf(7L), courseAccess.getFolderCourseLink(5L).getFolderId());
		// The count comes back as a Long, hence the boxed expected value.
		assertEquals(Long.valueOf(2L), courseAccess.countFolderCourseLinks());
	}
}

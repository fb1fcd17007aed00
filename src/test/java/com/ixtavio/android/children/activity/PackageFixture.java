/*
 * Builds in the database what the schedule player needs for one course. reset stores one folder
 * linked to the course along with one reward, question adds a multiple-choice question with two
 * answers and their text resources, and schedule turns the course into schedule rows. reset must
 * come first, because it drops the singletons and makes background work run in place, so the saves
 * that follow land in the current test's database at once.
 */
package com.ixtavio.android.children.activity;

import android.content.Context;

import com.ixtavio.android.children.application.AppFixture;
import com.ixtavio.android.children.data.sql.dao.AssetDao;
import com.ixtavio.android.children.data.sql.dao.AssetDaoInstance;
import com.ixtavio.android.children.data.sql.dao.CourseAccessInstance;
import com.ixtavio.android.children.data.sql.dao.SharedFolderManager;
import com.ixtavio.android.children.data.sql.dao.SharedRewardManager;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Answer;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.CourseAssetLink;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.FolderCourseLink;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.FolderLink;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Question;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Resource;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Reward;
import com.ixtavio.android.children.service.ScheduleService_;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * A package course of multiple-choice questions, stored as the content package is at first start,
 * and its schedule. Each question has a good answer "red" and a wrong one "blue".
 */
public final class PackageFixture {

	/**
	 * Ids shared by every row stored here; tests also read them to query trackings.
	 */
	public static final long COURSE = 1L;
	public static final long FOLDER = 2L;

	private PackageFixture() {
	}

	/**
	 * The app's singletons dropped; the course in its folder, with its reward. Background work runs
	 * at once.
	 */
	public static void reset() throws ReflectiveOperationException {
		AppFixture.reset();
		AppFixture.runInPlace();
		Context context = RuntimeEnvironment.getApplication();
		// Stores one folder and one link from it to the course; the course itself gets no row
		// here, only links.
		SharedFolderManager.getInstance(context).saveFolders(Arrays.asList(new FolderLink(FOLDER, null, 0, "Root")));
		CourseAccessInstance.getInstance(context).saveFolderCourseLinks(Arrays.asList(new FolderCourseLink(null, FOLDER, COURSE, 0L)));
		// Two tasks per reward, in the course's order, and half of them right unlocks it.
		SharedRewardManager.getInstance(context).saveRewards(Arrays.asList(new Reward(1L, 1, 50, 1, 100, 0, 2, 1, COURSE, null)));
	}

	/**
	 * A question of the course with a text statement "Question (id)", at the given place in the
	 * course.
	 */
	public static void question(long id, String type, int layout, Integer unique, Long displayTime, Resource... statement) {
		AssetDao assetDao = AssetDaoInstance.getInstance(RuntimeEnvironment.getApplication());
		assetDao.saveQuestions(Arrays.asList(new Question(id, type, String.valueOf(layout), 40, null, null, null, unique, null, displayTime, 1)));
		// Answer ids come from the question id: question 10 gets the good answer 100 and the wrong
		// one 101, so different questions never share an answer id.
		assetDao.saveAnswers(Arrays.asList(new Answer(id * 10, true, "red", null, id), new Answer(id * 10 + 1, false, "blue", null, id)));
		// Resource ids are the question id × 100 plus 0, 1 or 2, so question 10 takes 1000 to
		// 1002, and statement resources passed in need other ids.
		Resource text = resource(id * 100, null, "TEXT", "Question " + id);
		text.setQuestionId(id);
		Resource good = resource(id * 100 + 1, null, "TEXT", "red");
		good.setAnswerId(id * 10);
		Resource bad = resource(id * 100 + 2, null, "TEXT", "blue");
		bad.setAnswerId(id * 10 + 1);
		assetDao.saveResources(Arrays.asList(text, good, bad));
		// Statement resources are tied to the question before they are saved; with none passed, an
		// empty list is saved.
		for (Resource r : statement) {
			r.setQuestionId(id);
		}
		assetDao.saveResources(Arrays.asList(statement));
		CourseAccessInstance.getInstance(RuntimeEnvironment.getApplication())
				.saveCourseAssetLinks(Arrays.asList(new CourseAssetLink(null, COURSE, id, id)));
	}

	/**
	 * Only id, uid, format and text are set; the remaining ten constructor fields stay null.
	 */
	public static Resource resource(Long id, String uid, String format, String text) {
		return new Resource(id, uid, format, text, null, null, null, null, null, null, null, null, null, null);
	}

	/**
	 * The schedule of the course, as a scanned course code makes it.
	 */
	public static void schedule() {
		ScheduleService_.getInstance(RuntimeEnvironment.getApplication()).generateCourseSchedule(COURSE);
	}
}

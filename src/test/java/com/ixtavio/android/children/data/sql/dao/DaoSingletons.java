package com.ixtavio.android.children.data.sql.dao;

import java.lang.reflect.Field;

/**
 * Robolectric gives each test its own database file, while the DAO singletons live for the whole
 * run: dropping them makes each test open its own database.
 */
final class DaoSingletons {

	private DaoSingletons() {
	}

	static void reset() throws ReflectiveOperationException {
		for (Class<?> c : new Class<?>[] { AssetDaoInstance.class, CourseAccessInstance.class, SharedFolderManager.class,
				SharedRewardManager.class, SharedScheduleManager.class, SharedTrackingManager.class, SerialIndexingDao.class }) {
			Field instance = c.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
	}
}

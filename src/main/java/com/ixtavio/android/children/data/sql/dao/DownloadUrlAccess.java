/*
 * Tracks download urls in the local database: lists the urls already downloaded without failure,
 * merges new urls into the table, and can flag every row as downloaded.
 */
package com.ixtavio.android.children.data.sql.dao;

import android.util.Log;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.DownloadUrl;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.dao.DownloadUrlDao;

import java.util.List;
import java.util.Set;

public class DownloadUrlAccess extends BaseDao {

	public List<DownloadUrl> getDownloadedUrls() {
		return getReadableSession().getDownloadUrlDao().queryBuilder().
				where(DownloadUrlDao.Properties.Failed.eq(false),
						DownloadUrlDao.Properties.Downloaded.eq(true)).list();
	}

	public void addDownloadUrls(Set<String> urls, Long licenseId, Long capiconautId) {
		// Only downloaded, non-failed rows count as existing here. A known url that is not yet
		// downloaded is therefore inserted again, replacing its row.
		List<DownloadUrl> existingUrls = getDownloadedUrls();
		List<DownloadUrl> newUrls = DownloadUrl.toDownloadList(urls, licenseId, capiconautId);
		Log.d("DownloadUrlDAO", "to add " + newUrls.size() + " urls for license " + licenseId);
		for (DownloadUrl url : existingUrls) {
			// contains and removeAll rely on DownloadUrl.equals. Each existing row matching a new
			// url gets incrementUse, and then every existing row is written back.
			if (newUrls.contains(url)){
				url.incrementUse();
			}
		}
		getWritableSession().getDownloadUrlDao().updateInTx(existingUrls);
		// After this step only urls absent from the downloaded set remain to be inserted.
		newUrls.removeAll(existingUrls);
		getWritableSession().getDownloadUrlDao().insertOrReplaceInTx(newUrls);
		Log.d("DownloadUrlDAO", "Added " + newUrls.size() + " urls for license " + licenseId);

	}

	public void markAllDownloaded(){
		getWritableSession().getDatabase().execSQL("UPDATE download_url SET DOWNLOADED = 1");
	}
}

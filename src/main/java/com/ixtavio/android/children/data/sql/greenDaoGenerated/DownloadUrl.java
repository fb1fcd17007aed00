package com.ixtavio.android.children.data.sql.greenDaoGenerated;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DownloadUrl implements Comparable<DownloadUrl> {

	private String url;
	private Boolean failed;
	private boolean downloaded;
	private Long licenceId;
	private Long courseId;
	private Boolean downloading;
	/**
	 * Count of users of this URL; incrementUse and decrementUse read null as zero.
	 */
	private Long numberOfUse;

	public DownloadUrl() {
	}

	public DownloadUrl(String url) {
		this.url = url;
	}

	public DownloadUrl(String url, Boolean failed, boolean downloaded, Long licenceId, Long courseId, Boolean downloading, Long numberOfUse) {
		this.url = url;
		this.failed = failed;
		this.downloaded = downloaded;
		this.licenceId = licenceId;
		this.courseId = courseId;
		this.downloading = downloading;
		this.numberOfUse = numberOfUse;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Boolean getFailed() {
		return failed;
	}

	public void setFailed(Boolean failed) {
		this.failed = failed;
	}

	public boolean getDownloaded() {
		return downloaded;
	}

	public void setDownloaded(boolean downloaded) {
		this.downloaded = downloaded;
	}

	public Long getLicenceId() {
		return licenceId;
	}

	public void setLicenceId(Long licenceId) {
		this.licenceId = licenceId;
	}

	public Long getCourseId() {
		return courseId;
	}

	public void setCourseId(Long courseId) {
		this.courseId = courseId;
	}

	public Boolean getDownloading() {
		return downloading;
	}

	public void setDownloading(Boolean downloading) {
		this.downloading = downloading;
	}

	public Long getNumberOfUse() {
		return numberOfUse;
	}

	public void setNumberOfUse(Long numberOfUse) {
		this.numberOfUse = numberOfUse;
	}

	/**
	 * A null count becomes 0 first, so the first call yields 1.
	 */
	public void incrementUse() {
		if (numberOfUse == null) {
			numberOfUse = 0L;
		}

		setNumberOfUse(numberOfUse + 1L);
	}

	public void decrementUse() {
		if (numberOfUse == null) {
			numberOfUse = 0L;
		}

		// The count never drops below zero: from 1 a call gives 0, and at 0 it stays 0.
		if (numberOfUse > 0) {
			setNumberOfUse(numberOfUse - 1L);
		}
	}

	public static List<DownloadUrl> toDownloadList(final Set<String> urlList, final Long licenceId, final Long courseId) {
		final List<DownloadUrl> downloadUrlList = new ArrayList<DownloadUrl>();
		for (final String url : urlList) {
			// Each entry starts not failed, not downloaded and not downloading, with a use count
			// of 1 and the shared licence and course ids.
			downloadUrlList.add(new DownloadUrl(url, false, false, licenceId, courseId, false, 1L));
		}

		return downloadUrlList;

	}

	@Override
	public int hashCode() {
		final int hashprim = 31;
		int result = 0;

		// Uses only the url, matching equals, so setting the other fields does not move an entry
		// within a hash set. For example, "a" hashes to 97, and adding 31 gives 128; a null url
		// gives 31.
		result = url == null ? 0 : url.hashCode();
		result += hashprim;

		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		final boolean result;
		if (this == obj) {
			result = true;
		} else if (obj == null) {
			result = false;
		} else if (getClass() != obj.getClass()) {
			result = false;
		} else {
			final DownloadUrl other = (DownloadUrl) obj;

			// Two entries with the same URL are equal even when their licence, course or flags
			// differ.
			if (!url.equals(other.url)) {
				result = false;
			} else {
				result = true;
			}
		}

		return result;
	}

	public static Set<String> toStringSet(final List<DownloadUrl> downloadUrls) {
		final Set<String> stringSet = new HashSet<String>();
		for (final DownloadUrl downloadUrl : downloadUrls) {
			// Entries with equal URLs collapse into a single string.
			stringSet.add(downloadUrl.getUrl());
		}
		return stringSet;
	}

	@Override
	public String toString() {
		return "DownloadUrl{" +
				"url='" + url + '\'' +
				", failed=" + failed +
				", downloaded=" + downloaded +
				", licenceId=" + licenceId +
				", courseId=" + courseId +
				", downloading=" + downloading +
				'}';
	}

	@Override
	public int compareTo(final DownloadUrl another) {
		return url.compareTo(another.url);
	}
}

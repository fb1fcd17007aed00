/*
 * Holds the state of one manual keyed by a folder id: its name, download ratio, downloaded and
 * total course counts, downloading flag and order. Equality and hash code rest on the folder id
 * alone, so two instances with one folder id count as the same manual in sets and maps, whatever
 * their counts. downloaded() reads the ratio to decide completion.
 */
package com.ixtavio.android.children.data.sql.greenDaoGenerated;

public class Manual {

	private Long folderId;
	private String name;
	/**
	 * Compared with 98 by downloaded(), so it must be set before that call.
	 */
	private Long ratio;
	private Long downloadedCourses;
	private Long totalCourses;
	private boolean downloading;
	private Long order;

	public Manual() {
	}

	public Manual(Long folderId) {
		this.folderId = folderId;
	}

	public Manual(Long folderId, String name, Long ratio, Long downloadedCourses, Long totalCourses, boolean downloading, Long order) {
		this.folderId = folderId;
		this.name = name;
		this.ratio = ratio;
		this.downloadedCourses = downloadedCourses;
		this.totalCourses = totalCourses;
		this.downloading = downloading;
		this.order = order;
	}

	public Long getFolderId() {
		return folderId;
	}

	public void setFolderId(Long folderId) {
		this.folderId = folderId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getRatio() {
		return ratio;
	}

	public void setRatio(Long ratio) {
		this.ratio = ratio;
	}

	public Long getDownloadedCourses() {
		return downloadedCourses;
	}

	public void setDownloadedCourses(Long downloadedCourses) {
		this.downloadedCourses = downloadedCourses;
	}

	public Long getTotalCourses() {
		return totalCourses;
	}

	public void setTotalCourses(Long totalCourses) {
		this.totalCourses = totalCourses;
	}

	public boolean getDownloading() {
		return downloading;
	}

	public void setDownloading(boolean downloading) {
		this.downloading = downloading;
	}

	public Long getOrder() {
		return order;
	}

	public void setOrder(Long order) {
		this.order = order;
	}

	@Override
	public String toString() {
		return "Manual{" +
				"folderId=" + folderId +
				", name='" + name + '\'' +
				", ratio=" + ratio +
				", downloadedCourses=" + downloadedCourses +
				", totalCourses=" + totalCourses +
				", downloading=" + downloading +
				", order=" + order +
				'}';
	}

	@Override
	public boolean equals(final Object o) {
		boolean result = true;
		if (this != o) {
			if ((o == null) || (getClass() != o.getClass())) {
				result = false;
			} else {
				final Manual manual = (Manual) o;

				// Compares folder ids null-safely: two manuals with null folder ids are equal, and
				// a null id never equals a set one.
				if ((folderId != null) ? (!folderId.equals(manual.folderId)) : (manual.folderId != null)) {
					result = false;
				}
			}
		}
		return result;
	}

	@Override
	public int hashCode() {
		// Agrees with equals: equal folder ids give equal hashes, and a null id hashes to 0.
		return folderId != null ? folderId.hashCode() : 0;
	}

	/** A manual counts as downloaded from a ratio of 98 on. */
	public boolean downloaded() {
		// The ratio is unboxed, so it must be non-null here; 97 gives false, and 98 or 100 give
		// true.
		return getRatio() >= 98L;
	}
}

/*
 * Wraps a list of tracking summaries. The no-argument constructor starts with an empty list, while
 * the other constructor and the setter store whatever they receive, including null.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.wrapper;

import com.ixtavio.lms.app.mobile.shared.tracking.TrackingBilan;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(value=JsonInclude.Include.NON_NULL)
public class BilanListWrapper {
	List<TrackingBilan> trackingBilanList;

	public BilanListWrapper() {
		this.trackingBilanList = new ArrayList<>();
	}

	public BilanListWrapper(List<TrackingBilan> trackingBilanList) {
		this.trackingBilanList = trackingBilanList;
	}

	public List<TrackingBilan> getTrackingBilanList() {
		return trackingBilanList;
	}

	public void setTrackingBilanList(List<TrackingBilan> trackingBilanList) {
		this.trackingBilanList = trackingBilanList;
	}

	/**
	 * Lists only the task ids, each preceded by a space, e.g. " 12 40" for two bilans. A null list
	 * yields an empty string.
	 */
	@Override
	public String toString(){
		String result = "";
		if (trackingBilanList != null) {
			for (TrackingBilan bilan : trackingBilanList) {
				result += " "+bilan.getTaskId();
			}
		}
		return result;
	}

}

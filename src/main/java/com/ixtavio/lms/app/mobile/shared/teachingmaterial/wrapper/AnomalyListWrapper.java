/*
 * Holds a single list of anomaly reports behind a getter and setter; the list is stored as given,
 * with no copying or null checks.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.wrapper;

import java.util.List;

public class AnomalyListWrapper {
	private List<AnomalyWrapper> anomalyWrapperList;
	
	public List<AnomalyWrapper> getAnomalyWrapperList() {
		return anomalyWrapperList;
	}
	
	public void setAnomalyWrapperList(List<AnomalyWrapper> anomalyWrapperList) {
		this.anomalyWrapperList = anomalyWrapperList;
	}
}

/*
 * Holds a list of TeachingMaterialLite objects as data. It is set through the setter, including
 * from the list constructor, and is null after the empty one.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.wrapper;

import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.TeachingMaterialLite;

import java.util.List;

public class WorkToDoWrapper {

	private List<TeachingMaterialLite> data;
	
	public WorkToDoWrapper(){}

	public WorkToDoWrapper( List<TeachingMaterialLite> tmList) {
		setData(tmList);
	}

	public List<TeachingMaterialLite> getData() {
		return data;
	}

	public void setData(List<TeachingMaterialLite> data) {
		this.data = data;
	}
}

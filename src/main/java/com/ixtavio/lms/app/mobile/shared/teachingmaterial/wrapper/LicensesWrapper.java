/*
 * Holds a list of licenses. The one-argument constructor calls setData, so both paths store the
 * given list reference unchanged.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.wrapper;

import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.LicenseLite;

import java.util.List;

public class LicensesWrapper {

	private List<LicenseLite> data;
	
	public LicensesWrapper() {}
	
	public LicensesWrapper(List<LicenseLite> data) {
		setData(data);
	}

	public List<LicenseLite> getData() {
		return data;
	}

	public void setData(List<LicenseLite> data) {
		this.data = data;
	}
	
	
}

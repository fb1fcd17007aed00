/*
 * Holds a list of TreePathLite objects. toString shows the list's own string form.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.wrapper;

import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.TreePathLite;

import java.util.List;

public class TreePathLiteListWrapper {
	private List<TreePathLite> data;

	/**
	 * The only constructor requires the list, so the class offers no no-argument creation.
	 */
	public TreePathLiteListWrapper(List<TreePathLite> datas) {
		this.data = datas;
	}

	@Override
	public String toString() {
		return "TreePathLiteListWrapper [data=" + data +  "]";
	}

	public List<TreePathLite> getData() {
		return data;
	}

	public void setData(List<TreePathLite> data) {
		this.data = data;
	}
}

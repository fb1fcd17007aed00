/*
 * Carries a list of Result objects in a mutable bean. The list is null after the empty constructor
 * and otherwise taken through the setter.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.wrapper;

import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.Result;

import java.util.List;

public class UserAndResourceWrapper {

	private List<Result> usersAndResources;

	public UserAndResourceWrapper() {
	}

	public UserAndResourceWrapper(List<Result> usersAndResources) {
		setUsersAndResources(usersAndResources);
	}

	public List<Result> getUsersAndResources() {
		return usersAndResources;
	}

	public void setUsersAndResources(List<Result> usersAndResources) {
		this.usersAndResources = usersAndResources;
	}

}

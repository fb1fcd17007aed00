/*
 * Holds a map of ResourceRepositoryAsset values keyed by Long ids, exposed through a getter and
 * setter; the map is stored and returned by reference.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.wrapper;

import com.ixtavio.lms.app.mobile.shared.asset.impl.ResourceRepositoryAsset;

import java.util.Map;

public class RepositoryWrapper {

	/**
	 * Package-private and null when the empty constructor is used.
	 */
	Map<Long, ResourceRepositoryAsset> repositories;

	public RepositoryWrapper() {
	}

	public RepositoryWrapper(Map<Long, ResourceRepositoryAsset> repositories) {
		this.repositories = repositories;
	}

	public Map<Long, ResourceRepositoryAsset> getRepositories() {
		return repositories;
	}

	public void setRepositories(Map<Long, ResourceRepositoryAsset> repositories) {
		this.repositories = repositories;
	}
}

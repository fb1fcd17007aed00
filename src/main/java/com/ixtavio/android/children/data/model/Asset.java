package com.ixtavio.android.children.data.model;

import de.greenrobot.dao.Property;

import java.util.ArrayList;
import java.util.List;

/**
 * Equality and hashing use only getId() and the exact runtime class, so subclasses with equal
 * ids are never equal.
 */
public abstract class Asset {

	public Asset() {
		//Default constructor
	}

	public abstract Property getProperty();

	/**
	 * Gets the unique ID
	 */
	public abstract Long getId();

	/**
	 * Gets from a List<E> a list of unique ID
	 * @return the converted list
	 */
	public static <E extends Asset> List<Long> toIds(List<E> list) {
		// Keeps the list order, and keeps null ids as null entries.
		List<Long> ids = new ArrayList<>();
		for(E item : list){
			ids.add(item.getId());
		}
		return ids;
	}

	@Override
	public int hashCode() {
		// A null id hashes to 0. Larger ids are truncated to int, and equals separates any
		// collisions.
		return (getId() == null)? 0 : getId().intValue();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Asset other = (Asset) obj;
		if (getId() == null) {
			if (other.getId() != null)
				return false;
		} else if (!getId().equals(other.getId()))
			return false;
		return true;
	}
}

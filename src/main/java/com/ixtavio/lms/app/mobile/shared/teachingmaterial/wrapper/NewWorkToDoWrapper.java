/*
 * Carries a limited flag and a list of loaded task ids. The nested Builder starts unlimited with
 * an empty list and accumulates ids across task calls until build() copies them out.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.wrapper;

import java.util.ArrayList;
import java.util.Arrays;

public class NewWorkToDoWrapper {

	private boolean limited;
	private ArrayList<Long> loadedTaskIds;
	
	public boolean isLimited() {
		return limited;
	}
	public void setLimited(boolean limited) {
		this.limited = limited;
	}

	public ArrayList<Long> getLoadedTaskIds() {
		return loadedTaskIds;
	}
	public void setLoadedTaskIds(ArrayList<Long> loadedTaskIds) {
		this.loadedTaskIds = loadedTaskIds;
	}
	
	public static class Builder {
		
		private boolean limited = false;
		private ArrayList<Long> loadedTaskIds = new ArrayList<>();
		
		public Builder limited() {
			return isLimited(true);
		}
		
		public Builder unlimited() {
			return isLimited(false);
		}
		
		public Builder isLimited(boolean limited) {
			this.limited = limited;
			return this;
		}
		
		public Builder task(Long taskId) {
			loadedTaskIds.add(taskId);
			return this;
		}
		
		/**
		 * Varargs overload; a call with a single Long resolves to task(Long) instead. Passing a
		 * null array throws NullPointerException from Arrays.asList.
		 */
		public Builder task(Long... taskIds) {
			loadedTaskIds.addAll(Arrays.asList(taskIds));
			return this;
		}
		
		public NewWorkToDoWrapper build() {
			NewWorkToDoWrapper wrapper = new NewWorkToDoWrapper();
			wrapper.setLimited(limited);
			// Copies the ids so that later task calls on the same builder do not change a wrapper
			// that was already built. Duplicate and null ids are kept.
			wrapper.setLoadedTaskIds(new ArrayList<>(loadedTaskIds));
			return wrapper;
		}
	}
}

/*
 * Wraps a list of Long task ids and offers a nested Builder for collecting ids one at a time or in
 * bulk before creating the wrapper.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.wrapper;

import java.util.ArrayList;
import java.util.List;

public class TasksListWrapper {
	
	private List<Long> taskIds;
	   
	public TasksListWrapper() {
	   }

	public List<Long> getTaskIds() {
		return taskIds;
	}

	public void setTaskIds(List<Long> taskIds) {
		this.taskIds = taskIds;
	}
	
	public static class Builder {
		private List<Long> taskIds = new ArrayList<Long>();

		/**
		 * Duplicates and null ids are appended as given, and each call returns the same builder
		 * for chaining.
		 */
		public Builder task(Long taskId) {
			taskIds.add(taskId);
			return this;
		}

		public Builder task(List<Long> taskIdList) {
			// Throws NullPointerException when taskIdList is null, as ArrayList.addAll does.
			taskIds.addAll(taskIdList);
			return this;
		}

		public TasksListWrapper build() {
			TasksListWrapper result = new TasksListWrapper();
			// Hands over the builder's own list, not a copy, so ids added to this builder after
			// build() also appear in the built wrapper.
			result.setTaskIds(taskIds);
			return result;
		}
	}
}

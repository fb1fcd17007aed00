/*
 * A serializable holder for a list of TrainingLite objects. The list is null after the no-argument
 * constructor and otherwise kept as passed in.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.wrapper;

import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.TrainingLite;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also requires the list and its TrainingLite entries to be serializable.
 */
public class TrainingsWrapper implements Serializable{

	private static final long serialVersionUID = 4810791676670521352L;
	private List<TrainingLite> trainingList;
	
	public TrainingsWrapper(List<TrainingLite> trainingList) {
		this.trainingList = trainingList;
	}
	
	public TrainingsWrapper() {}

	public List<TrainingLite> getTrainingList() {
		return trainingList;
	}

	public void setTrainingList(List<TrainingLite> trainingList) {
		this.trainingList = trainingList;
	}
}

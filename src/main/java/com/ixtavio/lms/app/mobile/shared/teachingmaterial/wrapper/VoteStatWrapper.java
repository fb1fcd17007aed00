/*
 * A serializable result holder combining a list of VoteStatResult with an optional maximum and
 * total vote count. The counts are boxed Integer values, so each one is null when the constructor
 * used does not set it.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.wrapper;

import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.VoteStatResult;

import java.io.Serializable;
import java.util.List;

public class VoteStatWrapper implements Serializable{

	private static final long serialVersionUID = 6528112500938145803L;
	private List<VoteStatResult> voteStatResults;
	/**
	 * Both counts are Integer rather than int, so null means not set. Unboxing a null count from
	 * its getter into an int throws NullPointerException.
	 */
	private Integer maxVoteCount;
	private Integer totalVoteCount;

	public VoteStatWrapper() {
	}

	public VoteStatWrapper(List<VoteStatResult> voteStatResults) {
		this.voteStatResults = voteStatResults;
	}
	
	/**
	 * Sets only the total. maxVoteCount stays null, so with a list and 5 this yields
	 * totalVoteCount 5 and maxVoteCount null.
	 */
	public VoteStatWrapper(List<VoteStatResult> voteStatResults, int totalVoteCount) {
		this.voteStatResults = voteStatResults;
		setTotalVoteCount(totalVoteCount);
	}

	/**
	 * The int arguments are autoboxed, so both counts are non-null after this constructor.
	 */
	public VoteStatWrapper(List<VoteStatResult> voteStatResults,
			int maxVoteCount, int totalVoteCount) {
		this.voteStatResults = voteStatResults;
		this.maxVoteCount = maxVoteCount;
		this.totalVoteCount = totalVoteCount;
	}
	
	
	public List<VoteStatResult> getVoteStatResults() {
		return voteStatResults;
	}

	public void setVoteStatResults(List<VoteStatResult> voteStatResults) {
		this.voteStatResults = voteStatResults;
	}

	public Integer getTotalVoteCount() {
		return totalVoteCount;
	}

	public void setTotalVoteCount(Integer totalVoteCount) {
		this.totalVoteCount = totalVoteCount;
	}

	public Integer getMaxVoteCount() {
		return maxVoteCount;
	}

	public void setMaxVoteCount(Integer maxVoteCount) {
		this.maxVoteCount = maxVoteCount;
	}
}

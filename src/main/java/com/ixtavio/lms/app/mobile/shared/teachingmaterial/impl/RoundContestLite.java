/*
 * Extends the teaching-material summary with a contest and its current stage, set through setters
 * or the nested Builder. Equality and hashing come from TeachingMaterialLite, so only the tree
 * path's task id decides whether two of these are equal, not the contest or its stage.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl;

import com.ixtavio.lms.app.mobile.shared.teachingmaterial.phases.ContestStage;

public class RoundContestLite extends TeachingMaterialLite {

    private ContestLite contestLite;
    private ContestStage contestStateEnum;

    public ContestLite getContestLite() {
        return contestLite;
    }

    public void setContestLite(ContestLite contestLite) {
        this.contestLite = contestLite;
    }

    public ContestStage getContestStateEnum() {
        return contestStateEnum;
    }

    public void setContestStateEnum(ContestStage contestStateEnum) {
        this.contestStateEnum = contestStateEnum;
    }

    /**
     * Sets only the two contest fields; inherited fields such as id or treePath must be set on the
     * built object through their setters.
     */
    public static class Builder {

        private RoundContestLite roundContestLite;

        public Builder() {
            roundContestLite = new RoundContestLite();
        }

        public Builder contestLite(ContestLite contestLite) {
            roundContestLite.setContestLite(contestLite);
            return this;
        }

        public Builder stateEnum(ContestStage contestStage) {
            roundContestLite.setContestStateEnum(contestStage);
            return this;
        }

        public RoundContestLite build() {
            return roundContestLite;
        }
    }
}

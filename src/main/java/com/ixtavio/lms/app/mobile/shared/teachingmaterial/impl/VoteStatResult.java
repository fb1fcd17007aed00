package com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl;

import java.io.Serializable;

public class VoteStatResult implements Serializable {

    /*
     * Le DTO pour le rendu statistique d'un vote de quiz (une des propositions)
     *
     */
    private static final long serialVersionUID = -5759815167705895340L;

    private ResourceLite res; // Représente l'objet affiché sous la forme d'une ressource
    /**
     * Primitives start at 0 and false, so an unset count reads as no votes and an unset flag as
     * not the right answer.
     */
    private int voteCount;
    private boolean isRightAnswer;

    public int getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    public ResourceLite getRes() {
        return this.res;
    }

    public void setRes(ResourceLite res) {
        this.res = res;
    }

    public boolean isRightAnswer() {
        return isRightAnswer;
    }

    public void setRightAnswer(boolean isRightAnswer) {
        this.isRightAnswer = isRightAnswer;
    }

}

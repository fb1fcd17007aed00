/*
 * Describes one sequence by slide number, offset and duration, together with its interactions; a
 * mutable holder filled by two chained constructors, setters or the nested Builder, with no
 * Serializable marker or Jackson annotations.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl;

import java.util.List;

public class SequenceLite {
    private Integer slideNumber;
    private Integer offset;
    private Double duration;

    /**
     * Null unless given through the four-argument constructor, setInteractions or the builder; no
     * empty list is ever created here.
     */
    private List<InteractionLite> interactions;

    public SequenceLite() {

    }
    public SequenceLite(Integer slideNumber, Integer offset, Double duration) {
        this.slideNumber = slideNumber;
        this.offset = offset;
        this.duration = duration;
    }

    /**
     * Reuses the three-argument constructor, then keeps the caller's list reference, so later
     * changes to that list show through getInteractions.
     */
    public SequenceLite(Integer slideNumber, Integer offset, Double duration, List<InteractionLite> interactions) {
        this(slideNumber, offset, duration);
        this.interactions = interactions;
    }

    public Integer getSlideNumber() {
        return this.slideNumber;
    }

    public void setSlideNumber(Integer slideNumber) {
        this.slideNumber = slideNumber;
    }

    public Integer getOffset() {
        return this.offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public Double getDuration() {
        return this.duration;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public List<InteractionLite> getInteractions() {
        return this.interactions;
    }

    public void setInteractions(List<InteractionLite> interactions) {
        this.interactions = interactions;
    }

    /**
     * Each method writes to the one instance made in the constructor, and build returns it without
     * copying, so one builder yields one shared object.
     */
    public static class Builder {

        private SequenceLite sequenceLite;

        public Builder() {
            sequenceLite = new SequenceLite();
        }

        public Builder slideNumber(Integer slideNumber) {
            sequenceLite.setSlideNumber(slideNumber);
            return this;
        }

        public Builder offset(Integer offset) {
            sequenceLite.setOffset(offset);
            return this;
        }

        public Builder duration(Double duration) {
            sequenceLite.setDuration(duration);
            return this;
        }

        public Builder interactions(List<InteractionLite> interactions) {
            sequenceLite.setInteractions(interactions);
            return this;
        }

        public SequenceLite build() {
            return sequenceLite;
        }
    }
}

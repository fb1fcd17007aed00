/*
 * Carries one answer option as a mutable value object: an id, whether it is correct, attached
 * resources and two text fields, and it can go through Java serialization. Values are set either
 * through the setters or through the nested Builder, which forwards each call to the matching
 * setter.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl;

import java.io.Serializable;
import java.util.List;

public class AnswerLite implements Serializable {
  private Long id;
  private boolean correct;
  private List<ResourceLite> resources;
  private String displayedResponses;
  private String pattern;

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public boolean isCorrect() {
    return correct;
  }

  public void setCorrect(boolean correct) {
    this.correct = correct;
  }

  public List<ResourceLite> getResources() {
    return resources;
  }

  public void setResources(List<ResourceLite> resources) {
    this.resources = resources;
  }

  public String getDisplayedResponses() {
    return displayedResponses;
  }

  public void setDisplayedResponses(String displayedResponses) {
    this.displayedResponses = displayedResponses;
  }

  public String getPattern() {
    return pattern;
  }

  public void setPattern(String pattern) {
    this.pattern = pattern;
  }

  /**
   * Fills a single AnswerLite that is created when the builder is constructed; each method returns
   * the builder so calls can be chained.
   */
  public static class Builder {
    private AnswerLite answerLite = new AnswerLite();

    public Builder id(Long id) {
      answerLite.setId(id);
      return this;
    }

    public Builder correct(boolean correct) {
      answerLite.setCorrect(correct);
      return this;
    }

    public Builder resources(List<ResourceLite> resources) {
      answerLite.setResources(resources);
      return this;
    }

    public Builder displayedResponses(String displayedResponses) {
      answerLite.setDisplayedResponses(displayedResponses);
      return this;
    }

    public Builder pattern(String pattern) {
      answerLite.setPattern(pattern);
      return this;
    }

    /**
     * Returns the same instance on every call, so builder calls made after build() still change an
     * object already handed out.
     */
    public AnswerLite build() {
      return answerLite;
    }
  }
}

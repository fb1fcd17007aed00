/*
 * Extends the teaching material base type with progress data: a history text, a finished flag, a
 * success rate, a display flag and a root id. Instances come either from the two-argument
 * constructor or from the nested Builder, which starts from the no-argument constructor and
 * forwards each call to a setter.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl;

public class BilanHistory extends TeachingMaterialLite {

  private String history;
  /**
   * Boxed Boolean, so it may be null as well as true or false.
   */
  private Boolean isFinished;
  private Long successRate;
  private Boolean toDisplay;
  private Long rootId;

  public Long getRootId() {
    return rootId;
  }

  public void setRootId(Long rootId) {
    this.rootId = rootId;
  }

  public Boolean getToDisplay() {
    return toDisplay;
  }

  public void setToDisplay(Boolean toDisplay) {
    this.toDisplay = toDisplay;
  }

  public String getHistory() {
    return history;
  }

  public void setHistory(String history) {
    this.history = history;
  }

  public Boolean getIsFinished() {
    return isFinished;
  }

  public void setIsFinished(Boolean isFinished) {
    this.isFinished = isFinished;
  }

  public Long getSuccessRate() {
    return successRate;
  }

  public void setSuccessRate(Long successRate) {
    this.successRate = successRate;
  }

  public BilanHistory() {
  }

  /**
   * Unlike the no-argument constructor, this sets toDisplay to true; an object made by the Builder
   * keeps toDisplay null unless toDisplay() is called.
   */
  public BilanHistory(Long id, String name) {
    super(id, name);
    this.toDisplay = true;
  }

  public static class Builder {
    private BilanHistory bilanLite = new BilanHistory();

    public Builder id(Long id) {
      bilanLite.setId(id);
      return this;
    }

    public Builder name(String name) {
      bilanLite.setName(name);
      return this;
    }

    public Builder isFinished(Boolean isFinished) {
      bilanLite.setIsFinished(isFinished);
      return this;
    }

    public Builder successRate(Long successRate) {
      bilanLite.setSuccessRate(successRate);
      return this;
    }

    public Builder history(String history) {
      bilanLite.setHistory(history);
      return this;
    }
    
    public Builder toDisplay(Boolean toDisplay) {
      bilanLite.setToDisplay(toDisplay);
      return this;
    }

    public Builder rootId(Long rootId) {
      bilanLite.setRootId(rootId);
      return this;
    }

    /**
     * Returns the one instance the builder holds, the same on every call.
     */
    public BilanHistory build() {
      return bilanLite;
    }
  }
}

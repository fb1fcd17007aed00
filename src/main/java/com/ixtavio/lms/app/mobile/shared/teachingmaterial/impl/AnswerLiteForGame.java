/*
 * Holds one answer option for game use: whether it is correct and an ordered list of resources.
 * The list starts empty, so addResources works on a new object.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes a possible answer to a question QCM
 *
 */
public class AnswerLiteForGame {
  
  private List<ResourceLiteForGame> resources = new ArrayList<ResourceLiteForGame>();
  private Boolean correct;

  public void addResources(ResourceLiteForGame resourceLiteForGame) {
    resources.add(resourceLiteForGame);
  }

  
  /**
   * Returns the live list, so changes made by the caller show up in this answer.
   */
  public List<ResourceLiteForGame> getResources() {
    return resources; 
  }

  public void setResources(List<ResourceLiteForGame> resources) {
    this.resources = resources;
  }

  public Boolean getCorrect() {
    return correct;
  }

  public void setCorrect(Boolean correct) {
    this.correct = correct;
  }
  
}

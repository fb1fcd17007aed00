/*
 * Describes an exercise as a teaching material with three optional resources, an answerable flag,
 * a list of answer-type strings and a label display time, added to the base id, name, type, date
 * and tree path. Jackson drops null properties when it writes the object as JSON. The nested
 * Builder creates one instance up front, and each of its methods writes through a setter before
 * returning the builder. Calls therefore chain, and the last call for a field wins.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Date;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class ExerciseLite extends TeachingMaterialLite {

  private static final long serialVersionUID = 3133584031554862536L;
  private ResourceLite display;
  private ResourceLite sono;
  private ResourceLite attachment;
  /**
   * Boxed Boolean, so it may be null when the answerable state is not set.
   */
  private Boolean isAnswerable;
  private List<String> listAnswerType;

  /**
   * Boxed, so null means no value was set; with NON_NULL inclusion the field is then absent from
   * JSON output.
   */
  private Long labelDisplayTime;

  public Long getLabelDisplayTime() {
    return labelDisplayTime;
  }

  public void setLabelDisplayTime(Long labelDisplayTime) {
    this.labelDisplayTime = labelDisplayTime;
  }

  public ExerciseLite() {
  }

  public ExerciseLite(Long id, String name) {
    super(id, name);
  }

  /**
   * Calls the two-argument constructor for id and name, then keeps the other arguments as given;
   * attachment and labelDisplayTime stay null.
   */
  public ExerciseLite(Long id, String name, ResourceLite display, ResourceLite sono, Boolean isAnswerable,
                      List<String> listAnswerType) {
    this(id, name);
    this.display = display;
    this.sono = sono;
    this.isAnswerable = isAnswerable;
    this.listAnswerType = listAnswerType;
  }

  public ResourceLite getDisplay() {
    return display;
  }

  public void setDisplay(ResourceLite display) {
    this.display = display;
  }

  public ResourceLite getSono() {
    return sono;
  }

  public void setSono(ResourceLite sono) {
    this.sono = sono;
  }

  public ResourceLite getAttachment() {
    return attachment;
  }

  public void setAttachment(ResourceLite attachment) {
    this.attachment = attachment;
  }

  public Boolean getIsAnswerable() {
    return isAnswerable;
  }

  public void setIsAnswerable(Boolean isAnswerable) {
    this.isAnswerable = isAnswerable;
  }

  public List<String> getListAnswerType() {
    return listAnswerType;
  }

  public void setListAnswerType(List<String> listAnswerType) {
    this.listAnswerType = listAnswerType;
  }

  public static class Builder {
    private ExerciseLite exerciseLite = new ExerciseLite();

    public Builder display(ResourceLite display) {
      exerciseLite.setDisplay(display);
      return this;
    }

    public Builder sono(ResourceLite sono) {
      exerciseLite.setSono(sono);
      return this;
    }

    public Builder attachment(ResourceLite attachment) {
      exerciseLite.setAttachment(attachment);
      return this;
    }

    public Builder id(Long id) {
      exerciseLite.setId(id);
      return this;
    }

    public Builder name(String name) {
      exerciseLite.setName(name);
      return this;
    }

    public Builder type(String type) {
      exerciseLite.setType(type);
      return this;
    }

    /**
     * Does the same as setListAnswerType below; whichever of the two is called last decides the
     * list.
     */
    public Builder listAnswerType(List<String> listAnswerType){
      exerciseLite.setListAnswerType(listAnswerType);
      return this;
    }

    public Builder labelDisplayTime(Long labelDisplayTime) {
      exerciseLite.setLabelDisplayTime(labelDisplayTime);
      return this;
    }


    public Builder modificationDate(Date date) {
      exerciseLite.setModificationDate(date);
      return this;
    }

    public Builder treePath(TreePathLite treePath) {
      exerciseLite.setTreePath(treePath);
      return this;
    }

    public Builder isAnswerable(Boolean isAnswerable) {
      exerciseLite.setIsAnswerable(isAnswerable);
      return this;
    }

    public Builder setListAnswerType(List<String> listAnswerType) {
      exerciseLite.setListAnswerType(listAnswerType);
      return this;
    }

    /**
     * Hands back the same instance each time, so builder calls made after this one still change
     * the returned object.
     */
    public ExerciseLite build() {
      return exerciseLite;
    }
  }

}

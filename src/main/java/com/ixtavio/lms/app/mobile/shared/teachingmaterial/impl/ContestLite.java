/*
 * Describes a contest as a teaching material with three optional resources (display, sono,
 * attachment) and a list of answer-type strings, added to the id, name, date and tree path held by
 * the base type. The full constructor fills everything except attachment, and the nested Builder
 * sets each field through its setter on one shared instance.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl;

import java.util.Date;
import java.util.List;

public class ContestLite extends TeachingMaterialLite {
  private ResourceLite display;
  private ResourceLite sono;
  private ResourceLite attachment;
  private List<String> listAnswerType;

  public ContestLite() {
  }

  public ContestLite(Long id, String name) {
    super(id, name);
  }

  /**
   * Hands id and name to the two-argument constructor first, then stores the remaining references
   * as given, keeping the caller's list rather than a copy.
   */
  public ContestLite(Long id, String name, ResourceLite display, ResourceLite sono, List<String> listAnswerType) {
    this(id, name);
    this.display = display;
    this.sono = sono;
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

  public List<String> getListAnswerType() {
    return listAnswerType;
  }

  public void setListAnswerType(List<String> listAnswerType) {
    this.listAnswerType = listAnswerType;
  }


  public static class Builder {
    private ContestLite contestLite = new ContestLite();

    public Builder display(ResourceLite display) {
      contestLite.setDisplay(display);
      return this;
    }

    public Builder sono(ResourceLite sono) {
      contestLite.setSono(sono);
      return this;
    }

    public Builder attachment(ResourceLite attachment) {
      contestLite.setAttachment(attachment);
      return this;
    }

    public Builder id(Long id) {
      contestLite.setId(id);
      return this;
    }

    public Builder name(String name) {
      contestLite.setName(name);
      return this;
    }

    public Builder modificationDate(Date date) {
      contestLite.setModificationDate(date);
      return this;
    }

    public Builder treePath(TreePathLite treePath) {
      contestLite.setTreePath(treePath);
      return this;
    }

    /**
     * Named like a setter but chains like the other builder methods, returning the builder.
     */
    public Builder setListAnswerType(List<String> listAnswerType) {
      contestLite.setListAnswerType(listAnswerType);
      return this;
    }

    /**
     * Each call returns the same instance, so builder calls made later still change it.
     */
    public ContestLite build() {
      return contestLite;
    }
  }
}

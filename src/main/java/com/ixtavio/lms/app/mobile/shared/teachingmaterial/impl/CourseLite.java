/*
 * Describes a course as a teaching material with optional display, sono and attachment resources,
 * added to the base id, name, type, modification date and tree path. Jackson leaves out any null
 * property when writing it as JSON, so unset resources do not appear in the output. Objects are
 * made through the constructors or the nested Builder, which sets fields on one instance.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Date;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class CourseLite extends TeachingMaterialLite {
  private ResourceLite display;
  private ResourceLite sono;
  private ResourceLite attachment;

  public CourseLite() {
  }

  public CourseLite(Long id, String name) {
    super(id, name);
  }

  /**
   * Sets id and name through the two-argument constructor; attachment stays null.
   */
  public CourseLite(Long id, String name, ResourceLite display, ResourceLite sono) {
    this(id, name);
    this.display = display;
    this.sono = sono;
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

  /**
   * Prints only the three resource fields of this class, not inherited ones such as id or name; a
   * fresh object gives CourseLite{display=null, sono=null, attachment=null}.
   */
  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("CourseLite{");
    sb.append("display=").append(display);
    sb.append(", sono=").append(sono);
    sb.append(", attachment=").append(attachment);
    sb.append('}');
    return sb.toString();
  }

  public static class Builder {
    private CourseLite courseLite = new CourseLite();

    public Builder display(ResourceLite display) {
      courseLite.setDisplay(display);
      return this;
    }

    public Builder sono(ResourceLite sono) {
      courseLite.setSono(sono);
      return this;
    }

    public Builder attachment(ResourceLite attachment) {
      courseLite.setAttachment(attachment);
      return this;
    }

    public Builder name(String name) {
      courseLite.setName(name);
      return this;
    }

    public Builder type(String type) {
      courseLite.setType(type);
      return this;
    }

    public Builder modificationDate(Date date) {
      courseLite.setModificationDate(date);
      return this;
    }

    public Builder id(Long id) {
      courseLite.setId(id);
      return this;
    }

    public Builder treePath(TreePathLite treePath) {
      courseLite.setTreePath(treePath);
      return this;
    }

    /**
     * Returns the builder's single instance on every call.
     */
    public CourseLite build() {
      return courseLite;
    }
  }
}

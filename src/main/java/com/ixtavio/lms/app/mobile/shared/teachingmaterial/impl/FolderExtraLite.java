/*
 * Describes a folder with an id, name, order, score and an optional parent folder of the same
 * type, forming a chain that ends at a folder with no parent. Equality, hashing and text output
 * all use every field and follow the parent chain recursively. Two folders therefore match only
 * when their whole ancestry matches.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect
public class FolderExtraLite {
  private Long id;
  private String name;
  private FolderExtraLite parentFolder;
  private Integer order;
  private Integer score;

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public FolderExtraLite getParentFolder() {
    return parentFolder;
  }

  public void setParentFolder(FolderExtraLite parentFolder) {
    this.parentFolder = parentFolder;
  }

  public Integer getOrder() {
    return order;
  }

  public void setOrder(Integer order) {
    this.order = order;
  }

  public Integer getScore() {
    return score;
  }

  public void setScore(Integer score) {
    this.score = score;
  }

  /**
   * Checks identity first, then the exact class, then compares the fields one by one, with null
   * equal only to null, and stops at the first difference.
   */
  @Override
  public boolean equals(Object o) {
    boolean result = true;
    if (this == o) {
      result = true;
    } else if (o == null || getClass() != o.getClass()) {
      result = false;
    } else {
      FolderExtraLite folderExtraLite = (FolderExtraLite) o;
      if (!(id != null ? id.equals(folderExtraLite.id) : folderExtraLite.id == null)) {
        result = false;
      } else if (!(name != null ? name.equals(folderExtraLite.name) : folderExtraLite.name == null)) {
        result = false;
      } else if (!(order != null ? order.equals(folderExtraLite.order) : folderExtraLite.order == null)) {
        result = false;
      } else if (!(parentFolder != null ? parentFolder.equals(folderExtraLite.parentFolder)
          : folderExtraLite.parentFolder == null)) {
        result = false;
      } else if (score != null ? !score.equals(folderExtraLite.score) : folderExtraLite.score != null) {
        result = false;
      }
    }
    return result;
  }

  /**
   * Combines the fields in a fixed order with the factor 31, counting null as 0; for id 1 and all
   * other fields null the result is 1*31^4 = 923521. Equal folders get the same hash because both
   * methods use the same fields.
   */
  @Override
  public int hashCode() {
    int result = id != null ? id.hashCode() : 0;
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (parentFolder != null ? parentFolder.hashCode() : 0);
    result = 31 * result + (order != null ? order.hashCode() : 0);
    result = 31 * result + (score != null ? score.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("FolderExtraLite{");
    sb.append("id=").append(id);
    sb.append(", name='").append(name).append('\'');
    sb.append(", parentFolder=").append(parentFolder);
    sb.append(", order=").append(order);
    sb.append(", score=").append(score);
    sb.append('}');
    return sb.toString();
  }
}

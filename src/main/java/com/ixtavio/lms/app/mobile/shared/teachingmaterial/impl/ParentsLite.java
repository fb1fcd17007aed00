/*
 * The id and the name are set only through the constructor.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl;

/**
 * One parent folder of a game folder, by id and name.
 */
public class ParentsLite {

  private Long id;
  private String name;

  public ParentsLite(Long id, String name) {
    this.id = id;
    this.name = name;
  }
}

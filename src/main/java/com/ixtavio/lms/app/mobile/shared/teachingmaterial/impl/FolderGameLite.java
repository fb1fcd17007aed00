/*
 * Groups the questions of one folder for game use, together with its id, name and a list of parent
 * entries. Both lists start empty and the add methods append to them. The getters return the live
 * lists and the setters replace them.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl;

import java.util.ArrayList;
import java.util.List;

public class FolderGameLite {
  private Long id;
  private String name;
  private List<ParentsLite> parent = new ArrayList<ParentsLite>();
  private List<QuestionLiteForGame> questions = new ArrayList<QuestionLiteForGame>();


  /**
   * Wraps id and name in a new ParentsLite before appending it.
   */
  private void addParent(Long id, String name) {
    parent.add(new ParentsLite(id, name));
  }

  private void addParent(ParentsLite parentLite) {
    parent.add(parentLite);
  }

  public void addQuestionLite(QuestionLiteForGame question) {
    questions.add(question);
  }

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

  public List<ParentsLite> getParent() {
    return parent;
  }

  public void setParent(List<ParentsLite> parent) {
    this.parent = parent;
  }

  public List<QuestionLiteForGame> getQuestions() {
    return questions;
  }

  public void setQuestions(List<QuestionLiteForGame> questions) {
    this.questions = questions;
  }
}

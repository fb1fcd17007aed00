/*
 * Extends the game question type with settings for a generated multiple-choice question: how many
 * answers to show, the lowest and highest number of correct ones among them, and a
 * case-sensitivity value kept as an Integer.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl;

public class GeneratedQCMLiteForGame extends QuestionLiteForGame {
  
  /**
   * All four settings are boxed, so each may be null when not set; the class stores them as given
   * and checks none against another.
   */
  private Integer numberOfAnswers;
  private Integer minimalNumberOfGoodAnswers;
  private Integer maximalNumberOfGoodAnswers;
  private Integer caseSensitive;

  public GeneratedQCMLiteForGame() {
  }

  public Integer getNumberOfAnswers() {
    return numberOfAnswers;
  }

  public void setNumberOfAnswers(Integer numberOfAnswers) {
    this.numberOfAnswers = numberOfAnswers;
  }

  public Integer getMinimalNumberOfGoodAnswers() {
    return minimalNumberOfGoodAnswers;
  }

  public void setMinimalNumberOfGoodAnswers(Integer minimalNumberOfGoodAnswers) {
    this.minimalNumberOfGoodAnswers = minimalNumberOfGoodAnswers;
  }

  public Integer getMaximalNumberOfGoodAnswers() {
    return maximalNumberOfGoodAnswers;
  }

  public void setMaximalNumberOfGoodAnswers(Integer maximalNumberOfGoodAnswers) {
    this.maximalNumberOfGoodAnswers = maximalNumberOfGoodAnswers;
  }

  public Integer getCaseSensitive() {
    return caseSensitive;
  }

  public void setCaseSensitive(Integer caseSensitive) {
    this.caseSensitive = caseSensitive;
  }
  
}

/*
 * Lists the three contest stages in order: challenge, vote and podium.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.phases;

import java.util.Arrays;
import java.util.List;

public enum ContestStage {
  CHALLENGE, VOTE, PODIUM;
  
  private static final List<String> stageNames = Arrays.asList("CHALLENGE", "VOTE", "PODIUM");

}

/*
 * Names the phases of a pointer interaction: begin, move, end and pointer.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.phases;

public enum PointerPhase {
  BEGIN, MOVE, END, POINTER;
}

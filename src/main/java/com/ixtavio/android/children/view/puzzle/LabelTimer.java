/*
 * Countdown whose only action is, when it finishes, to reset the puzzle fragment's overlays
 * through the layout listener's owner. Ticks do nothing.
 */
package com.ixtavio.android.children.view.puzzle;

import android.os.CountDownTimer;

class LabelTimer extends CountDownTimer {

	final LayoutListener owner;
	
	LabelTimer(LayoutListener owner, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		owner.owner.resetOverlays();
	}
}

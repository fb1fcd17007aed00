/*
 * When the media player finishes, hides the owner's playback controls and shows its help.
 */
package com.ixtavio.android.children.view.puzzle;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {

	final AbstractPuzzleFragment owner;
	
	CompletionListener(AbstractPuzzleFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		owner.setControlsVisible(false);
		owner.setHelpVisible(true);
	}
}

package com.ixtavio.android.children.view.puzzle.coloring;

import android.view.View;

/**
 * Forwards a tap on the play button to the fragment's playback toggle.
 */
class PlayButtonListener implements View.OnClickListener {

    final PuzzleColoringFragment owner;

    PlayButtonListener(PuzzleColoringFragment paramCompareFragment)
    {
        this.owner = paramCompareFragment;
    }

    @Override
    public void onClick(View paramView) {
        this.owner.togglePlayback();
    }
}

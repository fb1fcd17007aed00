/*
 * Toggles a statement's playback from its play button. If the shared player is playing and this
 * component owns it, playback stops. Otherwise the player is reset, given a fresh
 * StatementPlaybackListener built on this listener, and the statement is started. Either way the
 * component is refreshed afterward.
 */
package com.ixtavio.android.children.view.question.component;

import android.view.View;
import android.widget.Button;

class StatementPlayClickListener
    implements android.view.View.OnClickListener
{

    final StatementComponent component;
    final Button button;

    StatementPlayClickListener(StatementComponent statementComponent, Button clickedButton)
    {
        component = statementComponent;
        button = clickedButton;
    }

    @Override
    public void onClick(View view)
    {
        if(component.playback.isPlaying() && component.playback.getOwner() == component)
        {
            component.playback.stop();
        } else
        {
            component.playback.reset();
            component.playback.setListener(new StatementPlaybackListener(this));
            component.playStatement();
        }
        component.refresh();
    }
}

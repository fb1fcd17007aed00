/*
 * Pulses a button by repeatedly scaling its width from zero to full and back, and stops the pulse
 * by ending its repeats.
 */
package com.ixtavio.android.children.ui;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;

public final class ButtonAnimations {

    public static void startPulse(Button pulseButton) {
        // An infinite repeat count: the button pulses until stopPulse is called.
        startPulseRepeated(pulseButton, Animation.INFINITE);
    }

    private static void startPulseRepeated(Button pulseButton, int numberOfTimes) {
        // Width scales from 0 to 1 while height stays 1, around a pivot at absolute pixel (50,
        // 50).
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f, 50, 50);
        anim.setDuration(250);
        anim.setRepeatCount(numberOfTimes);
        // REVERSE makes each repeat run backwards, so one full 0 to 1 to 0 pulse takes 500 ms.
        anim.setRepeatMode(Animation.REVERSE);
        pulseButton.startAnimation(anim);
    }


    public static void stopPulse(Button pulseButton) {
        // A repeat count of 0 lets the current pass finish instead of cancelling the animation
        // mid-way.
        if (pulseButton.getAnimation() != null)
            pulseButton.getAnimation().setRepeatCount(0);
    }


}

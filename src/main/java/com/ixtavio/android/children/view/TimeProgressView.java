/*
 * Keeps the countdown state of a task timer and draws it as a two-colour bar. start resets
 * duration and remaining and opens a chain of ticks, where each tick advances by one second and
 * requests the next. The chain ends at the first tick after running turns false, whether because
 * time ran out, STOP_TIMER arrived or the view was detached. The bus must be assigned before the
 * view is attached.
 */
package com.ixtavio.android.children.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ixtavio.android.children.application.event.EventBus;
import com.ixtavio.android.children.application.event.EventSubscriber;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

/**
 * A bar that counts a task's display time down, one second per tick. When no time is left it
 * posts TIME_OVER on the bus; a STOP_TIMER on the bus stops it where it is.
 */
public class TimeProgressView extends View implements EventSubscriber {

	protected EventBus eventBus;

	private int duration;
	private int remaining;
	private boolean running;
	// True while a tick is waiting, so a new start does not open a second chain of ticks.
	private boolean ticking;
	private final Paint paint = new Paint();

	public TimeProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Counts the given number of seconds down from now. A time of 0 or less shows no timer.
	 */
	public void start(int seconds) {
		duration = seconds;
		remaining = seconds;
		running = seconds > 0;
		setVisibility(running ? VISIBLE : GONE);
		invalidate();
		if (running && !ticking) {
			ticking = true;
			tick();
		}
	}

	/**
	 * Runs a second after it is asked for: takes that second off and asks for the next one while
	 * the timer runs.
	 */
	public void tick() {
		if (running) {
			advance(1);
			tick();
		} else {
			// Clearing the flag here is what lets a later start open a new chain.
			ticking = false;
		}
	}

	public void advance(int seconds) {
		if (!running) {
			return;
		}
		remaining -= seconds;
		invalidate();
		// TIME_OVER is posted only once: running is cleared first, and every later advance returns
		// at the top.
		if (remaining <= 0) {
			running = false;
			eventBus.post(EventBus.Event.TIME_OVER, "TimeProgressView");
		}
	}

	@Override
	public void onEvent(EventBus.Event name, Object data) {
		if (name == EventBus.Event.STOP_TIMER) {
			running = false;
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		eventBus.register(this);
	}

	/**
	 * A timer whose screen is gone stops, so its TIME_OVER cannot reach a later task.
	 */
	@Override
	protected void onDetachedFromWindow() {
		running = false;
		eventBus.unregister(this);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setColor(getResources().getColor(R.color.time_elapsed));
		canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
		if (duration > 0) {
			paint.setColor(getResources().getColor(R.color.time_remaining));
			// The remaining part is drawn from the left over the elapsed colour: 3 of 10 seconds
			// on a 200 px bar gives 60 px.
			canvas.drawRect(0, 0, getWidth() * Math.max(remaining, 0) / (float) duration, getHeight(), paint);
		}
	}
}

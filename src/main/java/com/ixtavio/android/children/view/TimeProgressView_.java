/*
 * Puts every timer step on the main looper's queue. start and advance are posted at once and tick
 * one second later, each through a small task object that calls back into the inherited step.
 */
package com.ixtavio.android.children.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.ixtavio.android.children.application.event.EventBus;

/**
 * Wires TimeProgressView to the application's bus and runs its steps on the main thread, each
 * tick one second after it is asked for.
 */
public final class TimeProgressView_ extends TimeProgressView {

	/**
	 * Bound to the main looper, so posts from any thread run on the thread where the view may be
	 * touched.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public TimeProgressView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		eventBus = EventBus.getInstance(getContext());
	}

	@Override
	public void tick() {
		// The inherited tick calls tick again, which lands here, so each second posts the next one
		// rather than recursing.
		handler.postDelayed(new TimeProgressTickTask(this), 1000);
	}

	@Override
	public void start(int seconds) {
		handler.post(new TimeProgressStartTask(this, seconds));
	}

	@Override
	public void advance(int seconds) {
		handler.post(new TimeProgressAdvanceTask(this, seconds));
	}

	private void superTick() {
		super.tick();
	}

	private void superStart(int seconds) {
		super.start(seconds);
	}

	private void superAdvance(int seconds) {
		super.advance(seconds);
	}

	/**
	 * Static bridges used by the package's tasks to call the super implementations.
	 */
	static void superTick(TimeProgressView_ view) {
		view.superTick();
	}

	static void superStart(TimeProgressView_ view, int seconds) {
		view.superStart(seconds);
	}

	static void superAdvance(TimeProgressView_ view, int seconds) {
		view.superAdvance(seconds);
	}
}

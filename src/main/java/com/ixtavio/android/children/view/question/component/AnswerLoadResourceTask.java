/*
 * Moves one loadResource call onto the background executor. The component, resource and audio flag
 * are stored at construction and passed to the parent implementation when the executor runs the
 * task.
 */
package com.ixtavio.android.children.view.question.component;

import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.ResourceLite;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that calls superLoadResource with the resource and the audio flag, scheduled under
 * the given id, delay and serial.
 */
class AnswerLoadResourceTask extends BackgroundExecutor.Task
{

    final AnswerComponent_ component;
    final boolean audio;
    final ResourceLite resource;

    AnswerLoadResourceTask(AnswerComponent_ answerComponent, String id, int delay, String serial, ResourceLite resource, boolean audio)
    {
        // The id, delay and serial go to the executor's Task, which schedules this run by them.
        super(id, delay, serial);
        component = answerComponent;
        this.resource = resource;
        this.audio = audio;
    }

    @Override
    public void execute()
    {
        try
        {
            // Runs on the executor thread, not the main thread, so the parent's loading work stays
            // off the UI thread.
            AnswerComponent_.superLoadResource(component, resource, audio);
            return;
        }
        catch (Throwable throwable)
        {
            // Any throwable goes to the default uncaught handler rather than being lost on the
            // executor thread. This relies on a default handler being installed.
            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            handler.uncaughtException(Thread.currentThread(), throwable);
        }
    }
}

/*
 * Runs the inherited loadResource on an executor thread, so the resource service's lookups and
 * file opens do not block the main thread. Its results come back through the posted setImage and
 * setAudio.
 */
package com.ixtavio.android.children.view.question.component;

import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.ResourceLite;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that calls superLoadResource with the resource and the audio flag, scheduled under
 * the given id, delay and serial.
 */
class StatementLoadResourceTask extends BackgroundExecutor.Task
{

    final StatementComponent_ component;
    final boolean audio;
    final ResourceLite resource;

    StatementLoadResourceTask(StatementComponent_ statementComponent, String id, int delay, String serial, ResourceLite resource, boolean audio)
    {
        // StatementComponent_ always passes an empty id, no delay and an empty serial.
        super(id, delay, serial);
        component = statementComponent;
        this.resource = resource;
        this.audio = audio;
    }

    @Override
    public void execute()
    {
        try
        {
            // Goes through the bridge to the inherited version. Calling loadResource on the
            // component would only schedule yet another task.
            StatementComponent_.superLoadResource(component, resource, audio);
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

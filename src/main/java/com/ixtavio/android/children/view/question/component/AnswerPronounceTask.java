package com.ixtavio.android.children.view.question.component;

import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.ResourceLite;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that calls access$3500 with the resource and the record flag, scheduled under
 * the given id, delay and serial.
 */
class AnswerPronounceTask extends BackgroundExecutor.Task
{

    final AnswerComponent_ component;
    final boolean allowRecord;
    final ResourceLite pronounce;

    AnswerPronounceTask(AnswerComponent_ answerComponent, String id, int delay, String serial, ResourceLite resource, boolean allow)
    {
        super(id, delay, serial);
        component = answerComponent;
        pronounce = resource;
        allowRecord = allow;
    }

    @Override
    public void execute()
    {
        try
        {
            AnswerComponent_.access$3500(component, pronounce, allowRecord);
            return;
        }
        catch (Throwable throwable)
        {
            // Any throwable goes to the default uncaught handler rather than being lost on the
            // executor thread. This relies on a default handler being installed.
            java.lang.Thread.UncaughtExceptionHandler handler = java.lang.Thread.getDefaultUncaughtExceptionHandler();
            handler.uncaughtException(Thread.currentThread(), throwable);
        }
    }
}

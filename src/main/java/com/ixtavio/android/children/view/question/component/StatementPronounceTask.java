package com.ixtavio.android.children.view.question.component;

import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.ResourceLite;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that calls access$3400 with the resource and the record flag, scheduled under
 * the given id, delay and serial.
 */
class StatementPronounceTask extends BackgroundExecutor.Task
{

    final StatementComponent_ component;
    final boolean allowRecord;
    final ResourceLite pronounce;

    StatementPronounceTask(StatementComponent_ statementComponent, String id, int delay, String serial, ResourceLite resource, boolean allow)
    {
        super(id, delay, serial);
        component = statementComponent;
        pronounce = resource;
        allowRecord = allow;
    }

    @Override
    public void execute()
    {
        try
        {
            StatementComponent_.access$3400(component, pronounce, allowRecord);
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

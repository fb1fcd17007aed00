/*
 * Binds the vertical layout's views before setupViews runs. The constructor registers this view as
 * a listener on its own OnViewChangedNotifier. build then calls onFinishInflate, which inflates
 * the vertical layout into this view once and fires the notifier. In response, onViewChanged looks
 * up the answers container, the top container and the statement views and then calls setupViews.
 */
package com.ixtavio.android.children.view.question.component;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.List;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that binds the layout views through AndroidAnnotations. Instances are built with
 * build.
 */
public final class VerticalLayoutComponent_
    extends VerticalLayoutComponent
    implements OnViewChangedListener
{

    /**
     * Keeps inflation and view binding to a single run even if onFinishInflate is called more than
     * once.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public VerticalLayoutComponent_(Context context, List answers, String questionType, Integer uniqueChoice) {
        super(context, answers, questionType, uniqueChoice);
        this.setupInjection();
    }

    public static VerticalLayoutComponent build(Context context, List answers, String questionType, Integer uniqueChoice) {
        VerticalLayoutComponent_ instance = new VerticalLayoutComponent_(context, answers, questionType, uniqueChoice);
        // The view is built in code rather than inflated from XML, so build must call
        // onFinishInflate itself or the layout never loads.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.teaching_material_question_layout_vertical, this);
            // View.findViewById is final, so the views are found through this view, not as it.
            injector.notifyViewChanged(new HasViews() {
                @Override
                public View findViewById(int id) {
                    return VerticalLayoutComponent_.this.findViewById(id);
                }
            });
        }
        super.onFinishInflate();
    }

    private void setupInjection() {
        // Makes injector the current notifier just long enough for the registration to land on it,
        // then restores the previous one, so this view is notified only by its own injector.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        this.container = ((RelativeLayout) finder.findViewById(R.id.answers_container));
        this.questionTopContainer = finder.findViewById(R.id.question_top_container);
        this.statementContainer = ((LinearLayout) finder.findViewById(R.id.statement_container));
        this.statementLayout = finder.findViewById(R.id.statement_layout);
        // Runs only after all four fields are bound, since setupViews works on those views.
        setupViews();
    }

}

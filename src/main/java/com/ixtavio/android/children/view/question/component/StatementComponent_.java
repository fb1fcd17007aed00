/*
 * Inflates the statement layout into itself, binds the text and image views, and assigns the
 * shared player and the cached resource service before setup runs. Each overridden view step posts
 * a runnable to the main looper. That runnable calls back into the inherited step through the
 * static bridges. loadResource instead runs as a BackgroundExecutor task, so lookups and file
 * opens stay off the main thread, and their setImage and setAudio calls come back here to be
 * posted. The order is: build, the constructor (services), onFinishInflate (views), then setup.
 */
package com.ixtavio.android.children.view.question.component;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtavio.android.children.service.CachedResourceService;
import com.ixtavio.android.children.view.SharedSoundPlayer;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.ResourceLite;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

/**
 * Subclass that inflates the statement, binds its views and services, and runs its view steps on
 * the main thread and its loading in the background. Instances are built with build.
 */
public final class StatementComponent_
    extends StatementComponent
    implements OnViewChangedListener
{

    /**
     * Makes sure the layout is inflated only once, even when onFinishInflate is called both by
     * build and again later.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so steps called from the background load or from player callbacks
     * change views on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public StatementComponent_(Context context) {
        super(context);
        this.setupInjection();
    }

    public static StatementComponent build(Context context) {
        StatementComponent_ instance = new StatementComponent_(context);
        // The view is created in code rather than inflated from XML, so the framework does not
        // call onFinishInflate. build calls it so that the views are bound before setup.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            // Inflates the layout with this view as its root, so the statement's views become
            // children of this view.
            inflate(getContext(), R.layout.teaching_material_question_statement, this);
            // View.findViewById is final, so the views are found through this view, not as it.
            injector.notifyViewChanged(new HasViews() {
                @Override
                public View findViewById(int id) {
                    return StatementComponent_.this.findViewById(id);
                }
            });
        }
        // The inherited step runs only after the views are bound.
        super.onFinishInflate();
    }

    private void setupInjection() {
        // Makes the injector the current notifier so that registerOnViewChangedListener attaches
        // this view to it. The previous notifier is put back afterwards for whoever was using it.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        // Assigned in the constructor, before onFinishInflate and setup need them.
        playback = SharedSoundPlayer.getInstance(getContext());
        resourceService = CachedResourceService.getInstance(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        this.statementText = ((TextView) finder.findViewById(R.id.statement_text));
        this.statementImage = ((ImageView) finder.findViewById(R.id.statement_image));
    }

    @Override
    void refresh() {
        // refresh is reached from player callbacks through onQuestionFinished, so the owner check
        // and the button change are posted to the main thread.
        handler.post(new StatementRefreshRunnable(this));
    }

    @Override
    void setAudio(AssetFileDescriptor descriptor, AssetFileDescriptor fallback) {
        // Called from the background load. The descriptors travel to the main thread and are
        // closed there by the inherited setAudio.
        handler.post(new StatementAudioRunnable(this, descriptor, fallback));
    }

    @Override
    void setImage(Uri imageUri) {
        handler.post(new StatementImageRunnable(this, imageUri));
    }

    @Override
    void loadResource(ResourceLite resource, boolean audio) {
        // Every loadResource call from setup becomes a background task, and the inherited lookup
        // then runs off the main thread.
        BackgroundExecutor.execute(new StatementLoadResourceTask(this, "", 0, "", resource, audio));
    }

    @Override
    void setPlaying(boolean playing) {
        handler.post(new StatementPlayingRunnable(this, playing));
    }

    @Override
    void setLoading(boolean loading) {
        handler.post(new StatementLoadingRunnable(this, loading));
    }

    /**
     * The overrides above post or schedule work. These forwarders let the runnables reach the
     * inherited steps without looping back into those overrides.
     */
    private void superRefresh() {
        super.refresh();
    }

    private void superSetAudio(AssetFileDescriptor descriptor, AssetFileDescriptor fallback) {
        super.setAudio(descriptor, fallback);
    }

    private void superSetImage(Uri imageUri) {
        super.setImage(imageUri);
    }

    private void superLoadResource(ResourceLite resource, boolean audio) {
        super.loadResource(resource, audio);
    }

    private void superSetPlaying(boolean playing) {
        super.setPlaying(playing);
    }

    private void superSetLoading(boolean loading) {
        super.setLoading(loading);
    }

    /**
     * Static bridges used by the package's tasks and runnables to call the super implementations.
     */
    static void superRefresh(StatementComponent_ component) {
        component.superRefresh();
    }

    static void superSetAudio(StatementComponent_ component, AssetFileDescriptor descriptor, AssetFileDescriptor fallback) {
        component.superSetAudio(descriptor, fallback);
    }

    static void superSetImage(StatementComponent_ component, Uri imageUri) {
        component.superSetImage(imageUri);
    }

    static void superLoadResource(StatementComponent_ component, ResourceLite resource, boolean audio) {
        component.superLoadResource(resource, audio);
    }

    static void superSetPlaying(StatementComponent_ component, boolean playing) {
        component.superSetPlaying(playing);
    }

    static void superSetLoading(StatementComponent_ component, boolean loading) {
        component.superSetLoading(loading);
    }
}

/*
 * Turns the answer card into a view whose display steps always run on the main thread and whose
 * resource loading runs on a background executor. Construction runs the parent constructor first.
 * It then fetches the shared sound player and resource service and registers for view binding.
 * build calls onFinishInflate, which inflates the card and triggers onViewChanged to bind the
 * child views, attach the click listeners and call setupViews. Each overridden display method
 * posts a runnable that later reaches the parent implementation through a static bridge and a
 * private super call. loadResource follows the same route through a background task.
 */
package com.ixtavio.android.children.view.question.component;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtavio.android.children.service.CachedResourceService;
import com.ixtavio.android.children.view.SharedSoundPlayer;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.AnswerLite;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.ResourceLite;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

/**
 * Subclass that inflates the card, binds its views and services, and runs its view steps on the
 * main thread and its loading in the background. Instances are built with build.
 */
public final class AnswerComponent_
    extends AnswerComponent
    implements OnViewChangedListener
{

    /**
     * Guards onFinishInflate so the card layout is inflated and bound at most once, even if
     * onFinishInflate is called more than once.
     */
    private boolean initialized = false;
    /**
     * Per-instance notifier that holds only this view's listener; it fires only when
     * onFinishInflate calls notifyViewChanged.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so every runnable posted here runs on the UI thread, whatever
     * thread posted it, in the order it was posted.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AnswerComponent_(Context context, AnswerLite answer) {
        super(context, answer);
        this.setupInjection();
    }

    /**
     * The constructor alone leaves the layout uninflated and every child view field unset until
     * onFinishInflate runs, so callers need this method to get a usable card.
     */
    public static AnswerComponent build(Context context, AnswerLite answer) {
        AnswerComponent_ instance = new AnswerComponent_(context, answer);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            // Inflating into this view attaches the card's children, which the lookups in
            // onViewChanged depend on, so notifyViewChanged must come after this call.
            inflate(getContext(), R.layout.teaching_material_answer, this);
            // View.findViewById is final, so the views are found through this view, not as it.
            injector.notifyViewChanged(new HasViews() {
                @Override
                public View findViewById(int id) {
                    return AnswerComponent_.this.findViewById(id);
                }
            });
        }
        // The parent's onFinishInflate runs after binding, so it already sees the child view
        // fields set.
        super.onFinishInflate();
    }

    private void setupInjection() {
        // The static registration goes to whichever notifier is current, so this one is swapped in
        // first and the previous one restored afterwards. The two singletons are fetched in
        // between, before any view exists.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        soundPlayer = SharedSoundPlayer.getInstance(getContext());
        resourceService = CachedResourceService.getInstance(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Each lookup is cast to the type the parent field expects; an id absent from the inflated
        // layout leaves its field null.
        this.image = ((ImageView) finder.findViewById(R.id.answer_image));
        this.label = ((TextView) finder.findViewById(R.id.answer_label));
        this.check = finder.findViewById(R.id.answer_check);
        this.audioMark = ((ImageView) finder.findViewById(R.id.answer_audio));
        this.flipButton = ((Button) finder.findViewById(R.id.answer_flip));
        this.detailButton = ((Button) finder.findViewById(R.id.answer_detail));
        this.resetButton = ((Button) finder.findViewById(R.id.answer_reset));
        // Each listener is handed this component, so the click handling lives in separate classes
        // that call back into it.
        check.setOnClickListener(new AnswerSelectClickListener(this));
        flipButton.setOnClickListener(new AnswerFlipClickListener(this));
        detailButton.setOnClickListener(new AnswerDetailClickListener(this));
        resetButton.setOnClickListener(new AnswerResetClickListener(this));
        // Called last, once every view field and click listener is in place.
        setupViews();
    }

    @Override
    void loadResource(ResourceLite resource, boolean audio) {
        // Runs off the main thread with a delay of zero, so whatever the parent loadResource
        // changes on screen has to pass through the overridden setters, which post back to the
        // main thread.
        BackgroundExecutor.execute(new AnswerLoadResourceTask(this, "", 0, "", resource, audio));
    }

    @Override
    void updateCheck() {
        // Posting defers the update even when already on the main thread, so the check changes on
        // a later turn of the loop, after any runnables posted earlier.
        handler.post(new AnswerUpdateCheckRunnable(this));
    }

    @Override
    void setAudio(AssetFileDescriptor descriptor, AssetFileDescriptor fallback) {
        // Both descriptors are captured now and handed unchanged to the parent implementation when
        // the main thread runs the runnable.
        handler.post(new AnswerAudioRunnable(this, descriptor, fallback));
    }

    @Override
    void setImage(Uri imageUri) {
        handler.post(new AnswerImageRunnable(this, imageUri));
    }

    @Override
    void showFace(View face, boolean withSound) {
        handler.post(new AnswerFaceRunnable(this, face, withSound));
    }

    @Override
    void setPlaying(boolean playing) {
        handler.post(new AnswerPlayingChangeRunnable(this, playing));
    }

    @Override
    void refresh() {
        handler.post(new AnswerRefreshRunnable(this));
    }

    @Override
    void setZoomed(boolean zoomed) {
        handler.post(new AnswerZoomedRunnable(this, zoomed));
    }

    @Override
    void setFlipped(boolean flipped) {
        handler.post(new AnswerFlippedRunnable(this, flipped));
    }

    @Override
    void setHidden(boolean hidden) {
        handler.post(new AnswerHiddenRunnable(this, hidden));
    }

    @Override
    void showResult(boolean good) {
        handler.post(new AnswerResultRunnable(this, good));
    }

    @Override
    void setFlipEnabled(boolean enabled) {
        handler.post(new AnswerFlipEnabledRunnable(this, enabled));
    }

    @Override
    void setSelectable(boolean selectable) {
        handler.post(new AnswerSelectableRunnable(this, selectable));
    }

    /**
     * A super call is only legal inside this class, so each private method exposes one parent
     * implementation to its static bridge below; the runnables and the task cannot call super
     * themselves.
     */
    private void superUpdateCheck() {
        super.updateCheck();
    }

    private void superSetAudio(AssetFileDescriptor descriptor, AssetFileDescriptor fallback) {
        super.setAudio(descriptor, fallback);
    }

    private void superSetImage(Uri imageUri) {
        super.setImage(imageUri);
    }

    private void superShowFace(View face, boolean withSound) {
        super.showFace(face, withSound);
    }

    private void superLoadResource(ResourceLite resource, boolean audio) {
        super.loadResource(resource, audio);
    }

    private void superSetPlaying(boolean playing) {
        super.setPlaying(playing);
    }

    private void superRefresh() {
        super.refresh();
    }

    private void superSetZoomed(boolean zoomed) {
        super.setZoomed(zoomed);
    }

    private void superSetFlipped(boolean flipped) {
        super.setFlipped(flipped);
    }

    private void superSetHidden(boolean hidden) {
        super.setHidden(hidden);
    }

    private void superShowResult(boolean good) {
        super.showResult(good);
    }

    private void superSetFlipEnabled(boolean enabled) {
        super.setFlipEnabled(enabled);
    }

    private void superSetSelectable(boolean selectable) {
        super.setSelectable(selectable);
    }

    /**
     * Static bridges used by the package's tasks and runnables to call the super implementations.
     */
    static void superUpdateCheck(AnswerComponent_ component) {
        component.superUpdateCheck();
    }

    static void superSetAudio(AnswerComponent_ component, AssetFileDescriptor descriptor, AssetFileDescriptor fallback) {
        component.superSetAudio(descriptor, fallback);
    }

    static void superSetImage(AnswerComponent_ component, Uri imageUri) {
        component.superSetImage(imageUri);
    }

    static void superShowFace(AnswerComponent_ component, View face, boolean withSound) {
        component.superShowFace(face, withSound);
    }

    static void superLoadResource(AnswerComponent_ component, ResourceLite resource, boolean audio) {
        component.superLoadResource(resource, audio);
    }

    static void superSetPlaying(AnswerComponent_ component, boolean playing) {
        component.superSetPlaying(playing);
    }

    static void superRefresh(AnswerComponent_ component) {
        component.superRefresh();
    }

    static void superSetZoomed(AnswerComponent_ component, boolean zoomed) {
        component.superSetZoomed(zoomed);
    }

    static void superSetFlipped(AnswerComponent_ component, boolean flipped) {
        component.superSetFlipped(flipped);
    }

    static void superSetHidden(AnswerComponent_ component, boolean hidden) {
        component.superSetHidden(hidden);
    }

    static void superShowResult(AnswerComponent_ component, boolean good) {
        component.superShowResult(good);
    }

    static void superSetFlipEnabled(AnswerComponent_ component, boolean enabled) {
        component.superSetFlipEnabled(enabled);
    }

    static void superSetSelectable(AnswerComponent_ component, boolean selectable) {
        component.superSetSelectable(selectable);
    }
}

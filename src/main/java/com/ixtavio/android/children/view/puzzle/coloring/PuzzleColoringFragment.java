/*
 * Wraps the WeightedPuzzle coloring screen with view binding and thread routing. In onCreate the
 * services are fetched, and this fragment is registered with its own view notifier. onCreateView
 * keeps the root view, and onViewCreated fires that notifier so onViewChanged binds the widget
 * fields, attaches click listeners and calls onPuzzleReady. The overridden display methods do not
 * act at once: most post the parent's behavior to the main looper, while the two asset setters
 * hand a task to BackgroundExecutor. The static bridges and private wrappers let those tasks call
 * the parent versions that this class overrides.
 */
package com.ixtavio.android.children.view.puzzle.coloring;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixtavio.android.children.application.event.EventBus;
import com.ixtavio.android.children.service.CachedResourceService;
import com.ixtavio.android.children.service.CachedRewardService;
import com.ixtavio.android.children.service.CourseServiceProvider;
import com.ixtavio.android.children.service.PuzzleService;
import com.ixtavio.android.children.service.ScheduleService_;
import com.ixtavio.android.children.service.FolderServiceProvider;
import com.ixtavio.android.children.service.TrackingService;
import com.ixtavio.android.children.view.CustomKeyboardView;
import com.ixtavio.android.children.view.MenuView;
import com.ixtavio.android.children.view.SharedSoundPlayer;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Implements HasViews so the notifier can hand this fragment to onViewChanged, which looks views
 * up through the findViewById override below.
 */
public final class PuzzleColoringFragment extends WeightedPuzzle implements HasViews, OnViewChangedListener {

    private View rootView;
    /**
     * Notifier owned by this fragment; it holds the listener registered in initServices and is
     * fired only from onViewCreated.
     */
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so each posted runnable runs on the UI thread, whatever thread
     * posted it, in the order it was posted.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * These static bridges let the helper tasks and runnables reach the private super-call
     * wrappers at the end of this class.
     */
    static void callSuperSetBackgroundFromAsset(PuzzleColoringFragment fragment, AssetFileDescriptor descriptor) {
        fragment.superSetBackgroundFromAsset(descriptor);
    }

    static void callSuperSetImageFromAsset(PuzzleColoringFragment fragment, AssetFileDescriptor descriptor) {
        fragment.superSetImageFromAsset(descriptor);
    }

    static void callSuperSetPictureBitmap(PuzzleColoringFragment fragment, Bitmap bitmap) {
        fragment.superSetPictureBitmap(bitmap);
    }

    static void callSuperSetProgressVisible(PuzzleColoringFragment fragment, boolean loading) {
        fragment.superSetProgressVisible(loading);
    }

    static void callSuperResetOverlays(PuzzleColoringFragment fragment) {
        fragment.superResetOverlays();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes lifecycleHelper the current notifier so the registerOnViewChangedListener call
        // inside initServices lands on it rather than on whichever notifier was current; the
        // previous one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.lifecycleHelper);
        // Runs before super.onCreate, so the services and version string are set before the
        // parent's creation code runs; getActivity() is dereferenced here and must be non-null.
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Trouver une vue, relative au fragment (identifié par l'id)
     *
     * @param id id
     * @return La vue lié l'id
     */
    @Override
    public View findViewById(int id) {
        // Null until onCreateView has stored the root view, so lookups made earlier get null
        // rather than an exception.
        if (this.rootView == null) {
            return null;
        }
        return this.rootView.findViewById(id);
    }

    /**
     * @see WeightedPuzzle#onCreateView(LayoutInflater, ViewGroup, Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is kept when it builds one; only when it returns null is the coloring
        // layout inflated, unattached, into container.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.teaching_material_puzzle_coloring, container, false);
        }
        return this.rootView;
    }

    /**
     * Initialisation des services.
     */
    private void initServices(Bundle bundle) {
        // Registers on whichever notifier is current; when called from onCreate, that is
        // lifecycleHelper.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        version = getActivity().getResources().getString(R.string.txt_version);

        puzzleService = PuzzleService.getInstance(getActivity());
        folderService = FolderServiceProvider.getInstance(getActivity());
        scheduleService = ScheduleService_.getInstance(getActivity());
        soundPlayer = SharedSoundPlayer.getInstance(getActivity());
        eventManager = EventBus.getInstance(getActivity());
        trackingService = TrackingService.getInstance(getActivity());
        rewardService = CachedRewardService.getInstance(getActivity());
        resourceService = CachedResourceService.getInstance(getActivity());
        courseService = CourseServiceProvider.getInstance(getActivity());
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is read through findViewById above, so it is null when the root view lacks
        // that id; the casts assume the layout's widget types.
        playButton = (Button) hasViews.findViewById(R.id.answer_player_play);
        validateButton = (Button) hasViews.findViewById(R.id.validate_button);
        pauseButton = (Button) hasViews.findViewById(R.id.answer_player_pause);
        loadingAudio = (ProgressBar) hasViews.findViewById(R.id.loading_audio);
        image = (ImageView) hasViews.findViewById(R.id.statement_image);
        panel = (RelativeLayout) hasViews.findViewById(R.id.audio_buttons);
        circleImage = (ImageView) hasViews.findViewById(R.id.slide_button);
        statementText = (TextView) hasViews.findViewById(R.id.statement_text);
        contentLayout = (RelativeLayout) hasViews.findViewById(R.id.puzzle_parent);
        optionButton = (RelativeLayout) hasViews.findViewById(R.id.btn_option);
        helpView = hasViews.findViewById(R.id.loading_image);
        answerPanel = hasViews.findViewById(R.id.question_panel);
        progressBar = (ProgressBar) hasViews.findViewById(R.id.puzzle_progress_bar);
        board = (RelativeLayout) hasViews.findViewById(R.id.container);
        volumeBar = (SeekBar) hasViews.findViewById(R.id.volume_bar);
        loadingLayout = (LinearLayout) hasViews.findViewById(R.id.statement_container);
        thumbnail = (ImageView) hasViews.findViewById(R.id.custom_background);
        soundSettings = (LinearLayout) hasViews.findViewById(R.id.sound_settings);
        keyboardHelper = (CustomKeyboardView) hasViews.findViewById(R.id.keyboardview);
        questionPanel = (RelativeLayout) hasViews.findViewById(R.id.puzzle_panel);
        container = (LinearLayout) hasViews.findViewById(R.id.validate_panel);
        menuView = (MenuView) hasViews.findViewById(R.id.menu_view);
        undoButton = (ImageButton) hasViews.findViewById(R.id.undo);
        colorButton = (Button) hasViews.findViewById(R.id.color);

        // Listeners are attached only to views that were found, so a layout missing a button skips
        // it instead of failing; each listener receives this fragment.
        View localView = hasViews.findViewById(R.id.answer_player_play);
        if (localView != null) {
            localView.setOnClickListener(new PlayButtonListener(this));
        }
        localView = hasViews.findViewById(R.id.refresh_button);
        if (localView != null) {
            localView.setOnClickListener(new ResetPiecesClickListener(this));
        }
        localView = hasViews.findViewById(R.id.home_button);
        if (localView != null) {
            localView.setOnClickListener(new HomeClickListener(this));
        }

        localView = hasViews.findViewById(R.id.btn_option);
        if (localView != null) {
            localView.setOnClickListener(new OptionsClickListener(this));
        }
        localView = hasViews.findViewById(R.id.answer_player_pause);
        if (localView != null) {
            localView.setOnClickListener(new StopAudioButtonListener(this));
        }
        localView = hasViews.findViewById(R.id.validate_button);
        if (localView != null) {
            localView.setOnClickListener(new ValidateButtonListener(this));
        }

        // Called last, once every field above is bound, so it can use them.
        onPuzzleReady();
    }

    /**
     * @see WeightedPuzzle#onViewCreated(View, Bundle)
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Must follow super.onViewCreated and relies on rootView having been set by onCreateView;
        // it triggers onViewChanged with this fragment as the view source.
        this.lifecycleHelper.notifyViewChanged(this);
    }

    @Override
    public void resetOverlays() {
        // Posting defers the parent's reset to the main thread even when called from it, so it
        // runs after the current message finishes.
        this.mainHandler.post(new PuzzleResetOverlaysTask(this));
    }

    @Override
    public void setImageFromAsset(AssetFileDescriptor descriptor)
    {
        // The task runs on BackgroundExecutor rather than on the calling thread, so this method
        // returns before the image is applied.
        BackgroundExecutor.execute(new AssetImageTask(this, "", 0, "", descriptor));
    }

    @Override
    public void setPictureBitmap(Bitmap bitmap) {
        // Uses the same main-thread posting as resetOverlays, through a task object instead of an
        // inline runnable.
        this.mainHandler.post(new PuzzleBitmapTask(this, bitmap));
    }

    @Override
    public void setProgressVisible(boolean visible) {
        this.mainHandler.post(new PuzzleProgressTask(this, visible));
    }

    @Override
    public void setBackgroundFromAsset(AssetFileDescriptor descriptor) {
        // Like setImageFromAsset, the background asset is applied from a BackgroundExecutor task,
        // so the call returns at once.
        BackgroundExecutor.execute(new AssetBackgroundTask(this, "", 0, "", descriptor));
    }

    @Override
    public void setResourceBitmap(final Bitmap bitmap) {
        // The anonymous runnable can call PuzzleColoringFragment.super directly, so no static
        // bridge is needed here; bitmap is final so it can be captured.
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                PuzzleColoringFragment.super.setResourceBitmap(bitmap);
            }
        });
    }

    @Override
    public void colorResults() {
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                PuzzleColoringFragment.super.colorResults();
            }
        });
    }

    @Override
    public void finishTask() {
        // Posted like the others, so the parent's finishTask runs later on the main thread, not
        // within this call.
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                PuzzleColoringFragment.super.finishTask();
            }
        });
    }

    @Override
    public void playFeedbackAnimation() {
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                PuzzleColoringFragment.super.playFeedbackAnimation();
            }
        });
    }

    /**
     * These wrappers give the task classes a path to the parent implementations; calling the
     * public overrides instead would only schedule another task rather than reach the parent.
     */
    private void superSetBackgroundFromAsset(AssetFileDescriptor descriptor) {
        super.setBackgroundFromAsset(descriptor);
    }

    private void superSetImageFromAsset(AssetFileDescriptor descriptor) {
        super.setImageFromAsset(descriptor);
    }

    private void superSetPictureBitmap(Bitmap bitmap) {
        super.setPictureBitmap(bitmap);
    }

    private void superSetProgressVisible(boolean loading) {
        super.setProgressVisible(loading);
    }

    private void superResetOverlays() {
        super.resetOverlays();
    }
}

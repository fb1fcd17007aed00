/*
 * Extends PuzzleCheckScreen with the wiring the base class expects to be in place. onCreate fills
 * the service fields before the base onCreate runs, and onCreateView supplies the root view that
 * findViewById searches. onViewCreated then makes the notifier call onViewChanged, which binds
 * views and click handlers and then calls onPuzzleReady. Methods that touch views are posted to
 * the main-thread handler, and the two asset loaders run on BackgroundExecutor. Callers on any
 * thread therefore get the base behaviour, but always later than the call.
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
import com.ixtavio.android.children.service.FolderServiceProvider;
import com.ixtavio.android.children.service.PuzzleService;
import com.ixtavio.android.children.service.ScheduleService_;
import com.ixtavio.android.children.service.TrackingService;
import com.ixtavio.android.children.view.CustomKeyboardView;
import com.ixtavio.android.children.view.MenuView;
import com.ixtavio.android.children.view.SharedSoundPlayer;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

/**
 * Binds views, click handlers and services into PuzzleCheckScreen. UI updates are rerouted to the
 * main thread, and asset loading to BackgroundExecutor.
 */
public final class PuzzleCheckScreen_ extends PuzzleCheckScreen implements HasViews, OnViewChangedListener {
    /**
     * This notifier is owned by this fragment and links two lifecycle steps: initServices
     * registers this object on it, and onViewCreated fires it.
     */
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();
    /**
     * Set in onCreateView and read by findViewById. onViewChanged finds its views through this
     * root, because this object is the HasViews passed to the notifier.
     */
    private View rootView;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

	 @Override 
	     public void onCreate(Bundle savedInstanceState) {
		     // Installs this fragment's notifier while services are set up, so the listener
		     // registered in initServices lands on lifecycleHelper. The previous notifier is put
		     // back afterwards.
		     final OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
		     // Runs before super.onCreate, so the base class already sees every service field set.
		     initServices(savedInstanceState);
		     super.onCreate(savedInstanceState);
		     // Restores the notifier that was active before, so later registrations elsewhere do
		     // not land on this fragment's notifier.
		     OnViewChangedNotifier.replaceNotifier(previousHelper);
		     } 
    /**
     * onViewChanged relies on this method, because this object is its finder. If it ran before
     * onCreateView, every view field would stay null.
     */
    @Override
    public View findViewById(int id) {
        // Returns null until onCreateView has produced a root view.
        return (rootView == null ? null : rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class may return its own view, and only a null result leads to the fallback
        // below.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the puzzle layout when the base class builds no view. It is not
        // attached to the container here, because the fragment machinery does that.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.teaching_material_puzzle, container, false);
        }
        return rootView;
    }
	 
	 /**
	  * Needs an attached activity: every service and the version string are fetched through
	  * getActivity().
	  */
	 private void initServices(final Bundle savedInstanceState) 	 {      
		   // This runs while onCreate has lifecycleHelper installed, so this object becomes its
		   // listener. Calling initServices at any other time would register it on a different
		   // notifier.
		   OnViewChangedNotifier.registerOnViewChangedListener(this); 
		   // Every lookup below is a getInstance call with the activity, so each service field is
		   // set once per onCreate, in this order.
		   version =  getActivity().getResources().getString(R.string.txt_version);
		   scheduleService = ScheduleService_.getInstance(getActivity());
		   soundPlayer = SharedSoundPlayer.getInstance(getActivity());
		   rewardService = CachedRewardService.getInstance(getActivity());
		   eventManager = EventBus.getInstance(getActivity());
		   folderService = FolderServiceProvider.getInstance(getActivity());
		   trackingService  = TrackingService.getInstance(getActivity());
		   puzzleService = PuzzleService.getInstance(getActivity());
		   resourceService = CachedResourceService.getInstance(getActivity());
		   courseService = CourseServiceProvider.getInstance(getActivity());  
	 }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // view is the one onCreateView returned, so rootView is already set when the notifier
        // fires.
        super.onViewCreated(view, savedInstanceState);
        // Called after super so the base view setup is done first. This triggers onViewChanged,
        // which binds the view fields.
        lifecycleHelper.notifyViewChanged(this);
    }

    /**
     * Runs once per notifyViewChanged. Each lookup goes through this.findViewById, so it returns
     * null when the id is absent from rootView. A cast fails with ClassCastException if a view of
     * another type has that id.
     */
    @Override
    public void onViewChanged(final HasViews finder) {
        // Each field takes the view of the id on its own line. The field names do not follow the
        // id names, so match them id by id when the layout changes.
        helpView = finder.findViewById(R.id.loading_image);
        menuView = (MenuView) finder.findViewById(R.id.menu_view);
        soundSettings = (LinearLayout) finder.findViewById(R.id.sound_settings);
        playButton = (Button) finder.findViewById(R.id.answer_player_play);
        volumeBar = (SeekBar) finder.findViewById(R.id.volume_bar);
        circleImage = (ImageView) finder.findViewById(R.id.slide_button);
        pauseButton = (Button) finder.findViewById(R.id.answer_player_pause);
        questionPanel = (RelativeLayout) finder.findViewById(R.id.puzzle_panel);
        container = (LinearLayout) finder.findViewById(R.id.validate_panel);
        loadingLayout = (LinearLayout) finder.findViewById(R.id.statement_container);
        panel = (RelativeLayout) finder.findViewById(R.id.audio_buttons);
        progressBar = (ProgressBar) finder.findViewById(R.id.puzzle_progress_bar);
        board = (RelativeLayout) finder.findViewById(R.id.container);
        statementText = (TextView) finder.findViewById(R.id.statement_text);
        contentLayout = (RelativeLayout) finder.findViewById(R.id.puzzle_parent);
        validateButton = (Button) finder.findViewById(R.id.validate_button);
        optionButton = (RelativeLayout) finder.findViewById(R.id.btn_option);
        image = (ImageView) finder.findViewById(R.id.statement_image);
        thumbnail = (ImageView) finder.findViewById(R.id.custom_background);
        keyboardHelper = (CustomKeyboardView) finder.findViewById(R.id.keyboardview);
        answerPanel = finder.findViewById(R.id.question_panel);
        loadingAudio = (ProgressBar) finder.findViewById(R.id.loading_audio);
        {
            // The validate_button view is also bound to validateButton above, and its click runs
            // handleExit.
            final View view = finder.findViewById(R.id.validate_button);
            // Each listener is set only if its id exists in the inflated layout. A missing view is
            // skipped without error.
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        handleExit();
                    }
                });
            }
        }

        {
            // refresh_button and home_button have no field here and only receive listeners.
            final View view = finder.findViewById(R.id.refresh_button);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        resetPieces();
                    }
                });
            }
        }

        {
            final View view = finder.findViewById(R.id.home_button);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        goHome();
                    }
                });
            }
        }

        {
            // btn_option is also bound to optionButton above, and a click on it opens the options.
            final View view = finder.findViewById(R.id.btn_option);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        showOptions();
                    }
                });
            }
        }

        {
            // The play and pause buttons get separate handlers: play calls toggleAudio, and pause
            // calls stopAudio.
            final View view = finder.findViewById(R.id.answer_player_play);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        toggleAudio();
                    }
                });
            }
        }

        {
            final View view = finder.findViewById(R.id.answer_player_pause);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        stopAudio();
                    }
                });
            }
        }

        // Called last, once every field and click listener above is in place.
        onPuzzleReady();
    }

    /**
     * Example: setProgressVisible(true) followed by setProgressVisible(false) from a worker thread
     * queues two runnables, so the base method receives true and then false, in that order.
     */
    @Override
    public void setProgressVisible(final boolean loading) {
        // Always posted, even from the main thread, so the base call runs after this method
        // returns rather than before. Posted calls run in the order they were made.
        handler.post(new Runnable() {
            public void run() {
                PuzzleCheckScreen_.super.setProgressVisible(loading);
            }
        });
    }

    @Override
    public void setResourceBitmap(final Bitmap bitmap) {
        // Like the other posting overrides below, this may be called from any thread. The argument
        // is captured as passed.
        handler.post(new Runnable() {
            public void run() {
                PuzzleCheckScreen_.super.setResourceBitmap(bitmap);
            }
        });
    }

    /**
     * There is no argument to capture. The base animation starts after any messages already queued
     * on the main looper.
     */
    @Override
    public void playFeedbackAnimation() {
        handler.post(new Runnable() {
            public void run() {
                PuzzleCheckScreen_.super.playFeedbackAnimation();
            }
        });
    }

    @Override
    public void finishTask() {
        // Also deferred, so code after a finishTask call still runs before the base finishTask
        // does.
        handler.post(new Runnable() {
            public void run() {
                PuzzleCheckScreen_.super.finishTask();
            }
        });
    }

    @Override
    public void colorResults() {
        // The base colorResults runs on the main thread even when the call comes from another
        // thread.
        handler.post(new Runnable() {
            public void run() {
                PuzzleCheckScreen_.super.colorResults();
            }
        });
    }

    @Override
    public void setPictureBitmap(final Bitmap bitmap) {
        // setPictureBitmap and setResourceBitmap share one handler, so their bitmaps reach the
        // base methods in the order of the calls.
        handler.post(new Runnable() {
            public void run() {
                PuzzleCheckScreen_.super.setPictureBitmap(bitmap);
            }
        });
    }

    @Override
    public void resetOverlays() {
        // Runs on the main thread after any earlier posted bitmap or progress update.
        handler.post(new Runnable() {
            public void run() {
                PuzzleCheckScreen_.super.resetOverlays();
            }
        });
    }

    @Override
    public void setBackgroundFromAsset(final AssetFileDescriptor descriptor) {
        // The base implementation runs on a BackgroundExecutor thread, not the caller's, so this
        // method returns before the asset is read.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    PuzzleCheckScreen_.super.setBackgroundFromAsset(descriptor);
                } catch (final Throwable t) {
                    // Failures are handed to the default uncaught exception handler instead of
                    // escaping execute.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
                }
            }
        });
    }

    @Override
    public void setImageFromAsset(final AssetFileDescriptor descriptor) {
        // Same background dispatch and error reporting as setBackgroundFromAsset.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    PuzzleCheckScreen_.super.setImageFromAsset(descriptor);
                } catch (final Throwable t) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
                }
            }
        });
    }
}

package com.ixtavio.android.children.view.puzzle.coloring;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ixtavio.android.children.service.CachedResourceService;
import com.ixtavio.android.children.service.CachedRewardService;
import com.ixtavio.android.children.service.FolderServiceProvider;
import com.ixtavio.android.children.view.SharedSoundPlayer;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds views, click handlers and services into PuzzleCheckScreen. UI updates are rerouted to the
 * main thread, and asset loading to BackgroundExecutor.
 */
public final class PuzzleCheckScreen_ extends PuzzleCheckScreen implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();
    private android.view.View rootView;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    private android.os.Handler handler = new Handler(Looper.getMainLooper());

	 @Override 
	     public void onCreate(Bundle savedInstanceState) {
		     // Installs this fragment's notifier while services are set up, so the listener
		     // registered in initServices lands on lifecycleHelper. The previous notifier is put
		     // back afterwards.
		     final OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
		     // Runs before super.onCreate, so the base class already sees every service field set.
		     initServices(savedInstanceState);
		     super.onCreate(savedInstanceState);
		     OnViewChangedNotifier.replaceNotifier(previousHelper);
		     } 
    @Override
    public android.view.View findViewById(int id) {
        // Returns null until onCreateView has produced a root view.
        return (rootView == null ? null : rootView.findViewById(id));
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the puzzle layout when the base class builds no view. It is not
        // attached to the container here, because the fragment machinery does that.
        if (rootView == null) {
            rootView = inflater.inflate(mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R.layout.teaching_material_puzzle, container, false);
        }
        return rootView;
    }
	 
	 /**
	  * Needs an attached activity: every service and the version string are fetched through
	  * getActivity().
	  */
	 private void initServices(final Bundle savedInstanceState) 	 {      
		   OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this); 
		   version =  getActivity().getResources().getString(mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R.string.txt_version);
		   assetService = com.ixtavio.android.children.service.ScheduleService_.getInstance(getActivity());
		   soundPlayer = SharedSoundPlayer.getInstance(getActivity());
		   scheduleService = CachedRewardService.getInstance(getActivity());
		   eventManager = com.ixtavio.android.children.application.event.EventBus.getInstance(getActivity());
		   folderService = FolderServiceProvider.getInstance(getActivity());
		   trackingService  = com.ixtavio.android.children.service.TrackingService.getInstance(getActivity());
		   puzzleService = com.ixtavio.android.children.service.PuzzleService.getInstance(getActivity());
		   resourceService = CachedResourceService.getInstance(getActivity());
		   settingsService = com.ixtavio.android.children.service.CourseServiceProvider.getInstance(getActivity());  
	 }

    @Override
    public void onViewCreated(final android.view.View view, final android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super so the base view setup is done first. This triggers onViewChanged,
        // which binds the view fields.
        lifecycleHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(final HasViews finder) {
        helpView = finder.findViewById(mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R.id.loading_image);
        menuView = (com.ixtavio.android.children.view.MenuView) finder.findViewById(mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R.id.menu_view);
        soundSettings = (android.widget.LinearLayout) finder.findViewById(mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R.id.sound_settings);
        playButton = (android.widget.Button) finder.findViewById(mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R.id.answer_player_play);
        volumeBar = (android.widget.SeekBar) finder.findViewById(mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R.id.volume_bar);
        circleImage = (android.widget.ImageView) finder.findViewById(mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R.id.slide_button);
        pauseButton = (android.widget.Button) finder.findViewById(mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R.id.answer_player_pause);
        questionPanel = (android.widget.RelativeLayout) finder.findViewById(mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R.id.puzzle_panel);
        container = (android.widget.LinearLayout) finder.findViewById(mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R.id.validate_panel);
        loadingLayout = (android.widget.LinearLayout) finder.findViewById(mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R.id.statement_container);
        panel = (android.widget.RelativeLayout) finder.findViewById(mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R.id.audio_buttons);
        progressBar = (android.widget.ProgressBar) finder.findViewById(mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R.id.puzzle_progress_bar);
        board = (android.widget.RelativeLayout) finder.findViewById(mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R.id.container);
        statementText = (android.widget.TextView) finder.findViewById(mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R.id.statement_text);
        contentLayout = (android.widget.RelativeLayout) finder.findViewById(mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R.id.puzzle_parent);
        validateButton = (android.widget.Button) finder.findViewById(mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R.id.validate_button);
        optionButton = (android.widget.RelativeLayout) finder.findViewById(mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R.id.btn_option);
        image = (android.widget.ImageView) finder.findViewById(mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R.id.statement_image);
        thumbnail = (android.widget.ImageView) finder.findViewById(mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R.id.custom_background);
        keyboardHelper = (com.ixtavio.android.children.view.CustomKeyboardView) finder.findViewById(mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R.id.keyboardview);
        answerPanel = finder.findViewById(mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R.id.question_panel);
        loadingAudio = (android.widget.ProgressBar) finder.findViewById(mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R.id.loading_audio);
        {
            final android.view.View view = finder.findViewById(mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R.id.validate_button);
            // Each listener is set only if its id exists in the inflated layout. A missing view is
            // skipped without error.
            if (view != null) {
                view.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(android.view.View view) {
                        handleExit();
                    }
                });
            }
        }

        {
            final android.view.View view = finder.findViewById(mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R.id.refresh_button);
            if (view != null) {
                view.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(android.view.View view) {
                        resetPieces();
                    }
                });
            }
        }

        {
            final android.view.View view = finder.findViewById(mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R.id.home_button);
            if (view != null) {
                view.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(android.view.View view) {
                        goHome();
                    }
                });
            }
        }

        {
            final android.view.View view = finder.findViewById(mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R.id.btn_option);
            if (view != null) {
                view.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(android.view.View view) {
                        showOptions();
                    }
                });
            }
        }

        {
            final android.view.View view = finder.findViewById(mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R.id.answer_player_play);
            if (view != null) {
                view.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(android.view.View view) {
                        toggleAudio();
                    }
                });
            }
        }

        {
            final android.view.View view = finder.findViewById(mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R.id.answer_player_pause);
            if (view != null) {
                view.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(android.view.View view) {
                        stopAudio();
                    }
                });
            }
        }

        // Called last, once every field and click listener above is in place.
        onPuzzleReady();
    }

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
    public void setResourceBitmap(final android.graphics.Bitmap bitmap) {
        // Like the other posting overrides below, this may be called from any thread. The argument
        // is captured as passed.
        handler.post(new Runnable() {
            public void run() {
                PuzzleCheckScreen_.super.setResourceBitmap(bitmap);
            }
        });
    }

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
        handler.post(new Runnable() {
            public void run() {
                PuzzleCheckScreen_.super.finishTask();
            }
        });
    }

    @Override
    public void colorResults() {
        handler.post(new Runnable() {
            public void run() {
                PuzzleCheckScreen_.super.colorResults();
            }
        });
    }

    @Override
    public void setPictureBitmap(final android.graphics.Bitmap bitmap) {
        handler.post(new Runnable() {
            public void run() {
                PuzzleCheckScreen_.super.setPictureBitmap(bitmap);
            }
        });
    }

    @Override
    public void resetOverlays() {
        handler.post(new Runnable() {
            public void run() {
                PuzzleCheckScreen_.super.resetOverlays();
            }
        });
    }

    @Override
    public void setBackgroundFromAsset(final android.content.res.AssetFileDescriptor descriptor) {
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
    public void setImageFromAsset(final android.content.res.AssetFileDescriptor descriptor) {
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

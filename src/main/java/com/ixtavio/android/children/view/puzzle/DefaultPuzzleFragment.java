/*
 * Completes PuzzleFragment's setup in lifecycle order. onCreate makes this instance's notifier
 * current, registers itself and looks up each service through its getInstance with the activity.
 * onCreateView keeps or inflates the root view. onViewCreated then fires the notifier, whose
 * callback binds every view field, attaches the click listeners and only then calls onPuzzleReady.
 * Overridden UI methods post the parent's implementation to the main looper, colorResults runs
 * inline when already on it, and the two asset loaders run the parent's method on
 * BackgroundExecutor.
 */
package com.ixtavio.android.children.view.puzzle;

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

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import com.ixtavio.android.children.application.event.EventBus;
import com.ixtavio.android.children.service.ScheduleService_;
import com.ixtavio.android.children.service.CachedResourceService;
import com.ixtavio.android.children.service.CachedRewardService;
import com.ixtavio.android.children.service.PuzzleService;
import com.ixtavio.android.children.service.FolderServiceProvider;
import com.ixtavio.android.children.service.CourseServiceProvider;
import com.ixtavio.android.children.service.TrackingService;
import com.ixtavio.android.children.view.CustomKeyboardView;
import com.ixtavio.android.children.view.MenuView;
import com.ixtavio.android.children.view.SharedSoundPlayer;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

/**
 * Binds views and services for PuzzleFragment and sends each override to a fixed thread: view
 * updates go through the main looper, and asset loading goes through BackgroundExecutor.
 */
public final class DefaultPuzzleFragment extends PuzzleFragment implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier, current only while onCreate runs, so notifyViewChanged in
     * onViewCreated reaches just the listeners registered during this fragment's creation.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    /**
     * Created at construction on the main looper. Runnables posted from one thread run in the
     * order they were posted, so an updateView followed by finishTask from the same worker keeps
     * that order.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Set by onCreateView and read by findViewById, which resolves every binding in onViewChanged
     * against it.
     */
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
	// The notifier swap must surround super.onCreate. Listeners registered during creation,
	// including this one in initServices, then land on this instance's notifier. The previous
	// notifier is put back afterwards.
	OnViewChangedNotifier notifierOld = OnViewChangedNotifier.replaceNotifier(notifier);
	// Services are assigned first so they are already set when super.onCreate runs.
	initServices(savedInstanceState);
	super.onCreate(savedInstanceState);
	OnViewChangedNotifier.replaceNotifier(notifierOld);
    }

    @Override
    public View findViewById(int id)
    {
	// Returns null until onCreateView has stored rootView, so lookups made earlier yield null
	// instead of throwing.
	return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
	// The parent's view takes precedence; the puzzle layout is inflated only when the parent
	// returns null. attachToRoot is false because the fragment manager attaches the view itself.
	rootView = super.onCreateView(inflater, container, savedInstanceState);
	if (rootView == null)
	    rootView = inflater.inflate(R.layout.teaching_material_puzzle, container, false);
	return rootView;
    }

    /**
     * Must run while this instance's notifier is current, because the registration goes to
     * whichever notifier is current at that moment. getActivity must already return the attached
     * activity, which holds by the time onCreate runs.
     */
    private void initServices(Bundle savedInstanceState)
    {
	OnViewChangedNotifier.registerOnViewChangedListener(this);
	version = getActivity().getResources().getString(R.string.txt_version);
	resourceService = CachedResourceService.getInstance(getActivity());
	rewardService = CachedRewardService.getInstance(getActivity());
	trackingService = TrackingService.getInstance(getActivity());
	courseService = CourseServiceProvider.getInstance(getActivity());
	scheduleService = ScheduleService_.getInstance(getActivity());
	soundPlayer = SharedSoundPlayer.getInstance(getActivity());
	puzzleService = PuzzleService.getInstance(getActivity());
	folderService = FolderServiceProvider.getInstance(getActivity());
	eventManager = EventBus.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
	super.onViewCreated(view, savedInstanceState);
	// Runs onViewChanged on every listener registered on notifier during onCreate. Fields are
	// therefore bound only after super.onViewCreated has completed.
	notifier.notifyViewChanged(this);
    }

    /**
     * The notifier passes this fragment as sourceView, so each lookup goes through the
     * findViewById override above and searches rootView.
     */
    @Override
    public void onViewChanged(HasViews sourceView)
    {
	// Any id missing from the layout leaves its field null, since a cast of null succeeds.
	volumeBar = (SeekBar) sourceView.findViewById(R.id.volume_bar);
	circleImage = (ImageView) sourceView.findViewById(R.id.slide_button);
	pauseButton = (Button) sourceView.findViewById(R.id.answer_player_pause);
	progressBar = (ProgressBar) sourceView.findViewById(R.id.puzzle_progress_bar);
	loadingLayout = (LinearLayout) sourceView.findViewById(R.id.statement_container);
	helpView = sourceView.findViewById(R.id.loading_image);
	questionPanel = (RelativeLayout) sourceView.findViewById(R.id.puzzle_panel);
	optionButton = (RelativeLayout) sourceView.findViewById(R.id.btn_option);
	keyboardHelper = (CustomKeyboardView) sourceView.findViewById(R.id.keyboardview);
	soundSettings = (LinearLayout) sourceView.findViewById(R.id.sound_settings);
	answerPanel = sourceView.findViewById(R.id.question_panel);
	playButton = (Button) sourceView.findViewById(R.id.answer_player_play);
	loadingAudio = (ProgressBar) sourceView.findViewById(R.id.loading_audio);
	menuView = (MenuView) sourceView.findViewById(R.id.menu_view);
	contentLayout = (RelativeLayout) sourceView.findViewById(R.id.puzzle_parent);
	validateButton = (Button) sourceView.findViewById(R.id.validate_button);
	board = (RelativeLayout) sourceView.findViewById(R.id.container);
	container = (LinearLayout) sourceView.findViewById(R.id.validate_panel);
	panel = (RelativeLayout) sourceView.findViewById(R.id.audio_buttons);
	image = (ImageView) sourceView.findViewById(R.id.statement_image);
	thumbnail = (ImageView) sourceView.findViewById(R.id.custom_background);
	statementText = (TextView) sourceView.findViewById(R.id.statement_text);

	{
	    // A click listener is attached only when the view exists in the layout; otherwise that
	    // button does nothing.
	    View view = sourceView.findViewById(R.id.answer_player_play);
	    if (view != null)
	    {
		view.setOnClickListener(new View.OnClickListener()
		{
		    @Override
		    public void onClick(View view)
		    {
			toggleAudio();
		    }
		});
	    }
	}

	{
	    // Each lookup sits in its own brace block so the local name view can be reused for every
	    // button.
	    View view = sourceView.findViewById(R.id.home_button);
	    if (view != null)
	    {
		view.setOnClickListener(new View.OnClickListener()
		{
		    @Override
		    public void onClick(View view)
		    {
			goHome();
		    }
		});
	    }
	}

	{
	    View view = sourceView.findViewById(R.id.refresh_button);
	    if (view != null)
	    {
		view.setOnClickListener(new View.OnClickListener()
		{
		    @Override
		    public void onClick(View view)
		    {
			resetPieces();
		    }
		});
	    }
	}

	{
	    // The validate button is wired to handleExit; no other handler is attached to it here.
	    View view = sourceView.findViewById(R.id.validate_button);
	    if (view != null)
	    {
		view.setOnClickListener(new View.OnClickListener()
		{
		    @Override
		    public void onClick(View view)
		    {
			handleExit();
		    }
		});
	    }
	}

	{
	    View view = sourceView.findViewById(R.id.answer_player_pause);
	    if (view != null)
	    {
		view.setOnClickListener(new View.OnClickListener()
		{
		    @Override
		    public void onClick(View view)
		    {
			stopAudio();
		    }
		});
	    }
	}

	{
	    View view = sourceView.findViewById(R.id.btn_option);
	    if (view != null)
	    {
		view.setOnClickListener(new View.OnClickListener()
		{
		    @Override
		    public void onClick(View view)
		    {
			showOptions();
		    }
		});
	    }
	}

	// Called last so every field and click listener is already bound.
	onPuzzleReady();
    }

    @Override
    public void updateView(final boolean validate)
    {
	// Posting to the main looper lets background threads, such as the asset tasks below, call this
	// method. The call always runs later, even from the UI thread, so callers must not expect the
	// effect on return.
	uiHandler.post(new Runnable()
	{

	    @Override
	    public void run()
	    {
		// The qualified super is needed: an unqualified updateView inside the runnable would call
		// this override again and repost forever.
		DefaultPuzzleFragment.super.updateView(validate);
	    }
	});
    }

    @Override
    public void finishTask()
    {
	// Same main-thread posting as updateView.
	uiHandler.post(new Runnable()
	{

	    @Override
	    public void run()
	    {
		DefaultPuzzleFragment.super.finishTask();
	    }
	});
    }

    /**
     * Posted like the methods above; playFeedbackAnimation never runs inline, even on the main
     * thread.
     */
    @Override
    public void playFeedbackAnimation()
    {
	uiHandler.post(new Runnable()
	{

	    @Override
	    public void run()
	    {
		DefaultPuzzleFragment.super.playFeedbackAnimation();
	    }
	});
    }

    /**
     * The runnable captures nothing, so the parent reads the fragment's fields when it runs, not
     * when this method was called.
     */
    @Override
    public void resetOverlays()
    {
	uiHandler.post(new Runnable()
	{

	    @Override
	    public void run()
	    {
		DefaultPuzzleFragment.super.resetOverlays();
	    }
	});
    }

    /**
     * The bitmap reference is captured now and handed to the parent only when the main looper runs
     * the runnable.
     */
    @Override
    public void setPictureBitmap(final Bitmap bitmap)
    {
	uiHandler.post(new Runnable()
	{

	    @Override
	    public void run()
	    {
		DefaultPuzzleFragment.super.setPictureBitmap(bitmap);
	    }
	});
    }

    @Override
    public void setResourceBitmap(final Bitmap bitmap)
    {
	uiHandler.post(new Runnable()
	{

	    @Override
	    public void run()
	    {
		DefaultPuzzleFragment.super.setResourceBitmap(bitmap);
	    }
	});
    }

    @Override
    public void colorResults()
    {
	// On the main thread the results are coloured at once, since checkAnswers reads the outcome
	// right after this call.
	if (Thread.currentThread() == Looper.getMainLooper().getThread())
	{
	    DefaultPuzzleFragment.super.colorResults();
	    // Returning here keeps the posted branch below from colouring the results a second time.
	    return;
	}
	// From any other thread the colouring is posted, so it has not happened when this method
	// returns.
	uiHandler.post(new Runnable()
	{

	    @Override
	    public void run()
	    {
		DefaultPuzzleFragment.super.colorResults();
	    }
	});
    }

    @Override
    public void setBackgroundFromAsset(final AssetFileDescriptor backgroundAsset)
    {
	// The parent method runs on a background thread with zero delay, and this method returns
	// before it finishes.
	BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
	{

	    @Override
	    public void execute()
	    {
		try
		{
		    DefaultPuzzleFragment.super.setBackgroundFromAsset(backgroundAsset);
		} catch (Throwable ex)
		{
		    // Any Throwable, errors included, is passed to the default uncaught-exception handler
		    // so a failure inside the task is not lost silently.
		    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), ex);
		}
	    }
	});
    }

    /**
     * Like setBackgroundFromAsset, this queues a separate task and returns before the picture
     * asset is loaded.
     */
    @Override
    public void setImageFromAsset(final AssetFileDescriptor pictureAsset)
    {
	BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
	{

	    @Override
	    public void execute()
	    {
		try
		{
		    DefaultPuzzleFragment.super.setImageFromAsset(pictureAsset);
		} catch (Throwable ex)
		{
		    // Failures take the same route to the default uncaught-exception handler as in the
		    // background task above.
		    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), ex);
		}
	    }
	});
    }
}

/*
 * Completes DrawingPuzzleScreen's setup in lifecycle order. onCreate makes the lifecycle notifier
 * current so that initServices registers this fragment on it. onCreateView keeps the parent's view
 * or inflates the drawing layout. onViewCreated then fires the notifier, and onViewChanged binds
 * the shared fields plus drawingView, attaches click listeners, mostly through small helper
 * classes, and calls onPuzzleReady. UI overrides always post to the main looper, even from the
 * main thread. Asset loaders queue background tasks, which reach the base implementation through
 * the static callSuper bridges.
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
import com.ixtavio.android.children.view.point.tool.DrawingView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

/**
 * Binds views, services and listeners for the drawing puzzle. UI updates are posted to the main
 * thread, and asset work goes to a background executor.
 */
public final class DrawingPuzzleScreen_ extends DrawingPuzzleScreen implements HasViews, OnViewChangedListener
{

	/**
	 * Per-instance notifier, so notifyViewChanged in onViewCreated reaches only this fragment's
	 * registrations.
	 */
	private final OnViewChangedNotifier lifecycle = new OnViewChangedNotifier();
	/**
	 * Stored by onCreateView, and searched by findViewById for every binding in onViewChanged.
	 */
	private View rootView;

	/**
	 * Bound to the main looper so posted runnables touch views on the UI thread, whichever thread
	 * calls in.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * These static bridges let helper tasks and runnables reach the private super-call wrappers
	 * below.
	 */
	static void callSuperSetBackgroundFromAsset(final DrawingPuzzleScreen_ fragment, final AssetFileDescriptor descriptor)
	{
		// Going through the private wrapper reaches super.setBackgroundFromAsset. Calling
		// fragment.setBackgroundFromAsset here would queue yet another background task and never
		// load the asset.
		fragment.superSetBackgroundFromAsset(descriptor);
	}

	static void callSuperSetPictureBitmap(final DrawingPuzzleScreen_ fragment, final Bitmap bitmap)
	{
		fragment.superSetPictureBitmap(bitmap);
	}

	static void callSuperSetProgressVisible(final DrawingPuzzleScreen_ fragment, final boolean loading)
	{
		fragment.superSetProgressVisible(loading);
	}

	static void callSuperSetImageFromAsset(final DrawingPuzzleScreen_ fragment, final AssetFileDescriptor descriptor)
	{
		fragment.superSetImageFromAsset(descriptor);
	}

	static void callSuperSetResourceBitmap(final DrawingPuzzleScreen_ fragment, final Bitmap bitmap)
	{
		fragment.superSetResourceBitmap(bitmap);
	}

	static void callSuperResetOverlays(final DrawingPuzzleScreen_ fragment)
	{
		fragment.superResetOverlays();
	}

	/**
	 * Used by FinishTaskRunnable. Like the other bridges, it skips the posting override so the
	 * base behaviour runs once.
	 */
	static void callSuperFinishTask(final DrawingPuzzleScreen_ fragment)
	{
		fragment.superFinishTask();
	}

	/**
	 * Used by FeedbackAnimationRunnable on the main looper.
	 */
	static void callSuperPlayFeedbackAnimation(final DrawingPuzzleScreen_ fragment)
	{
		fragment.superPlayFeedbackAnimation();
	}

	/**
	 * Used by ColorResultsRunnable on the main looper.
	 */
	static void callSuperColorResults(final DrawingPuzzleScreen_ fragment)
	{
		fragment.superColorResults();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		// The notifier swap must wrap both calls. initServices registers this fragment as a
		// listener with whichever notifier is current, so moving it outside the swap sends the
		// registration elsewhere.
		final OnViewChangedNotifier previousLifecycle = OnViewChangedNotifier.replaceNotifier(lifecycle);
		initServices(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousLifecycle);
	}

	@Override
	public View findViewById(int id) {
		// Returns null until onCreateView has stored the root view.
		return rootView == null ? null : rootView.findViewById(id);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		// A non-null view from the superclass is kept as it is, and the drawing layout is not
		// inflated.
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		// Inflates the drawing layout only when the superclass supplied no view.
		return rootView == null ? (rootView = inflater.inflate(R.layout.teaching_material_puzzle_drawing, container, false)) : rootView;
	}

	private void initServices(final Bundle arguments)
	{
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Needs an attached activity, because every service lookup below goes through
        // getActivity().
        version = getActivity().getResources().getString(R.string.txt_version);
        trackingService = TrackingService.getInstance(getActivity());
        folderService = FolderServiceProvider.getInstance(getActivity());
        resourceService = CachedResourceService.getInstance(getActivity());
        courseService = CourseServiceProvider.getInstance(getActivity());
        puzzleService = PuzzleService.getInstance(getActivity());
        rewardService = CachedRewardService.getInstance(getActivity());
        eventManager = EventBus.getInstance(getActivity());
        scheduleService = ScheduleService_.getInstance(getActivity());
        soundPlayer = SharedSoundPlayer.getInstance(getActivity());
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState)
	{
		// The base onViewCreated completes with fields still unbound; they are set only by the
		// notification that follows.
		super.onViewCreated(view, savedInstanceState);
		// Bindings run after the base onViewCreated, fired through this fragment's own notifier.
		lifecycle.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(final HasViews viewFinder)
	{
        this.playButton = (Button) viewFinder.findViewById(R.id.answer_player_play);
        this.container = (LinearLayout) viewFinder.findViewById(R.id.validate_panel);
        this.menuView = (MenuView) viewFinder.findViewById(R.id.menu_view);
        this.circleImage = (ImageView) viewFinder.findViewById(R.id.slide_button);
        this.soundSettings = (LinearLayout) viewFinder.findViewById(R.id.sound_settings);
        this.volumeBar = (SeekBar) viewFinder.findViewById(R.id.volume_bar);
        this.keyboardHelper = (CustomKeyboardView) viewFinder.findViewById(R.id.keyboardview);
        this.contentLayout = (RelativeLayout) viewFinder.findViewById(R.id.puzzle_parent);
        this.panel = (RelativeLayout) viewFinder.findViewById(R.id.audio_buttons);
        this.answerPanel = viewFinder.findViewById(R.id.question_panel);
        this.pauseButton = (Button) viewFinder.findViewById(R.id.answer_player_pause);
        this.validateButton = (Button) viewFinder.findViewById(R.id.validate_button);
        this.image = (ImageView) viewFinder.findViewById(R.id.statement_image);
        this.loadingAudio = (ProgressBar) viewFinder.findViewById(R.id.loading_audio);
        this.thumbnail = (ImageView) viewFinder.findViewById(R.id.custom_background);
        this.helpView = viewFinder.findViewById(R.id.loading_image);
        this.statementText = (TextView) viewFinder.findViewById(R.id.statement_text);
        this.board = (RelativeLayout) viewFinder.findViewById(R.id.container);
        this.questionPanel = (RelativeLayout) viewFinder.findViewById(R.id.puzzle_panel);
        this.optionButton = (RelativeLayout) viewFinder.findViewById(R.id.btn_option);
        this.progressBar = (ProgressBar) viewFinder.findViewById(R.id.puzzle_progress_bar);
        this.loadingLayout = (LinearLayout) viewFinder.findViewById(R.id.statement_container);
        // drawingView is the one binding specific to this screen. Like the others, it stays null
        // if the layout lacks that id.
        drawingView = (DrawingView) viewFinder.findViewById(R.id.drawerView);
		// Each listener is set only when its view exists in the inflated layout, so a layout
		// without that button simply skips it.
		final View playButton = viewFinder.findViewById(R.id.answer_player_play);
		// These locals shadow the fields of the same names assigned above, so each check tests the
		// view just looked up, not the field.
		if (playButton != null)
		{
			// Only the play button uses an anonymous listener. The other buttons get named helper
			// classes that hold this fragment.
			playButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(final View view)
				{
					toggleAudio();
				}
			});
		}
		final View optionButton = viewFinder.findViewById(R.id.btn_option);
		if (optionButton != null)
		{
			optionButton.setOnClickListener(new OptionsClickListener(this));
		}
		final View refreshButton = viewFinder.findViewById(R.id.refresh_button);
		if (refreshButton != null)
		{
			refreshButton.setOnClickListener(new ResetPiecesClickListener(this));
		}
		final View pauseButton = viewFinder.findViewById(R.id.answer_player_pause);
		if (pauseButton != null)
		{
			pauseButton.setOnClickListener(new StopAudioClickListener(this));
		}
		final View validateButton = viewFinder.findViewById(R.id.validate_button);
		if (validateButton != null)
		{
			// The validate button runs handleExit through ExitClickListener; no other handler is
			// attached to it here.
			validateButton.setOnClickListener(new ExitClickListener(this));
		}
		final View homeButton = viewFinder.findViewById(R.id.home_button);
		if (homeButton != null)
		{
			// HomeClickListener takes an AbstractPuzzleFragment, which this fragment is, and calls
			// its goHome.
			homeButton.setOnClickListener(new HomeClickListener(this));
		}
		// Runs only after every view field and listener above is bound.
		onPuzzleReady();
	}

	@Override
	public void resetOverlays()
	{
		// These overrides defer the base behaviour to the main thread through handler. The call
		// returns before that work runs.
		handler.post(new ResetOverlaysRunnable(this));
	}

	@Override
	public void setPictureBitmap(final Bitmap bitmap)
	{
		handler.post(new BitmapUpdateRunnable(this, bitmap));
	}

	@Override
	public void finishTask()
	{
		// FinishTaskRunnable reaches super.finishTask through the bridge once the main looper runs
		// it.
		handler.post(new FinishTaskRunnable(this));
	}

	@Override
	public void setResourceBitmap(final Bitmap bitmap)
	{
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				// The qualified super is required, because plain super inside the anonymous class
				// would refer to Object.
				DrawingPuzzleScreen_.super.setResourceBitmap(bitmap);
			}
		});
	}

	@Override
	public void setProgressVisible(final boolean loading)
	{
		// Calls made from one thread run in posting order. For example, setProgressVisible(true)
		// then setProgressVisible(false) from a worker leaves the progress hidden, because the
		// last post wins.
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				DrawingPuzzleScreen_.super.setProgressVisible(loading);
			}
		});
	}

	@Override
	public void playFeedbackAnimation()
	{
		// FeedbackAnimationRunnable runs the base animation later on the main thread.
		handler.post(new FeedbackAnimationRunnable(this));
	}

	@Override
	public void colorResults()
	{
		// This posts even when already on the main thread, so the results are not yet coloured
		// when this call returns.
		handler.post(new ColorResultsRunnable(this));
	}

	@Override
	public void setBackgroundFromAsset(final AssetFileDescriptor descriptor)
	{
		// Asset work goes to BackgroundExecutor with zero delay instead of running on the caller's
		// thread.
		BackgroundExecutor.execute(new BackgroundFromAssetTask(this, "", 0, "", descriptor));
	}

	@Override
	public void setImageFromAsset(final AssetFileDescriptor descriptor)
	{
		// Same zero-delay background dispatch as setBackgroundFromAsset, with its own task and no
		// wait for completion.
		BackgroundExecutor.execute(new ImageFromAssetTask(this, "", 0, "", descriptor));
	}

	/**
	 * Private wrappers over the base implementations, reached only through the static callSuper
	 * methods above.
	 */
	private void superSetBackgroundFromAsset(final AssetFileDescriptor descriptor)
	{
		// super here is DrawingPuzzleScreen's method, not the override above, so it runs on the
		// calling thread. For the asset wrappers, that is the executor thread.
		super.setBackgroundFromAsset(descriptor);
	}

	private void superSetPictureBitmap(final Bitmap bitmap)
	{
		super.setPictureBitmap(bitmap);
	}

	private void superSetProgressVisible(final boolean loading)
	{
		super.setProgressVisible(loading);
	}

	private void superSetImageFromAsset(final AssetFileDescriptor descriptor)
	{
		super.setImageFromAsset(descriptor);
	}

	private void superSetResourceBitmap(final Bitmap bitmap)
	{
		super.setResourceBitmap(bitmap);
	}

	private void superResetOverlays()
	{
		super.resetOverlays();
	}

	private void superFinishTask()
	{
		super.finishTask();
	}

	private void superPlayFeedbackAnimation()
	{
		super.playFeedbackAnimation();
	}

	private void superColorResults()
	{
		super.colorResults();
	}
}

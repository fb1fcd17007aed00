/*
 * Runs one drag-and-place puzzle exercise on a board whose positions and sizes are given in
 * percent of the board. loadPuzzle splits the puzzle's pieces into holes (types 1 and 2) and the
 * other pieces. setupPuzzle starts only after both loadPuzzle and onPuzzleReady have run; it loads
 * the statement and hooks a layout listener on the board, and createPieces then places piece
 * components and hole views and groups linked holes. checkAnswers rebuilds correctIds and
 * puzzleCorrect from hole weights, rotations, text blanks and highlighted words, then colors the
 * result. After that it either leaves the pieces movable for another try or calls finishTask,
 * which records tracking, unlocks rewards and posts TASK_FINISHED.
 */
package com.ixtavio.android.children.view.puzzle;

import android.app.AlertDialog;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtavio.android.children.application.ApplicationMode;
import com.ixtavio.android.children.application.CapicoMobileApplication;
import com.ixtavio.android.children.application.event.EventBus;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Puzzle;
import com.ixtavio.android.children.util.QrResult;
import com.ixtavio.android.children.service.CourseService;
import com.ixtavio.android.children.service.FolderService;
import com.ixtavio.android.children.service.PuzzleService;
import com.ixtavio.android.children.service.ResourceService;
import com.ixtavio.android.children.service.RewardService;
import com.ixtavio.android.children.service.ScheduleService;
import com.ixtavio.android.children.service.TrackingService;
import com.ixtavio.android.children.ui.BitmapUtils;
import com.ixtavio.android.children.ui.ButtonAnimations;
import com.ixtavio.android.children.ui.HtmlText;
import com.ixtavio.android.children.ui.PuzzleUtils;
import com.ixtavio.android.children.view.Refreshable;
import com.ixtavio.android.children.view.TimeProgressView;
import com.ixtavio.android.children.view.base.BaseFragment;
import com.ixtavio.android.children.view.point.geometry.PixelPoint;
import com.ixtavio.android.children.view.puzzle.listeners.DialogResponseListener;
import com.ixtavio.android.children.view.puzzle.listeners.PieceToggleListener;
import com.ixtavio.android.children.view.puzzle.listeners.PieceTouchListener;
import com.ixtavio.android.children.view.question.component.factories.AnswerViewFactory;
import com.ixtavio.android.children.view.question.component.factories.Blank;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.PieceLite;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.PuzzleLite;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.ResourceLite;
import com.ixtavio.lms.app.mobile.shared.tracking.TrackingPuzzle;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Subclasses supply setupViews and setupLayout; checkAnswers calls setupLayout after the group
 * weights are checked and before the pieces are evaluated.
 */
public abstract class AbstractPuzzleFragment extends BaseFragment {

	protected ImageView image;
	protected RelativeLayout board;
	protected TextView statementText;
	protected RelativeLayout panel;
	protected RelativeLayout questionPanel;
	protected LinearLayout container;
	protected View helpView;
	protected TimeProgressView timeProgress;
	protected ImageView circleImage;

	protected PuzzleService puzzleService;
	protected TrackingService trackingService;
	protected ResourceService resourceService;
	protected RewardService rewardService;
	protected CourseService courseService;
	protected FolderService folderService;
	protected ScheduleService scheduleService;

	protected PuzzleLite puzzle;
	/**
	 * Non-hole pieces in depth order. Component i of pieceComponents belongs to piece i here, and
	 * indexOf on this list is used to find a piece's component.
	 */
	protected ArrayList<PieceLite> pieces;
	/**
	 * Holes, that is pieces of type 1 or 2; type 2 holes are text blanks.
	 */
	protected ArrayList<PieceLite> answerPieces;
	protected List<PieceComponent> pieceComponents;
	protected Bitmap bitmap;
	/**
	 * Hole views and toggle views of type 4 pieces, keyed by piece id; colorResults and
	 * colorPiecesByWeight look views up here.
	 */
	protected Map<Long, View> pieceViews;
	/**
	 * Ids judged correct during the current check. It is rebuilt by each checkAnswers, so it is
	 * only meaningful after one has run.
	 */
	protected Set<Long> correctIds;
	protected Uri audioUri;
	protected boolean hasAudio;
	protected List<Blank> blanks;
	/**
	 * Null until the first checkAnswers, and isPuzzleCorrect unboxes it.
	 */
	protected Boolean puzzleCorrect;
	/**
	 * setupPuzzle does its work only when both flags are true and the fragment is added.
	 */
	protected boolean dataLoaded;
	protected boolean puzzleLoaded;
	// Board dimensions
	protected PixelPoint boardSize;
	// Linked pieces
	protected List<Set<PieceLite>> pieceGroups;
	/**
	 * Set when the puzzle has weighted-word pieces, which count as answered without any input.
	 */
	public boolean answered;
	protected boolean hasWeightedPieces;
	// Weights collected by each hole
	protected Map<Long, Integer> pieceWeights = new HashMap<Long, Integer>();
	/**
	 * Number of the attempt now being checked. checkAnswers raises it after each check.
	 */
	protected int attemptCount = 1;
	
	// Random positions
	protected final List<QrResult<Double, Double>> randomPositions = new ArrayList<QrResult<Double, Double>>();
	// Whether the pieces can still be moved
	public boolean interactive = true;
	protected ProgressBar progressBar;
	protected LinearLayout loadingLayout;
	protected ImageView thumbnail;
	protected RelativeLayout contentLayout;
	protected final String logTag = this.toString();
	
	protected boolean locked = false;

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		// The piece list is kept across recreation so onCreate can restore it.
		outState.putSerializable("pieces", pieces);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// On restore the timing starts over.
			startTime = System.currentTimeMillis();
			pieces = (ArrayList<PieceLite>) savedInstanceState.getSerializable("pieces");
		}
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	public abstract void setupViews();

	public abstract void setupLayout();

	@Override
	public void onDestroy() {
		super.onDestroy();
		// An end time already set by buildTrackingPuzzle is kept.
		if (endTime == 0) {
			endTime = System.currentTimeMillis();
		}
		eventManager.unregister(this);
		soundPlayer.release();
	}

	public void loadPuzzle(final PuzzleLite puzzle) {
		// A null puzzle leaves every field unchanged.
		if (puzzle != null) {
			startTime = System.currentTimeMillis();
			this.puzzle = puzzle;
			material = puzzle;
			// Lists restored in onCreate are kept and added to, not replaced.
			if (pieces == null) {
				pieces = new ArrayList<PieceLite>();
			}
			if (answerPieces == null) {
				answerPieces = new ArrayList<PieceLite>();
			}

			for (final PieceLite piece : puzzle.getPieces()) {

				// Pieces of type 6 or 7 hold words to highlight, so the puzzle is checked by
				// checkWeightedPieces and needs no typed answer.
				if (piece.getType() == 6 || piece.getType() == 7) {
					hasWeightedPieces = true;
					answered = true;
				}

				if (piece.getType() == 1 || piece.getType() == 2) {
					answerPieces.add(piece);

					Log.i(logTag, "piece : id " + piece.getPuzzleId() + " , type " + piece.getType() + " , name " + piece.getName()
							+ " , moveAllowed " + piece.getMoveAllowed() + ", shape " + piece.getShape());

				} else {
					pieces.add(piece);
				}
			}

			// Tri des pièces
			Collections.sort(pieces, new PuzzleUtils.DepthOrderComparator());

			// dataLoaded is set false here, so the board is built only when onPuzzleReady runs
			// after this call.
			puzzleLoaded = true;
			dataLoaded = false;
			setupPuzzle();

		}
	}

	@Override
	public void onStart() {
		super.onStart();
		final com.google.android.gms.a.d t = ((CapicoMobileApplication) getActivity().getApplication()).getTracker();
		t.a("/Puzzle");
		t.a(new com.google.android.gms.a.b_2.a_2().a());
	}

	@Override
	public void onPlaybackChanged() {
		updatePlaybackControls();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		if (pieceComponents != null) {
			for (final PieceComponent v : pieceComponents) {
				v.recycleBitmap();
			}
		}
	}

	/**
	 * Converts a percentage position on the puzzle board into pixel coordinates
	 */
	public PixelPoint toBoardPoint(final double x, final double y) {
		// Percent to pixels, truncated. With an 800 x 600 board, (25, 50) gives (200, 300).
		return new PixelPoint((int) ((boardSize.x * x) / 100), (int) ((boardSize.y * y) / 100));
	}

	protected void setupPuzzle() {

		if (this.isAdded() && puzzleLoaded && dataLoaded) {

			// A try count of 1 or no count shows no notice.
			if (puzzle.getTryNumber() != null && puzzle.getTryNumber() > 1) {
				Toast.makeText(getActivity(), "Vous avez " + puzzle.getTryNumber() + " essais pour cet exercice.", Toast.LENGTH_SHORT)
						.show();
			}

			pieceComponents = new ArrayList<PieceComponent>();
			blanks = new ArrayList<Blank>();
			// Audio and image resources load on background tasks; API 11 and above use the thread
			// pool so loaders run in parallel. Text is shown at once. The format must not be null.
			for (final ResourceLite resource : puzzle.getStatement()) {
				final String format = resource.getFormat();
				if (isMp4AudioFormat(format) || isAudioFormat(format)) {
					hasAudio = true;
					final PuzzleResourceLoader loader = new PuzzleResourceLoader("AUDIO", this, resourceService);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, resource);
					} else loader.execute(resource);
				} else if (isImageFormat(format)) {
					setStatementMode(false);
					final PuzzleResourceLoader loader = new PuzzleResourceLoader("IMAGE", this, resourceService);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, resource);
					} else loader.execute(resource);

				} else if (isTextFormat(format)) {
					setStatementMode(true);
					setStatementText(resource.getText());
				}
			}
			// The board's pixel size only exists after layout, so work that needs boardSize is
			// left to this listener.
			board.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
			hideOverlays();

			final Puzzle storedPuzzle = puzzleService.findPuzzle(puzzle.getId());

			Log.d(logTag, "puzzle : " + storedPuzzle.toString());

			// A null or zero keyboard value shows no on-screen keyboard.
			if (storedPuzzle.getPuzKeyboard() != null && storedPuzzle.getPuzKeyboard() != 0) {
				keyboardHelper.init(getActivity(), board, soundPlayer, this, storedPuzzle.getPuzKeyboard(), false);
				keyboardHelper.show();
			}

		}

	}

	protected void shakePieces() {

		// An alpha of zero means hole views are fully transparent, so there is nothing to blink.
		if (puzzle.getAlpha() != 0) {
			// Four half-passes of 300 ms run from opaque to clear and back, ending opaque after
			// 1.2 s. Each view has its own animation: a shared one ends on the first view.
			for (final View v : pieceViews.values()) {
				final Animation anim = new AlphaAnimation(1.0f, 0.0f);
				anim.setDuration(300);
				anim.setInterpolator(new LinearInterpolator());
				anim.setRepeatCount(3);
				anim.setRepeatMode(Animation.REVERSE);
				v.startAnimation(anim);
			}
		}

		for (final PieceComponent v : pieceComponents) {
			// Fixed pieces do not shake. Six 100 ms passes move a piece 5 px each side for 0.6 s.
			if (v.getPiece().getMoveAllowed() || v.getPiece().getRotateAllowed()) {
				final Animation an = new TranslateAnimation(-5.0f, 5.0f, 0.0f, 0.0f);
				an.setDuration(100);
				an.setRepeatCount(5);
				an.setRepeatMode(Animation.REVERSE);
				v.startAnimation(an);
			}
		}

	}

	protected void onPuzzleReady() {
		// Events are received only from here on, and onDestroy unregisters them.
		dataLoaded = true;
		eventManager.register(this);
		setupPuzzle();

		menuView.setCurrentFragment(this);
		menuView.setTabSize(getTabSize());
		// The menu circle is twice the circle image's layout width.
		menuView.setCircleSize(circleImage.getLayoutParams().width * 2);
	}

	@Override
	public boolean isInteractive() {
		return interactive;
	}

	public void resetOverlays() {
		hideOverlays();
		statementText.setVisibility(View.GONE);
	}

	public void selectPiece(final int index) {
		PieceLite piece = null;
		
		// Weights are recomputed on every selection, even with no piece (index -1).
		computeWeights();

		if (index != -1) {
			piece = pieceComponents.get(index).getPiece();
		}

		if (piece != null && (piece.getMoveAllowed() || piece.getRotateAllowed())) {
			// Maps the piece back to its component through the shared order of pieces and
			// pieceComponents.
			final PieceComponent activePiece = pieceComponents.get(pieces.indexOf(piece));
			final PieceLite orderedHole = PuzzleUtils.snapToPiece(activePiece, board, answerPieces);
			// When no hole is found, or the hole found is covered by another movable or rotatable
			// piece, the piece goes back to the spot given by its own abscissa and ordinate.
			if (orderedHole == null || overlapsOtherPiece(orderedHole, activePiece)) {
				placePiece(activePiece);
			}
		}
	}

	protected Boolean overlapsOtherPiece(final PieceLite orderedHole, final PieceComponent activePiece) {
		// The active piece and fixed pieces are skipped, so only another piece that can be moved
		// or rotated blocks the hole.
		for (final PieceComponent v : pieceComponents) {
			if (!activePiece.equals(v) && (v.getPiece().getRotateAllowed() || v.getPiece().getMoveAllowed())
					&& PuzzleUtils.collidesWith(v, orderedHole, board)) {
				return true;
			}
		}
		return false;
	}

	public void placePiece(final PieceComponent v) {
		v.setX(PuzzleUtils.abscissaToPixels(v.getPiece(), boardSize.x));
		v.setY(PuzzleUtils.ordinateToPixels(v.getPiece(), boardSize.y));
	}

	protected void addLinkedPieces(final Set<PieceLite> group) {

		final Set<PieceLite> correspondingPieces = new HashSet<PieceLite>();

		// Each pass adds the holes linked from any group member that are not yet in the group. The
		// recursion stops on a pass that adds nothing. Example: A links to B and B links to C
		// gives {A}, then {A, B}, then {A, B, C}, then stop.
		for (final PieceLite p : group) {
			if (p.getLinkedPieces() != null) {
				final List<PieceLite> linkedHoles = PuzzleUtils.filterPiecesByIds(p.getLinkedPieces(), answerPieces);
				for (final PieceLite hole : linkedHoles) {
					if (!group.contains(hole)) {
						correspondingPieces.add(hole);
					}
				}
			}
		}

		if (!correspondingPieces.isEmpty()) {
			group.addAll(correspondingPieces);
			addLinkedPieces(group);
		}
	}

	// Groupe récursivement les trous liés
	protected void groupLinkedPieces(final List<PieceLite> remaining) {
		// Groups are appended to any existing list, never cleared.
		if (pieceGroups == null) {
			pieceGroups = new ArrayList<Set<PieceLite>>();
		}

		if (!remaining.isEmpty()) {
			final PieceLite current = remaining.get(0);

			// recherche des trous liés
			final Set<PieceLite> group = new HashSet<PieceLite>();
			group.add(current);
			addLinkedPieces(group);

			pieceGroups.add(group);
			// Each hole ends up in exactly one group, and the recursion ends when none are left.
			// The caller passes a copy, so answerPieces keeps its contents.
			remaining.removeAll(group);
			groupLinkedPieces(remaining);

		}
	}

	protected void createPieces() {

		pieceViews = new TreeMap<Long, View>();

		for (final PieceLite piece : pieces) {
			if (piece.getRandomPosition()) {
				randomPositions.add(new QrResult<Double, Double>(piece.getAbscissa(), piece.getOrdinate()));
			}
		}

		// Pieces with random positions are dealt each other's starting spots. Three such pieces at
		// P1, P2, P3 end up on some order of those same three spots.
		Collections.shuffle(randomPositions);

		// One component per piece, in the order of pieces, which keeps the index match that
		// selectPiece and checkAnswers rely on. Type 4 pieces also get a clickable view so they
		// can be toggled.
		for (final PieceLite piece : pieces) {
			addPieceComponent(piece);
			if (piece.getType() == 4) {
				createPieceView(piece);
			}
		}

		for (final PieceLite piece : answerPieces) {
            createPieceView(piece);
		}

		groupLinkedPieces(new ArrayList<PieceLite>(answerPieces));

		// A single board listener handles touches for all components.
		board.setOnTouchListener(new PieceTouchListener(pieceComponents, puzzle, this));

	}

	protected void createPieceView(final PieceLite piece) {
		if (this.isAdded()) {
			final LinearLayout view = new LinearLayout(getActivity());
			// Width and height are percents of the board; 10 % of an 800 px board is 80 px.
			view.setLayoutParams(new RelativeLayout.LayoutParams((int) (piece.getWidth() * boardSize.x / 100),
					(int) (piece.getHeight() * boardSize.y / 100)));
			positionPiece(piece, view);
			final GradientDrawable d = ShapeFactory.createBackground(
					Color.argb((int) (255 * puzzle.getAlpha()), 255, 255, 255), piece, getResources());
			view.setBackground(d);

			if (piece.getType() == 4) {
				view.setOnClickListener(new PieceToggleListener(d, piece, this));
			}

			if (piece.getType() == 2) {
				// Requires at least one text resource, since html.get(0) supplies the field's
				// styled text.
				final List<String> html = extractTexts(piece.getResources());

				Log.d(logTag, "html : " + html);

				final DisplayMetrics metrics = getActivity().getApplicationContext().getResources().getDisplayMetrics();
				// Example: piece width 10, board width 800, density 2 gives 8000 / 326 = 24 px.
				final int headHeight = (int) (piece.getWidth() * boardSize.x / (163 * metrics.density));

				final EditText editText = HtmlText.createStyledEditText(getActivity(), html.get(0));

				final List<String> answers = AnswerViewFactory.parseAnswers(html);

				Log.d(logTag, "answers : " + answers);

				// maxLen starts at 1 and ignores "&lt;" and "&gt;", since each of these stands for
				// a single character.
				Integer maxLen = 1;
				for (final String ans : answers) {
					if (ans != null && ans.length() > maxLen && !ans.equals("&lt;") && !ans.equals("&gt;")) {
						maxLen = ans.length();
					}
				}
				Log.d(logTag, "Max len : " + maxLen);

				// The field is as large as the board; the view's own size clips it.
				editText.setWidth((int) boardSize.x);
				editText.setHeight((int) boardSize.y);
				editText.setSingleLine(true);

				// Shorter answers get larger text. With 8000 / density 2: length 1 gives 8000 /
				// 270 = 29, and length 4 gives 8000 / 480 = 16. For one or two characters the
				// content is also shifted down by a fifth of headHeight (4 px in the example).
				if (maxLen == 1) {
					view.setScrollY(-headHeight / 5);
					editText.setTextSize((int) (piece.getWidth() * boardSize.x / (135 * metrics.density)));
				} else if (maxLen == 2) {
					view.setScrollY(-headHeight / 5);
					editText.setTextSize((int) (piece.getWidth() * boardSize.x / (65 * maxLen * metrics.density)));
				} else {
					editText.setTextSize((int) (piece.getWidth() * boardSize.x / (60 * maxLen * metrics.density)));
				}

				Log.d(logTag, "text size : " + editText.getTextSize() + " - Padding : " + headHeight + " - Length : " + maxLen);

				configureTextInput(editText);
				final Blank blank = new Blank();
				blank.setId(piece.getId());
				if (answers != null) {
					final List<String> fixedAnswers = new ArrayList<String>();
					for (final String ans : answers) {
						// Stored answers use the real characters, so typed "<" or ">" can match.
						fixedAnswers.add(ans.replace("&lt;", "<").replace("&gt;", ">"));
					}
					blank.setAnswers(fixedAnswers);
				}

				blank.setEditText(editText);
				blanks.add(blank);
				Log.i(logTag, "Blank : " + blank.toString());

				view.addView(editText);

			}
			view.invalidate();
			// Keyed by id; a later piece with the same id replaces the earlier view.
			pieceViews.put(piece.getId(), view);
		}
	}

	protected void addPieceComponent(final PieceLite piece) {
		// A fragment that is not added gets no component, which would break the index match with
		// pieces.
		if (this.isAdded()) {
			final PieceComponent component = new PieceComponent(getActivity(), piece, resourceService, boardSize.x, boardSize.y);
			pieceComponents.add(component);
			positionPiece(piece, component);
		}
	}

	protected void positionPiece(final PieceLite piece, final View view) {
		// Adds the view to the board before placing it. It serves both components and plain hole
		// or toggle views.
		board.addView(view);

		// The pool head is used once, by the piece's component, and removed. The piece's abscissa
		// and ordinate are overwritten, so its view and placePiece later use this dealt spot.
		if (view instanceof PieceComponent && piece.getResources().size() != 0 && piece.getRandomPosition() != null
				&& piece.getRandomPosition()) {
			Collections.shuffle(randomPositions);
			piece.setAbscissa(randomPositions.get(0).kind);
			piece.setOrdinate(randomPositions.get(0).value);
			randomPositions.remove(0);
		}

		view.setRotation(piece.getAngle().floatValue());

		// Example: abscissa 25 on an 800 px board puts the left edge at 200 px.
		view.setX((float) ((piece.getAbscissa() * boardSize.x) / 100));

		view.setY((float) ((piece.getOrdinate() * boardSize.y) / 100));
	}

	@Override
	public void resetStartTime() {
		startTime = System.currentTimeMillis();
	}

	protected List<String> extractTexts(final List<ResourceLite> resources) {
		final List<String> texts = new ArrayList<String>();
		for (final ResourceLite resource : resources) {
			// Resources without text are skipped, so the list may be shorter than the input.
			if (resource.getText() != null) {
				texts.add(resource.getText());
			}
		}
		return texts;
	}

	public void setProgressVisible(final boolean visible) {
		progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setImageFromAsset(final AssetFileDescriptor asset) {
		setResourceBitmap(BitmapUtils.decodeBitmapFromAsset(asset));
	}

	public void setResourceBitmap(final Bitmap bitmap) {
		this.bitmap = bitmap;
		if (this.bitmap == null) {
			// Progress is hidden whether or not decoding worked.
			Toast.makeText(getActivity(), "Problème de téléchargement des ressources.", Toast.LENGTH_SHORT).show();
		}
		setProgressVisible(false);
	}

	public void setBackgroundFromAsset(final AssetFileDescriptor asset) {
		setPictureBitmap(BitmapUtils.decodeBitmapFromAsset(asset));
	}

	/**
	 * This is the image displayed when a statement is a picture
	 */
	public void setPictureBitmap(final Bitmap bitmap) {
		image.setImageBitmap(bitmap);
	}

	protected boolean evaluatePiece(final PieceComponent component, final PieceLite piece) {

		// Only removes ids from correctIds; it never adds one.
		boolean matchFound = false;

		for (final PieceLite hole : answerPieces) {

			// Pieces that cannot move are checked by rotation against linked holes wherever they
			// are. Movable pieces are checked only against holes they overlap.
			final boolean isPiece = piece.getMoveAllowed();

			final boolean isLinked = piece.getLinkedPieces() != null
					&& PuzzleUtils.filterPiecesByIds(piece.getLinkedPieces(), answerPieces).contains(hole);

			final boolean rotationOK = PuzzleUtils.isRotationWithinTolerance(component, hole, puzzle);

			final boolean collision = PuzzleUtils.collidesWith(component, hole, board);

			if (isPiece) {
				if (collision) {
					// An overlapping piece that is unlinked or badly rotated makes that hole
					// wrong. Every right match pulses the validate button.
					if (isLinked && rotationOK) {
						playFeedbackAnimation();
						matchFound = true;
					} else {
						correctIds.remove(hole.getId());
					}
				}
			} else if (isLinked) {
				if (rotationOK) {
					matchFound = true;
				} else {
					correctIds.remove(hole.getId());
				}
			}
		}

		return matchFound;
	}

	public void playFeedbackAnimation() {
		ButtonAnimations.startPulse(validateButton);
	}

	protected void hideOverlays() {
		// Hides the play button, the pause button, the progress bar and the audio loading view.
		setHelpVisible(false);
		setControlsVisible(false);
		setProgressVisible(false);
		setHintVisible(false);
	}

	protected boolean isMp4AudioFormat(final String format) {
		// The format must not be null; these checks compare exact, case-sensitive names.
		return format.equals("MP4_AUDIO");
	}

	protected boolean isAudioFormat(final String format) {
		return format.equals("AUDIO");
	}

	protected boolean isTextFormat(final String format) {
		return format.equals("TEXT");
	}

	protected boolean isImageFormat(final String format) {
		return format.equals("IMAGE");
	}

	protected void setStatementText(final String text) {
		// Empty or null text leaves the previous statement in place.
		if (!TextUtils.isEmpty(text)) {
			HtmlText.applyHtmlStyle(statementText, text);
		}
	}

	protected void setStatementMode(final boolean textMode) {
		answerPanel.setVisibility(View.VISIBLE);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ABOVE, R.id.question_panel);
		questionPanel.setLayoutParams(params);

		questionPanel.invalidate();
		board.invalidate();
		statementText.setVisibility(textMode ? View.VISIBLE : View.GONE);
		image.setVisibility(textMode ? View.GONE : View.VISIBLE);
	}

	public void setHintVisible(final boolean visible) {
		loadingAudio.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setAudioUri(final Uri uri) {
		this.audioUri = uri;
	}

	public void setHelpVisible(final boolean visible) {
		playButton.setVisibility(visible ? View.VISIBLE : View.GONE);
		if (visible) {
			ButtonAnimations.startPulse(playButton);
		} else {
			ButtonAnimations.stopPulse(playButton);
		}
	}

	protected void setControlsVisible(final boolean visible) {
		pauseButton.setVisibility(visible ? View.VISIBLE : View.GONE);
		// The pulse is stopped whether the button is shown or hidden.
		ButtonAnimations.stopPulse(pauseButton);
	}

	protected void updatePlaybackControls() {
		if (soundPlayer.isPlaying()) {
			setHelpVisible(false);
			setControlsVisible(true);
		} else {
			// With no statement audio, the buttons stay as they are.
			if (hasAudio) {
				setHelpVisible(true);
				setControlsVisible(false);
			}
		}
	}

	public void showUnansweredDialog(final Refreshable handler, final int messageResId) {
		final DialogResponseListener noListener = new DialogResponseListener(this, R.string.msg_no, handler);
		final DialogResponseListener yesListener = new DialogResponseListener(this, R.string.msg_yes, handler);
		new AlertDialog.Builder(getActivity()).setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(R.string.msg_question_not_answered_title).setMessage(messageResId)
				.setPositiveButton(R.string.msg_yes, yesListener).setNegativeButton(R.string.msg_no, noListener)
				.setOnCancelListener(noListener).create().show();
	}

	@Override
	public void confirmFinish() {
		// Pieces freeze while the dialog is open.
		interactive = false;
		// The puzzle counts as answered if weighted pieces exist or any blank holds text.
		answered = answered || Blank.hasAnswers(blanks);
		if (!answered) {
			showUnansweredDialog(this, R.string.msg_question_not_answered);
		} else {
			stopTimerAndCheck();
		}
	}

	/**
	 * The "yes" of the not-answered dialog: the puzzle is checked as it stands.
	 */
	@Override
	public void refresh() {
		stopTimerAndCheck();
	}

	public void stopTimerAndCheck() {
		// The timer is stopped before the answers are checked.
		eventManager.post(EventBus.Event.STOP_TIMER, logTag);
		checkAnswers();
	}

	// Vérifie l'affichage des mots pondérés
	private void checkWeightedPieces() {

		for (final PieceComponent component : pieceComponents) {
			// Child 1 of a weighted-word component must be a TextView.
			if (component.getPiece().getType() == 6 || component.getPiece().getType() == 7) {
				
				final List<Integer> weightedWordIndexes = extractBlankIndices(component);
				// Vérifie que les mots pondérés sont affichés
				if (!checkSelectedWords(component, weightedWordIndexes)) {
					// Only ever lowers puzzleCorrect, so a failure found earlier stands.
					puzzleCorrect = false;
				}
				// Colore les mots pondérés
				highlightWords(component, weightedWordIndexes);
			}

		}

	}

	// Vérifie que les mots pondérés sont affichés et qu'aucun autre mot n'est
	// sélectionné
	public Boolean checkSelectedWords(final PieceComponent puzzleComponent, final List<Integer> weightedWordIndexes) {

		boolean ans = true;
		final Integer backgroundColor = Color.YELLOW;

		// Yellow background spans mark the characters the user selected.
		final SpannableString spannableString = new SpannableString(((TextView) puzzleComponent.getChildAt(1)).getText());

		// First pass: any yellow character outside the weighted indices fails.
		for (int i = 0; i < spannableString.length(); i++) {
			final BackgroundColorSpan[] spans = spannableString.getSpans(i, i + 1, BackgroundColorSpan.class);

			for (final BackgroundColorSpan span : spans) {
				if ((span.getBackgroundColor() == backgroundColor) && !weightedWordIndexes.contains(i)) {
					ans = false;
					break;
				}
			}
		}

		// Vérifie que les mots pondérés sont affichés
		if (ans) {
			// Second pass: every weighted index must be yellow. Example: with weighted indices 3
			// to 6, yellow on 0 fails the first pass, and no yellow on 5 fails the second.
			for (final Integer index : weightedWordIndexes) {
				final BackgroundColorSpan[] spans = spannableString.getSpans(index, index + 1, BackgroundColorSpan.class);
				boolean hasSpan = false;

				for (final BackgroundColorSpan span : spans) {
					if ((span.getBackgroundColor() == backgroundColor)) {
						hasSpan = true;
					}
				}
				if (!hasSpan) {
					ans = false;
					break;
				}
			}
		}

		return ans;
	}

	// Identifie les positions des mots pondérés
	private List<Integer> extractBlankIndices(final PieceComponent puzzleComponent) {
		// Indices refer to the text with its HTML removed and its "__" markers deleted.
		final StringBuilder editedText = new StringBuilder(Html.fromHtml(puzzleComponent.getPiece().getResources().get(0).getText())
				.toString());
		final List<Integer> wordsToReveal = new ArrayList<Integer>();

		int start = 0;
		int end = 0;
		int i = 0;

		// Example: "Le __chat__ dort" loses its first marker at 3 and its second at 7, which
		// leaves "Le chat dort" with indices 3 to 6, the letters of "chat".
		while (i < editedText.length()) {
			start = editedText.indexOf("__", i);
			if (start == -1) {
				break;
			}
			editedText.delete(start, start + 2);

			end = editedText.indexOf("__", start);
			editedText.delete(end, end + 2);
			end -= 1;

			i = start;

			for (; i <= end; i++) {
				wordsToReveal.add(i);
			}
		}

		return wordsToReveal;
	}

	// Colore les mots pondérés en vert et les autres mots sélectionnés en rouge
	private void highlightWords(final PieceComponent component, final List<Integer> wordsToReveal) {
		final Integer greenColor = Color.GREEN;
		final Integer redColor = Color.RED;
		final Integer yellowColor = Color.YELLOW;

		final TextView text = (TextView) component.getChildAt(1);
		final SpannableString spannableString = new SpannableString(text.getText());

		for (int i = 0; i < spannableString.length(); i++) {
			final BackgroundColorSpan[] bgColorSpans = spannableString.getSpans(i, i + 1, BackgroundColorSpan.class);
			// Weighted characters turn green whatever their spans were. Other characters turn red
			// only if they were yellow, and characters with no selection stay as they are.
			if (wordsToReveal.contains(i)) {
				clearSpans(spannableString, bgColorSpans);
				spannableString.setSpan(new BackgroundColorSpan(greenColor), i, i + 1, 0);
			} else {
				for (final BackgroundColorSpan span : bgColorSpans) {
					if (yellowColor.equals(span.getBackgroundColor())) {
						clearSpans(spannableString, bgColorSpans);
						spannableString.setSpan(new BackgroundColorSpan(redColor), i, i + 1, 0);
					}
				}
			}
		}
		// The new spans take effect only when the text is set back on the view.
		text.setText(spannableString);
	}

	private void clearSpans(final SpannableString spannableString, final BackgroundColorSpan[] spans) {
		for (final BackgroundColorSpan s : spans) {
			spannableString.removeSpan(s);
		}
	}

	public void colorPiecesByWeight() {

		for (final PieceComponent v : pieceComponents) {
			final PieceLite piece = v.getPiece();
			// Type 4 pieces get a half-transparent dark red tint for weight 1 and dark green for
			// weight 2. They can still be toggled until the task ends.
			if (piece.getType() == 4 && piece.getWeight() == 1) {
				pieceViews.get(piece.getId()).setBackground(ShapeFactory.createBackground(Color.argb(127, 127, 0, 0), piece, getResources()));

			}
			if (piece.getType() == 4 && piece.getWeight() == 2) {
				pieceViews.get(piece.getId()).setBackground(ShapeFactory.createBackground(Color.argb(127, 0, 127, 0), piece, getResources()));
			}
		}
	}

	public void checkAnswers() {

		// A fresh set and flag each check, so results from earlier attempts do not carry over.
		correctIds = new HashSet<Long>();
		puzzleCorrect = true;

		computeWeights();
		// Group weights fill correctIds first; the later steps can only remove ids from it or add
		// blank ids.
		puzzleCorrect = checkGroupWeights();
		Log.d(logTag, "isPuzzleCorrect with checkWeights" + puzzleCorrect);
		setupLayout();

		if (hasWeightedPieces) {
			checkWeightedPieces();
		}

		for (final PieceComponent puzzleComponent : pieceComponents) {
			// Relies on pieces and pieceComponents sharing order.
			final PieceLite piece = pieces.get(pieceComponents.indexOf(puzzleComponent));
			if (piece.getRotateAllowed() || piece.getMoveAllowed()) {
				evaluatePiece(puzzleComponent, piece);
			}
		}

		Log.d(logTag, "blanks : " + blanks);

		boolean correctBlanks = true;
		for (final Blank blank : blanks) {
			Log.d(logTag, blank.getEditText().getText() + " correct : " + blank.isCorrect());
			// Each blank adds or removes its own id, so its result overrides anything set earlier
			// for that id.
			if (!blank.isCorrect()) {
				correctIds.remove(blank.getId());
				Log.d(logTag, "false");
				correctBlanks = false;
			} else {
				Log.d(logTag, "true");
				correctIds.add(blank.getId());
			}
		}

		puzzleCorrect = correctBlanks && puzzleCorrect;

		// colorResults can still set puzzleCorrect false for any hole whose id is missing from
		// correctIds.
		colorResults();

		// attemptCount starts at 1. With 3 tries, the first two wrong attempts show 2 and then 1
		// remaining and leave the pieces movable. The third attempt, or any correct one, finishes
		// the task.
		// A null try number never runs out, and tells no count.
		if (!isOutOfAttempts() && !isPuzzleCorrect()) {
			if (puzzle.getTryNumber() != null) {
				final int remainingAttempts = puzzle.getTryNumber() - attemptCount;
				Toast.makeText(getActivity(),
						"Il vous reste " + (remainingAttempts == 1 ? "un essai" : remainingAttempts + " essais") + " pour cet exercice.",
						Toast.LENGTH_SHORT).show();
			}
			interactive = true;
		} else {
			finishTask();
		}

		// Raised after the check, so isOutOfAttempts above saw the number of the attempt just
		// made.
		attemptCount++;
	}

	// Calcule les poids récoltés pour chaque trou
	protected void computeWeights() {
		pieceWeights.clear();
		// Calcul du "poids" des trous
		for (final PieceLite answer : answerPieces) {
			// Every hole starts at zero, so a hole with nothing on it collects weight 0.
			pieceWeights.put(answer.getId(), 0);
			for (final PieceComponent pieceComponent : pieceComponents) {
				// Every overlapping component counts, fixed ones included. A weight 1 and a weight
				// 2 piece on the same hole give it 3.
				if (PuzzleUtils.collidesWith(pieceComponent, answer, board)) {

					pieceWeights.put(answer.getId(), pieceWeights.get(answer.getId()) + pieceComponent.getPiece().getWeight());

				}
			}
		}

	}

	// A appeler lorsqu'une tache est finie
	public void finishTask() {

		// Building the tracking record also sets endTime.
		final TrackingPuzzle tp = buildTrackingPuzzle();
		// Click listeners are removed so the pieces can no longer be toggled.
		for (final PieceComponent v : pieceComponents) {
			if (pieceViews.get(v.getPiece().getId()) != null) {
				pieceViews.get(v.getPiece().getId()).setOnClickListener(null);
			}
		}
		final Map<String, Serializable> data = new HashMap<String, Serializable>();
		// Listeners of TASK_FINISHED receive the puzzle under "asset" and the result under
		// "correct".
		data.put("asset", puzzle);
		data.put("correct", isPuzzleCorrect());
		scheduleTracking(tp);

		Log.d(logTag, "trackingPuzzle : " + tp.toString());

		eventManager.post(EventBus.Event.TASK_FINISHED, data, logTag);

		if (audioUri != null) {
			soundPlayer.play();
		}

		// The validate button is turned into a next-task button.
		validateButton.setBackgroundResource(R.drawable.next_task);

		ButtonAnimations.startPulse(validateButton);

		if (timeProgress != null) {
			timeProgress.setVisibility(View.GONE);
		}
	}

	public void colorResults() {

		for (final PieceLite piece : answerPieces) {
			if (correctIds.contains(piece.getId())) {
				// A correct hole turns green only if it is a blank or has a non-empty link list;
				// other correct holes keep their color.
				if (piece.getType() == 2
						|| (piece.getLinkedPieces() != null && !piece.getLinkedPieces().equals(""))) {
					((GradientDrawable) pieceViews.get(piece.getId()).getBackground()).setColor(Color.argb(127, 0, 255, 0));
				}

			} else {
				((GradientDrawable) pieceViews.get(piece.getId()).getBackground()).setColor(Color.argb(127, 255, 0, 0));
				// A wrong hole turns red and fails the whole puzzle even if the earlier checks
				// passed.
				puzzleCorrect = false;
			}
			pieceViews.get(piece.getId()).invalidate();
		}

		if (!puzzleCorrect) {
			dimUnlinkedPieces();
		}

		onResultsShown();
	}

	@Override
	public boolean isOutOfAttempts() {

		// A null try number never runs out. With 3 tries, attempts 1 and 2 return false and
		// attempt 3 returns true.
		return puzzle.getTryNumber() != null && attemptCount >= puzzle.getTryNumber();
	}

	public void dimUnlinkedPieces() {
		final List<PieceComponent> pieceList = new ArrayList<PieceComponent>();
		final Map<String, Integer> linkedIds = new HashMap<String, Integer>();
		for (final PieceComponent pieceComponent : pieceComponents) {
			final PieceLite puzzlePiece = pieceComponent.getPiece();
			if (puzzlePiece.getResources() != null && !puzzlePiece.getResources().isEmpty()
					&& puzzlePiece.getResources().get(0).getName() != null
					&& puzzlePiece.getResources().get(0).getName().contains("fraise")) {
				// A component whose first resource name contains "fraise" ends the method, so no
				// later piece is dimmed, though earlier unlinked pieces may already be.
				return;
			}
			if (pieceComponent.getBackground() != null) {
				// Movable pieces with no links are always dimmed, since they fit no hole.
				if (puzzlePiece.getLinkedPieces() == null && puzzlePiece.getMoveAllowed()) {
					pieceComponent.getBackground().setColorFilter(
						new PorterDuffColorFilter(Color.argb(127, 50, 50, 50), PorterDuff.Mode.MULTIPLY));
				} else if (puzzlePiece.getMoveAllowed()) {
					pieceList.add(pieceComponent);
					if (!linkedIds.containsKey(puzzlePiece.getLinkedPieces())) {
						// Each distinct link string allows as many pieces as it lists ids
						// separated by "-". "12-15" allows 2.
						linkedIds.put(puzzlePiece.getLinkedPieces(), puzzlePiece.getLinkedPieces().split("-").length);
					}
				}
			}
		}
		for (final PieceComponent pieceComponent : pieceList) {
			// Pieces sharing a link string use up its allowance in component order; any piece
			// beyond it is dimmed. Three pieces with "12-15" leave the first two bright and dim
			// the third.
			if (linkedIds.get(pieceComponent.getPiece().getLinkedPieces()) > 0) {
				linkedIds.put(pieceComponent.getPiece().getLinkedPieces(), linkedIds.get(pieceComponent.getPiece().getLinkedPieces()) - 1);
			} else {
				pieceComponent.getBackground().setColorFilter(
					new PorterDuffColorFilter(Color.argb(127, 50, 50, 50), PorterDuff.Mode.MULTIPLY));
			}
		}

	}

	// Compare la somme des poids récoltés pour chaque groupe avec la somme des
	// poids réels des trous. Invalide la réponse si les poids ne sont pas égaux
	protected boolean checkGroupWeights() {

		boolean ans = true;

		for (final Set<PieceLite> group : pieceGroups) {
			final List<Long> pieceIds = new ArrayList<Long>();
			int count = 0;
			int weightTotal = 0;
			for (final PieceLite piece : group) {
				// Blank holes carry no weight and are left to the blank checks.
				if (piece.getType() != 2) {
					pieceIds.add(piece.getId());
					count += pieceWeights.get(piece.getId());
					weightTotal += piece.getWeight();
				}
			}
			// Sums are compared per group, not per hole. In a group of holes weighing 2 and 1,
			// pieces of weight 1 and 2 placed in swapped holes still total 3 and pass.
			if (count != weightTotal) {
				correctIds.removeAll(pieceIds);
				ans = false;
			} else {
				correctIds.addAll(pieceIds);
			}

		}

		return ans;
	}

	/**
	 * Remet les pieces à leur place de base
	 */
	public void resetPieces() {
		// Once answers are final, pieces stay where they are.
		if (interactive) {
			for (final PieceLite piece : pieces) {
				final PieceComponent component = pieceComponents.get(pieces.indexOf(piece));
				// Goes back to the stored abscissa and ordinate, which for random pieces is the
				// spot dealt at creation, and to the piece's starting angle.
				placePiece(component);
				component.setRotation(piece.getAngle().floatValue());
			}

			shakePieces();
		}
	}

	public void toggleAudio() {

		// Starts this puzzle's audio when nothing is loaded or another owner holds the player.
		// Otherwise it pauses.
		if (!soundPlayer.isLoaded() || soundPlayer.getOwner() != this) {
			soundPlayer.stop();
			soundPlayer.setCompletionListener(new CompletionListener(this));
			soundPlayer.playQuestion(audioUri, this);
		} else {
			soundPlayer.pause();
		}

		updatePlaybackControls();
	}

	public void stopAudio() {
		soundPlayer.reset();
		updatePlaybackControls();

		setControlsVisible(false);
		setHelpVisible(true);
	}

	public void handleExit() {
		// While pieces can still move, leaving asks to finish; afterwards it pauses and replays
		// the audio if there is any.
		if (interactive) {
			confirmFinish();
		} else {
			pause();

			if (audioUri != null) {
				soundPlayer.play();
			}
		}
	}

	protected TrackingPuzzle buildTrackingPuzzle() {
		endTime = System.currentTimeMillis();
		final TrackingPuzzle tp = new TrackingPuzzle();
		tp.setTaskId(puzzle.getTreePath().getTaskId());
		// In folder mode the folder id comes from the folder service, not from the puzzle's tree
		// path.
		if (ApplicationMode.FOLDER.equals(CapicoMobileApplication.getAppMode())) {
			tp.setFolderId(folderService.getCurrentFolderId());
		} else {
			tp.setFolderId(puzzle.getTreePath().getFolderId());
		}

		tp.setCourseId(puzzle.getTreePath().getCourseId());
		tp.setAssetId(puzzle.getTreePath().getAssetId());
		tp.setTrainingId(puzzle.getTrainingId());
		tp.setUserId("demo");
		tp.setStart(startTime);
		tp.setEnd(endTime);

		tp.setCorrect(isPuzzleCorrect());
		return tp;
	}

	protected void scheduleTracking(final TrackingPuzzle tp) {

		trackingService.track(tp);

		final String assetSource = scheduleService.getScheduleTitle(tp.getAssetId());
		Log.d(logTag, String.format("AssetId %1$d (Puzzle) was scheduled from %2$s", tp.getAssetId(), assetSource));

		Long folderId;
		Long courseId;
		// A schedule titled "FOLDER" unlocks rewards by folder only, with a null course.
		if ("FOLDER".equals(assetSource)) {
			folderId = tp.getFolderId();
			courseId = null;
		} else {
			folderId = tp.getFolderId();
			courseId = tp.getCourseId();
		}

		rewardService.unlockRewards(courseId, folderId);
	}

	@Override
	public boolean isPuzzleCorrect() {
		// Valid only after checkAnswers has set puzzleCorrect.
		return puzzleCorrect;
	}

	@Override
	public void finishAndCheck() {
		checkAnswers();
		// Set after checkAnswers, which may have turned interaction back on for another try.
		interactive = false;
	}

	public void configureTextInput(final EditText textInput) {
		// On API 11 and above the field takes normal text input and can be selected. Below that,
		// the raw input type is TYPE_NULL and the field stays focusable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			textInput.setRawInputType(InputType.TYPE_CLASS_TEXT);
			textInput.setTextIsSelectable(true);
		} else {
			textInput.setRawInputType(InputType.TYPE_NULL);
			textInput.setFocusable(true);
		}
	}

	@Override
	public void onTimerEvent(final EventBus.Event event, final Object data) {

		switch (event) {
			// Dans le cas où le temps est écoulé
			case TIME_OVER:

				// Acts only when the fragment has a nonzero view id; other events are ignored.
				if (getId() != 0) {
					interactive = false;
					stopTimerAndCheck();
				}
				break;
            default:
                break;
		}
	}

}

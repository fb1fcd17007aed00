/*
 * Runs one question task inside a fragment. initQuestion shuffles the answers, builds a layout
 * component chosen by the question's layout string, and sets up the statement, the custom keyboard
 * or gesture input for fill-blank and dictation answers, and the menu. Multiple-choice taps update
 * checkedAnswers. Validation, confirming the not-answered dialog, or a time-out event lead to
 * finishQuestion, which runs at most once per question because answersDisplayed guards it. It
 * reads correctness, sends tracking, posts TASK_FINISHED, shows the good answers and turns the
 * validate button into a next-task button. The question, answersDisplayed and checkedAnswers are
 * saved with the instance state, and restoreAnswers replays them after re-creation.
 */
package com.ixtavio.android.children.view.question;

import android.app.Dialog;
import android.gesture.GestureOverlayView;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtavio.android.children.application.ApplicationMode;
import com.ixtavio.android.children.application.CapicoMobileApplication;
import com.ixtavio.android.children.application.event.EventBus;
import com.ixtavio.android.children.gesture.GestureTextListener;
import com.ixtavio.android.children.service.CourseService;
import com.ixtavio.android.children.service.FolderService;
import com.ixtavio.android.children.service.RewardService;
import com.ixtavio.android.children.service.ScheduleService;
import com.ixtavio.android.children.service.TrackingService;
import com.ixtavio.android.children.ui.ButtonAnimations;
import com.ixtavio.android.children.ui.ContextRegistry;
import com.ixtavio.android.children.ui.DialogHelper;
import com.ixtavio.android.children.ui.HtmlText;
import com.ixtavio.android.children.view.CustomKeyboardView;
import com.ixtavio.android.children.view.Refreshable;
import com.ixtavio.android.children.view.question.component.AbstractAnswerComponent;
import com.ixtavio.android.children.view.question.component.AbstractLayoutComponent;
import com.ixtavio.android.children.view.question.component.AnswerComponent;
import com.ixtavio.android.children.view.question.component.CentralLayoutComponent_;
import com.ixtavio.android.children.view.question.component.ColumnLayoutComponent_;
import com.ixtavio.android.children.view.question.component.DefaultLayoutComponent_;
import com.ixtavio.android.children.view.question.component.DictationComponent;
import com.ixtavio.android.children.view.question.component.FillblankComponent;
import com.ixtavio.android.children.view.question.component.HorizontalLayoutComponent_;
import com.ixtavio.android.children.view.question.component.QCMComponent;
import com.ixtavio.android.children.view.question.component.UnderlinerComponent;
import com.ixtavio.android.children.view.question.component.VerticalLayoutComponent_;
import com.ixtavio.android.children.view.question.component.factories.Blank;
import com.ixtavio.android.children.view.question.util.AnswerHelper;
import com.ixtavio.android.children.view.task.AbstractTaskFragment;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.AnswerLite;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.QuestionLite;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.ResourceLite;
import com.ixtavio.lms.app.mobile.shared.tracking.TrackingQuestion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

public class QuestionFragment extends AbstractTaskFragment implements AnswerListener {

    /**
     * These package-access fields, like the protected services below, are assigned by a subclass
     * (QuestionBaseFragment sets them in initServices) before initQuestion runs.
     */
    ContextRegistry contextRegistry;
    CustomKeyboardView keyboard;
    DialogHelper dialogHelper;
    RewardService rewardService;

    protected CourseService courseService;
    protected ScheduleService scheduleService;
    protected FolderService folderService;
    protected TrackingService trackingService;
    protected View audioBackground;
    protected QuestionLite currentQuestion;
    /**
     * Multiple-choice answers currently checked. The list is saved in the instance state, and
     * restoreAnswers checks these answers again.
     */
    protected ArrayList<AnswerLite> checkedAnswers;
    /**
     * Becomes true in markAnswered. After that, finishQuestion returns early, onAnswerSelected
     * ignores taps, and a restored fragment replays the finished state.
     */
    protected boolean answersDisplayed;
    // Worked out once, when the question finishes, before the component shows its good answers.
    private boolean correct;
    protected AbstractLayoutComponent layoutComponent = null;
    /**
     * True while the validate button validates; showNextTaskButton sets it false, after which the
     * same button moves to the next task.
     */
    protected boolean nextEnabled = true;
    protected ImageView slideButton;
    protected GestureOverlayView gestureView;

    /**
     * Square blank size taken from the background_play drawable's intrinsic width and passed to
     * the layout component's setup; the vertical layout sets both to 0.
     */
    private int blankWidth, blankHeight;
    /**
     * When true, the next selection that leaves at least one answer checked blinks the question
     * panel and clears the flag.
     */
    private boolean validatePending = false;
    /**
     * First blank of a fill-blank question; onStart and onResume attach the custom keyboard to it
     * again.
     */
    private EditText focusedEditText;


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These three keys must match the ones read back in onCreate.
        outState.putSerializable("question", currentQuestion);
        outState.putBoolean("goodAnswersDisplayed", answersDisplayed);
        outState.putSerializable("checkedAnswers", checkedAnswers);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the system soft keyboard hidden; text input goes through CustomKeyboardView, which
        // is attached to the edit texts.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        if (savedInstanceState != null) {
            answersDisplayed = savedInstanceState.getBoolean("goodAnswersDisplayed");
            checkedAnswers = (ArrayList<AnswerLite>) savedInstanceState.getSerializable("checkedAnswers");
            // The start time is reset on re-creation, so tracked time counts from the restored
            // fragment rather than from the first start.
            this.startTime = System.currentTimeMillis();
            currentQuestion = (QuestionLite) savedInstanceState.getSerializable("question");
            // material is the parent's field for the current task and is pointed at the same
            // restored question.
            this.material = currentQuestion;
        }
    }

    public void setQuestion(QuestionLite question) {
        Log.v("QuestionComponent", "questionName:"+question.getName());
        Log.v("QuestionComponent", "questionType:" + question.getQuestionType());
        // Starts a fresh question: no checked answers, timing from now, and good answers not shown
        // yet.
        checkedAnswers = new ArrayList<AnswerLite>();
        this.startTime = System.currentTimeMillis();
        answersDisplayed = false;
        currentQuestion = question;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The application's tracker receives the path "/Question" each time the fragment starts.
        com.google.android.gms.a.d tracker = ((CapicoMobileApplication) getActivity().getApplication()).getTracker();
        tracker.a("/Question");

        // Gives focus back to the remembered blank and binds the keyboard to it, so typing
        // continues in that blank after a restart.
        if(focusedEditText!=null){
            focusedEditText.requestFocus();
            keyboard.attach(focusedEditText);
        }
        tracker.a(new com.google.android.gms.a.b_2.a_2().a());
    }

    @Override
    public void onResume() {
        super.onResume();
        keyboard.attach(focusedEditText);
    }

    /**
     * The question must already be set by setQuestion or restored in onCreate, and the widget
     * fields must be bound. initBlankSize runs before createLayoutComponent so that the vertical
     * layout can zero the size afterwards.
     */
    protected void initQuestion() {
        Integer type = currentQuestion.getKeyboard();

        // A missing keyboard type is stored as -1 on the question too, since
        // getKeyboard().equals(...) is called later and needs a non-null value.
        if (type == null) {
            type = -1;
            currentQuestion.setKeyboard(-1);
        }

        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        initBlankSize();
        // Registration is what lets onEvent receive TIME_OVER for this question.
        eventManager.register(this);

        List<AnswerLite> answers = currentQuestion.getAnswers();
        // The answer list is shuffled in place, and the displayed string records the resulting
        // order. For example, answers showing "a" and "b" shuffled to b, a give "b,a".
        Collections.shuffle(answers);
        String displayed = "";
        for (AnswerLite answer : answers) {
            if (displayed.length() > 0) {
                displayed += ",";
            }
            displayed += answer.getDisplayedResponses();
        }
        currentQuestion.setDisplayed(displayed);
        layoutComponent = this.createLayoutComponent(currentQuestion.getQuestionType(), answers);

        View rootView =layoutComponent;

        if(layoutComponent.getAbstractAnswerComponent() instanceof FillblankComponent || layoutComponent.getAbstractAnswerComponent() instanceof DictationComponent) {

            // For these two layouts the normal statement box is hidden and the statement text goes
            // into the alternative text view instead. Each non-empty text statement overwrites the
            // previous one, so the last one is shown.
            if ("DEFAULT_LAYOUT".equals(currentQuestion.getLayout()) || "HORIZONTAL_LAYOUT".equals(currentQuestion.getLayout())) {
                rootView.findViewById(R.id.statement_container).setVisibility(View.GONE);
                if (currentQuestion.getStatement() != null) {
                    List<ResourceLite> statements = currentQuestion.getStatement();
                    TextView tv = ((TextView) rootView.findViewById(R.id.alternative_statement_sentence_text));
                    LinearLayout textWrapper = (LinearLayout) rootView.findViewById(R.id.alternative_statement_text_wrapper);
                    for (ResourceLite statement : statements) {
                        if (statement.getText() != null) {
                            String stemLine = Html.fromHtml(statement.getText()).toString();
                            if (!stemLine.isEmpty()) {
                                tv.setText(stemLine);
                                HtmlText.applyHtmlStyle(tv, statement.getText());
                                tv.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/custom.ttf"));
                                textWrapper.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                    // A white colour span over the whole text, from 0 to its length, is applied
                    // after the HTML styling.
                    SpannableString content = new SpannableString(tv.getText());
                    content.setSpan(new ForegroundColorSpan(Color.WHITE), 0, tv.length(), 0);
                    tv.setText(content);
                }
            }

            // With a real keyboard type the keyboard is just shown. With NO_KEYBOARD the keyboard
            // view is still shown, and a gesture overlay as tall as the keyboard is made visible,
            // with one GestureTextListener handling both gesture callbacks.
            keyboard.init(getActivity(), (FrameLayout) this.container, this.soundPlayer, this, type, true);
            if (!currentQuestion.getKeyboard().equals(CustomKeyboardView.KeyboardType.NO_KEYBOARD.getValue())) {
                keyboard.show();
            } else {
                keyboard.show();
                gestureView.setVisibility(View.VISIBLE);
                gestureView.setMinimumHeight(keyboard.getHeight());
                GestureTextListener gestureTextListener = new GestureTextListener(getActivity());
                gestureView.addOnGestureListener(gestureTextListener);
                gestureView.addOnGesturePerformedListener(gestureTextListener);
            }
        }

        // The statement container stays visible only if some statement is TEXT with non-blank text
        // or IMAGE with a non-blank name; a null or empty list hides it.
        boolean hideStatement = true;

        List<ResourceLite> statements = currentQuestion.getStatement();
        if(statements!=null) {
            for (ResourceLite statement : statements) {
                if (("TEXT".equals(statement.getFormat()) && statement.getText() != null && !statement.getText().trim().isEmpty())
                        || ("IMAGE".equals(statement.getFormat()) && statement.getName() != null && !statement.getName().trim().isEmpty())) {
                    hideStatement = false;
                    break;
                }
            }
        }
        if(hideStatement)
            layoutComponent.findViewById(R.id.statement_container).setVisibility(View.GONE);

        ((FrameLayout) this.container).addView(layoutComponent);

        // The listener is set before setup, so answer taps reach onAnswerSelected.
        layoutComponent.setOnAnswerClickedListener(this);
        layoutComponent.setup(currentQuestion.getStatement(), this.loadingAudio, this.playButton, this.pauseButton, currentQuestion.getLabelDisplayTime(), blankWidth, blankHeight, currentQuestion.getStatementProportion(),
                currentQuestion.getLayout());

        ButtonAnimations.startPulse(this.playButton);
        // Runs after setup, so the answer components that setAnswerChecked looks up already exist.
        restoreAnswers();

        showPlayBackground();

        // Every blank of a fill-blank question is styled, and the first one takes focus and
        // becomes focusedEditText. The vertical layout also gets 10 pixels of top and bottom
        // padding on the edit text layer.
        if (layoutComponent.getAbstractAnswerComponent() instanceof FillblankComponent) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            FillblankComponent component = (FillblankComponent) layoutComponent.getAbstractAnswerComponent();
            if ("VERTICAL_LAYOUT".equals(currentQuestion.getLayout())) {
                ((LinearLayout) getActivity().findViewById(R.id.edittext_layer)).setPadding(0, 10, 0, 10);
            }
            if (component.getBlanks().size() > 0) {
                for (Blank blank : component.getBlanks()) {
                    AnswerHelper.styleBlank(blank, true, getResources());
                }
            }
            if (component.getBlanks().size() != 0) {
                focusedEditText = component.getBlanks().get(0).getEditText();
                focusedEditText.requestFocus();
            }
        }
        menuView.setCurrentFragment(this);
        menuView.setTabSize(getTabSize());
    // The menu circle is twice the slide button's layout width; a width of 40 gives 80.
    menuView.setCircleSize(slideButton.getLayoutParams().width*2);

    }

    /**
     * The question's layout string chooses the component class, and the type, answers and unique
     * flag are passed through. A null or unknown layout falls back to the default layout and logs
     * an error.
     */
    private AbstractLayoutComponent createLayoutComponent(String questionType, List<AnswerLite> answers) {
        AbstractLayoutComponent layoutComponent;
        if ("DEFAULT_LAYOUT".equals(currentQuestion.getLayout()))
            layoutComponent = DefaultLayoutComponent_.build(getActivity(), answers, questionType, currentQuestion.getUnique());
        else if ("HORIZONTAL_LAYOUT".equals(currentQuestion.getLayout()))
            layoutComponent = HorizontalLayoutComponent_.build(getActivity(), answers, questionType, currentQuestion.getUnique());
        else if ("VERTICAL_LAYOUT".equals(currentQuestion.getLayout())) {
            layoutComponent = VerticalLayoutComponent_.build(getActivity(), answers, questionType, currentQuestion.getUnique());
            // Overrides the size that initBlankSize set just before, so vertical layouts pass 0 by
            // 0 blanks to setup.
            blankHeight = blankWidth = 0;
        } else if ("CENTRAL_LAYOUT".equals(currentQuestion.getLayout()))
            layoutComponent = CentralLayoutComponent_.build(getActivity(), answers, questionType, currentQuestion.getUnique());
        else if ("COLUMN_LAYOUT".equals(currentQuestion.getLayout()))
            layoutComponent = ColumnLayoutComponent_.build(getActivity(), answers, questionType, currentQuestion.getUnique());
        else {
            layoutComponent = DefaultLayoutComponent_.build(getActivity(), answers, questionType, currentQuestion.getUnique());
            Log.e("QuestionComponent", "Unsupported Layout: switch to default"+currentQuestion.getLayout());
        }
        return layoutComponent;
    }

    private void showPlayBackground() {
        // The play background is applied only when the component reports it is playing.
        if (this.isPlaying()) {
            audioBackground.setBackground(this.getResources().getDrawable(R.drawable.background_play));
        }
    }

    private void restoreAnswers() {
        // Only for a question that was already finished: saved choices are checked again and the
        // good answers and next button are shown again. finishQuestion is not called, so no
        // tracking or TASK_FINISHED event is sent a second time.
        if (this.answersDisplayed) {
            for (AnswerLite answer : checkedAnswers) {
                this.setAnswerChecked(answer, true);
            }
            this.markAnswered();
            this.showNextTask();
        }
    }

    private void initBlankSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width and height both come from the drawable's intrinsic width, giving a square blank.
        blankWidth = getResources().getDrawable(R.drawable.background_play).getIntrinsicWidth();
        blankHeight = blankWidth;
    }

    protected void validateAnswer() {
        // The same button validates first and, once nextEnabled is false, moves on to the next
        // task.
        if (nextEnabled) {
            validate();
        } else {
            this.goToNextTask();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The sound player is stopped and released only when playing; the layout component is
        // released in every case.
        if (this.isPlaying()) {
            this.soundPlayer.stop();
            this.soundPlayer.release();
        }

        layoutComponent.release();
    }

    public void setAnswerChecked(AnswerLite answer, boolean checked) {
        AnswerComponent card = this.layoutComponent.getAnswerComponent(answer);
        // Answers with no component in the current layout are skipped.
        if (card != null) {
            card.setChecked(checked);

        }
    }

    public void releaseComponent() {
        layoutComponent.displayGoodAnswers();
    }

    public void showNextTaskButton() {
        // From here on validateAnswer calls goToNextTask instead of validate.
        nextEnabled = false;
        validateButton.setBackgroundResource(R.drawable.next_task);
        ButtonAnimations.startPulse(this.validateButton);
    }

    public void showNotAnsweredDialog(final Refreshable refreshable, int stringResId) {
        final Dialog dialog = dialogHelper.createConfirmDialog(getActivity(), getString(R.string.msg_question_not_answered_title), getString(stringResId));
        // Confirming calls refresh on the given object; validate passes this fragment, so
        // confirming finishes the question even though it was not answered.
        dialogHelper.showConfirmDialog(dialog, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                refreshable.refresh();
                dialog.dismiss();
            }
        }, false);

    }


    @Override
    public void onAnswerSelected(AnswerComponent answerComponent) {
        // Taps count only for multiple-choice questions and only before the good answers are
        // shown.
        if (layoutComponent.getAbstractAnswerComponent() instanceof QCMComponent) {
            AnswerLite answer = answerComponent.getAnswer();
            if (!this.answersDisplayed) {

                // With unique equal to 1 a tap replaces the selection; otherwise it toggles. For
                // example, with [A] checked, tapping B gives [B] in single choice and [A, B]
                // otherwise, and tapping A again then leaves [B].
                if (currentQuestion.getUnique() != null && currentQuestion.getUnique() == 1) {
                    for (AnswerLite checkedAnswer : checkedAnswers) {
                        setAnswerChecked(checkedAnswer, false);
                    }
                    // a single-choice question keeps only the latest answer
                    checkedAnswers.clear();
                    checkedAnswers.add(answer);
                    this.setAnswerChecked(answer, true);

                } else {
                    if (checkedAnswers.contains(answer)) {
                        checkedAnswers.remove(answer);
                        this.setAnswerChecked(answer, false);
                    } else {
                        checkedAnswers.add(answer);
                        this.setAnswerChecked(answer, true);
                    }
                }

                // The validate button pulses only while at least one answer is checked.
                if (this.checkedAnswers.isEmpty()) {
                    questionPanel.setBackground(this.getResources().getDrawable(R.drawable.background_validate));
                    ButtonAnimations.stopPulse(this.validateButton);
                } else {
                    questionPanel.setBackground(this.getResources().getDrawable(R.drawable.background_validate));
                    ButtonAnimations.startPulse(this.validateButton);
                    if (validatePending) {
                        blinkView(questionPanel);
                        validatePending = false;
                    }
                }

            }
        }
    }

    protected void blinkView(View view) {
        // The fade takes 300 ms and plays 4 times in total (3 repeats) with reverse mode: out, in,
        // out, in. It lasts 1.2 s and ends fully visible.
        Animation blinkAnimation = new AlphaAnimation(1, 0); // Change alpha from fully visible to invisible
        blinkAnimation.setDuration(300);
        blinkAnimation.setInterpolator(new LinearInterpolator()); // do not alter
        // animation rate
        blinkAnimation.setRepeatCount(3);
        blinkAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(blinkAnimation);
    }

    @Override
    public void validate() {
        AbstractAnswerComponent component = layoutComponent.getAbstractAnswerComponent();
        // Unanswered fill-blank, underline or multiple-choice questions get a dialog with a
        // message for their kind, and the keyboard is enabled again. Any other case finishes the
        // question, and feedback is shown for all types except dictation.
        if (component instanceof FillblankComponent && !component.isAnswered()) {
            showNotAnsweredDialog(this, R.string.msg_question_not_filled);
            keyboard.setEnabled(true);
        } else if (component instanceof UnderlinerComponent && !component.isAnswered()) {
            showNotAnsweredDialog(this, R.string.msg_question_not_underline);
            keyboard.setEnabled(true);
        } else if (component instanceof QCMComponent && !component.isAnswered()) {
            showNotAnsweredDialog(this, R.string.msg_question_not_answered);
            keyboard.setEnabled(true);

        } else {
            this.finishQuestion();
            if(!(component instanceof DictationComponent))
                this.showFeedback();
        }
    }

    @Override
    public void refresh() {
            // Reached from confirming the not-answered dialog; it finishes without showing
            // feedback.
            finishQuestion();
    }

    /**
     * Tracking and the isCorrect read run before markAnswered switches the component to its good
     * answers. A question already finished is not finished again.
     */
    private void finishQuestion() {
        if (answersDisplayed) {
            return;
        }
        // The timer is stopped first, so a TIME_OVER cannot arrive while the question is
        // finishing.
        eventManager.post(EventBus.Event.STOP_TIMER, "QuestionComponent");
        // Correctness is read once here and kept; isCorrect, the tracking record and the
        // TASK_FINISHED map all use this value.
        correct = this.layoutComponent.getAbstractAnswerComponent().isCorrect();
        this.trackQuestion();
        Map<String, Object> responseMap = new HashMap<String, Object>();
        responseMap.put("correct", this.isCorrect());
        responseMap.put("asset", currentQuestion);
        eventManager.post(EventBus.Event.TASK_FINISHED, responseMap, "QuestionComponent");
        markAnswered();
        if (isPlaying()) {
            this.soundPlayer.stop();
        }
        showNextTask();

        // A dictation keyboard slides down by 20 times its own height over 500 ms and is hidden
        // when the animation ends.
        if(keyboard!=null && layoutComponent.getAbstractAnswerComponent() instanceof DictationComponent){

            Animation slide = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 20.0f);
            slide.setDuration(500);
            slide.setAnimationListener(new TranslateAnimation.AnimationListener(){

                @Override
                public void onAnimationEnd(Animation animation) {
                    keyboard.hide();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
            keyboard.startAnimation(slide);
        }

    }

    public boolean isPlaying() {
        // Delegates to the layout component, so it needs initQuestion to have built one.
        return this.layoutComponent.isPlaying();
    }

    @Override
    public void resetStartTime() {
        // Restarts the time that trackQuestion sends as the start.
        this.startTime = System.currentTimeMillis();
    }

    private void showNextTask() {

        this.showNextTaskButton();

    }

    private void markAnswered() {
        // The good answers are displayed before the flag is set.
        this.releaseComponent();
        this.answersDisplayed = true;
    }

    @Override
    public boolean isCorrect() {

        // Returns the value stored by finishQuestion; it stays false until then.
        return correct;
    }

    private void trackQuestion() {
        this.endTime = System.currentTimeMillis();
        TrackingQuestion trackingQuestion = new TrackingQuestion();
        AbstractAnswerComponent component = this.layoutComponent.getAbstractAnswerComponent();
        if (component instanceof UnderlinerComponent || component instanceof FillblankComponent) {
            // Underline and fill-blank questions send an empty displayed string instead of the
            // shuffled answer order.
            currentQuestion.setDisplayed("");
        }
        trackingQuestion.setAnswered(AnswerHelper.getAnsweredText(layoutComponent));
        trackingQuestion.setCorrect(correct);
        trackingQuestion.setTaskId(currentQuestion.getTreePath().getTaskId());
        trackingQuestion.setDisplayed(this.currentQuestion.getDisplayed());
        // In FOLDER mode the folder id comes from the folder service; otherwise it comes from the
        // question's tree path.
        if (ApplicationMode.FOLDER.equals(CapicoMobileApplication.getAppMode())) {
            trackingQuestion.setFolderId(folderService.getCurrentFolderId());
        } else {
            trackingQuestion.setFolderId(currentQuestion.getTreePath().getFolderId());
        }
        trackingQuestion.setCourseId(currentQuestion.getTreePath().getCourseId());
        trackingQuestion.setAssetId(currentQuestion.getTreePath().getAssetId());
        trackingQuestion.setTrainingId(currentQuestion.getTrainingId());
        trackingQuestion.setUserId("dma");
        trackingQuestion.setStart(this.startTime);
        trackingQuestion.setEnd(this.endTime);

        trackingService.track(trackingQuestion);

        // Rewards are unlocked only when there is no task id (null or -1). The asset's schedule
        // title decides the scope: "FOLDER" unlocks by folder alone with a null course, and any
        // other title passes both the course and the folder.
        if (trackingQuestion.getTaskId() == null || trackingQuestion.getTaskId() == -1) {
            String scheduleType = this.scheduleService.getScheduleTitle(trackingQuestion.getAssetId());
            Log.d("QuestionComponent", String.format("AssetId %1$d (Question) was scheduled from %2$s", trackingQuestion.getAssetId(), scheduleType));
            Long folderId;
            Long courseId;
            if ("FOLDER".equals(scheduleType)) {
                folderId = trackingQuestion.getFolderId();
                courseId = null;
            } else {
                folderId = trackingQuestion.getFolderId();
                courseId = trackingQuestion.getCourseId();
            }

            rewardService.unlockRewards(courseId, folderId);
        }


    }

    @Override
    public void onEvent(EventBus.Event event, Object data) {
        // TIME_OVER is the only event handled; any other event is ignored.
        switch (event) {
            case TIME_OVER:
                // getId() is 0 for a fragment added without a container view id; only a fragment
                // that has one finishes on time-out, and it shows feedback, once.
                if (this.getId() != 0 && !answersDisplayed) {
                    this.finishQuestion();
                    showFeedback();
                }
        }
    }

    @Override
    public boolean isNextEnabled() {
        // False once the next-task button is showing.
        return nextEnabled;
    }
}

/*
 * Builds the answer component that matches the question type, then places the statement and the
 * answers once the views are bound. The call order is initLayout, then setupViews once
 * statementContainer and container are set, then setup, which fills the statement and calls the
 * subclass's onSetup. measureAnswers and layoutAnswers are protected helpers that share one grid
 * formula, so a subclass must call them with the same column count for positions to match sizes.
 * Only the QCMComponent case has cards; every other method reads the component field.
 */
package com.ixtavio.android.children.view.question.component;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ixtavio.android.children.view.question.AnswerListener;
import com.ixtavio.android.children.view.question.AnswerTouchListener;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.AnswerLite;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.ResourceLite;

import java.util.List;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

/**
 * A question laid out on screen: the statement in statementContainer and the answer component
 * chosen by the question type in container. Multiple-choice cards go straight into container,
 * in the order of the answers; a subclass sizes and places them.
 */
public abstract class AbstractLayoutComponent extends RelativeLayout {

    /**
     * Null until initLayout runs. The methods below that use it without a check need initLayout to
     * have run first.
     */
    protected AbstractAnswerComponent component;
    protected RelativeLayout container;
    protected View questionTopContainer;
    protected LinearLayout statementContainer;
    protected View statementLayout;
    protected StatementComponent statement;
    // While true, the cards other than a zoomed one keep their size.
    protected boolean hidden;

    protected List<AnswerLite> answers;
    protected String questionType;
    protected Integer uniqueChoice;

    /**
     * The answers list is kept as given and passed to the answer component in initLayout.
     */
    public AbstractLayoutComponent(Context context, List answers, String questionType, Integer uniqueChoice) {
        super(context);
        this.answers = answers;
        this.questionType = questionType;
        this.uniqueChoice = uniqueChoice;
    }

    /**
     * Builds the answer component of the question type; any other type is multiple choice. Runs
     * before the views are bound.
     */
    protected void initLayout() {
        // equals is called on the constant, so a null questionType raises no error and produces a
        // QCMComponent.
        if ("FILLBLANK".equals(questionType)) {
            component = new FillblankComponent(getContext(), answers);
        } else if ("DICTATION".equals(questionType)) {
            component = new DictationComponent(getContext(), answers);
        } else if ("UNDERLINER".equals(questionType)) {
            component = new UnderlinerComponent(getContext(), answers, uniqueChoice);
        } else {
            component = new QCMComponent(getContext(), answers);
        }
    }

    protected abstract void onSetup();

    /**
     * Runs once the views are bound: puts the statement and the answers in their places.
     */
    void setupViews() {
        // statement must exist before setup, isPlaying and release, because they use it without a
        // null check.
        statement = StatementComponent_.build(getContext());
        statementContainer.addView(statement);
        if (component instanceof QCMComponent) {
            List<AnswerComponent> cards = ((QCMComponent) component).getAnswerComponentList();
            for (AnswerComponent card : cards) {
                container.addView(card);
            }
            // The single touch listener on container receives the same cards list that was added
            // as views, so touches are resolved against the same cards in the same order.
            container.setOnTouchListener(new AnswerTouchListener(cards));
        } else {
            container.addView(component, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public AbstractAnswerComponent getAbstractAnswerComponent() {
        return component;
    }

    public void setOnAnswerClickedListener(AnswerListener listener) {
        // For other question types the listener is dropped without error.
        if (component instanceof QCMComponent) {
            ((QCMComponent) component).setOnAnswerClickedListener(listener);
        }
    }

    /**
     * Fills the statement and hands it the screen's audio controls.
     */
    public void setup(List<ResourceLite> statementResources, ProgressBar loadingAudio, Button playButton, Button pauseButton,
            Long labelDisplayTime, int blankWidth, int blankHeight, Integer statementProportion, String layout) {
        statement.setup(statementResources, loadingAudio, playButton, pauseButton);
        onSetup();
    }

    /**
     * The card of the answer with the same id, or null.
     */
    public AnswerComponent getAnswerComponent(AnswerLite answer) {
        // Cards are matched by answer id with equals, so a different AnswerLite object with the
        // same id still finds its card. Non-QCM types always get null.
        if (component instanceof QCMComponent) {
            for (AnswerComponent card : ((QCMComponent) component).getAnswerComponentList()) {
                if (card.getAnswer().getId().equals(answer.getId())) {
                    return card;
                }
            }
        }
        return null;
    }

    public void displayGoodAnswers() {
        // Both calls go to the component. The base versions do nothing, so each type shows only
        // what it overrides.
        component.showResult();
        component.highlightBlanks();
    }

    /**
     * True while the statement or an answer plays its sound.
     */
    public boolean isPlaying() {
        return statement.playback.isPlaying();
    }

    public void release() {
        statement.playback.release();
    }

    /**
     * Sizes the cards as a grid of the given number of columns over container; a zoomed card
     * takes the whole of it.
     */
    protected void measureAnswers(int columns) {
        if (component instanceof QCMComponent) {
            List<AnswerComponent> cards = ((QCMComponent) component).getAnswerComponentList();
            int margin = getResources().getDimensionPixelSize(R.dimen.margin_answers);
            // Rounds up: 5 cards in 2 columns give (5 + 1) / 2 = 3 rows. columns must be at least
            // 1.
            int rows = (cards.size() + columns - 1) / columns;
            // Example: a container 600 px wide with 2 columns and a margin of 10 gives 600 / 2 -
            // 20 = 280 px per card, with the margin taken off both sides of each cell.
            int width = container.getMeasuredWidth() / columns - 2 * margin;
            // max keeps the divisor at 1 when there are no cards. With 3 rows in a height of 900
            // px and a margin of 10, each card is 300 - 20 = 280 px tall.
            int height = container.getMeasuredHeight() / Math.max(rows, 1) - 2 * margin;
            for (AnswerComponent card : cards) {
                if (card.isFullWidth()) {
                    // A zoomed card takes the container size minus one margin on each side.
                    card.measure(MeasureSpec.makeMeasureSpec(container.getMeasuredWidth() - 2 * margin, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(container.getMeasuredHeight() - 2 * margin, MeasureSpec.EXACTLY));
                } else if (!hidden) {
                    card.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                }
            }
        }
    }

    /**
     * Places the cards measured by measureAnswers, row by row.
     */
    protected void layoutAnswers(int columns) {
        if (component instanceof QCMComponent) {
            List<AnswerComponent> cards = ((QCMComponent) component).getAnswerComponentList();
            int margin = getResources().getDimensionPixelSize(R.dimen.margin_answers);
            for (int i = 0; i < cards.size(); i++) {
                AnswerComponent card = cards.get(i);
                // A zoomed card stays at (margin, margin). Every other card goes to column i %
                // columns and row i / columns.
                int x = margin;
                int y = margin;
                if (!card.isFullWidth()) {
                    // The step between cells is the card size plus 2 * margin, which matches the
                    // cell size in measureAnswers. Example: i = 3, 2 columns, width 280 and margin
                    // 10 give column 1, row 1, and x = 10 + 300 = 310.
                    x += (i % columns) * (card.getMeasuredWidth() + 2 * margin);
                    y += (i / columns) * (card.getMeasuredHeight() + 2 * margin);
                }
                card.layout(x, y, x + card.getMeasuredWidth(), y + card.getMeasuredHeight());
            }
        }
    }
}

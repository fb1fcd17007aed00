/*
 * Shows one answer as a card and keeps its chosen state, its zoom state and the location of its
 * sound. setupViews reads the answer's resources, which fill the label, the picture and the sound
 * mark. select reports the card to the listener and, when a sound was found, plays it through
 * soundPlayer; onCompleted or onQuestionFinished then clears the playing mark. setZoomed changes
 * fullWidth, which the parent's grid sizing and placement read, hides the sibling cards and asks
 * the parent to lay out again.
 */
package com.ixtavio.android.children.view.question.component;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtavio.android.children.service.ResourceService;
import com.ixtavio.android.children.ui.HtmlText;
import com.ixtavio.android.children.view.SoundPlayer;
import com.ixtavio.android.children.view.question.AnswerListener;
import com.ixtavio.android.children.view.question.QuestionCallback;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.AnswerLite;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.ResourceLite;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

/**
 * One multiple-choice answer as a card: its picture or its text, a check mark, and where the answer
 * has them its sound (played when the card is chosen) and a flip between picture and text. Zoomed,
 * the card covers the whole answer area and the other cards hide.
 */
public class AnswerComponent extends RelativeLayout implements QuestionCallback {

    /**
     * Only answer is set by the constructor. The other fields must hold values before the methods
     * that use them run.
     */
    protected AnswerLite answer;
    protected AnswerListener listener;
    protected SoundPlayer soundPlayer;
    protected ResourceService resourceService;

    protected ImageView image;
    protected TextView label;
    protected View check;
    protected ImageView audioMark;
    protected Button flipButton;
    protected Button detailButton;
    protected Button resetButton;

    private boolean checked;
    /**
     * True only while the card is zoomed. The parent layout reads it through isFullWidth for grid
     * sizing and placement.
     */
    private boolean fullWidth;
    /**
     * Null until a sound resource opens. A non-null value both shows the sound mark and makes
     * select play the sound.
     */
    private Uri audioUri;

    public AnswerComponent(Context context, AnswerLite answer) {
        super(context);
        this.answer = answer;
    }

    /**
     * Runs once the views are bound: the text shows at once, the picture and the sound come from
     * the expansion file in the background.
     */
    void setupViews() {
        // Resources are handled in list order, and setImage reads the label length at that moment.
        // A TEXT resource listed after the IMAGE therefore leaves the flip button hidden.
        for (ResourceLite resource : answer.getResources()) {
            String format = resource.getFormat();
            if ("TEXT".equals(format)) {
                HtmlText.applyHtmlStyle(label, resource.getText());
            } else if ("IMAGE".equals(format)) {
                loadResource(resource, false);
            } else if ("AUDIO".equals(format) || "MP4_AUDIO".equals(format)) {
                loadResource(resource, true);
            }
        }
        updateCheck();
    }

    public AnswerLite getAnswer() {
        return answer;
    }

    public void setListener(AnswerListener listener) {
        this.listener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        updateCheck();
    }

    public boolean isFullWidth() {
        return fullWidth;
    }

    /**
     * The pupil chose this card: the screen decides what that checks, and the card says its sound.
     */
    public void select() {
        // listener must already be set through setListener. It is told before any sound starts.
        listener.onAnswerSelected(this);
        if (audioUri != null) {
            soundPlayer.reset();
            // The completion listener is built with this card, and it leads to onCompleted
            // clearing the playing mark.
            soundPlayer.setCompletionListener(new AnswerCompletionListener(this));
            soundPlayer.playQuestion(audioUri, this);
            setPlaying(true);
        }
    }

    public void flip() {
        // Example: when the picture is visible, this calls setFlipped(true), which shows the
        // label. When the label is visible, it calls setFlipped(false), which shows the picture.
        setFlipped(image.getVisibility() == VISIBLE);
    }

    public void showDetail() {
        setZoomed(true);
    }

    public void resetAnswer() {
        setZoomed(false);
    }

    void onCompleted() {
        setPlaying(false);
    }

    @Override
    public void onQuestionFinished() {
        setPlaying(false);
    }

    /**
     * Finds the picture or the sound in the expansion file. A sound missing under its uid is
     * looked for under its address.
     */
    void loadResource(ResourceLite resource, boolean audio) {
        if (!audio) {
            // Pictures use the uid when it is non-null and otherwise the resource URL. They are
            // shown without opening a descriptor.
            setImage(resourceService.getResourceUri(resource.getUid() != null ? resource.getUid() : resourceService.getResourceUrl(resource)));
            return;
        }
        // For a sound, the uid's URI is opened first. When that URI is null or opening it yields
        // null, the URL's URI is opened instead.
        Uri uri = resourceService.getResourceUri(resource.getUid());
        AssetFileDescriptor descriptor = uri == null ? null : resourceService.openAssetFile(uri);
        AssetFileDescriptor fallback = null;
        if (descriptor == null) {
            uri = resourceService.getResourceUri(resourceService.getResourceUrl(resource));
            fallback = resourceService.openAssetFile(uri);
        }
        // audioUri becomes the URI that opened: the uid's, the URL's, or null when neither did.
        // The descriptors serve only as a probe, and setAudio closes both.
        audioUri = descriptor != null || fallback != null ? uri : null;
        setAudio(descriptor, fallback);
    }

    /**
     * The sound was looked for: the card shows its sound mark when it was found.
     */
    void setAudio(AssetFileDescriptor descriptor, AssetFileDescriptor fallback) {
        audioMark.setVisibility(audioUri != null ? VISIBLE : GONE);
        StatementComponent.close(descriptor);
        StatementComponent.close(fallback);
    }

    /**
     * A card with a picture shows it, and can flip to its text when it has one.
     */
    void setImage(Uri imageUri) {
        image.setImageURI(imageUri);
        // label.length() is the length of its text, so a card whose label is empty gets no flip
        // button.
        setFlipEnabled(label.length() > 0);
        setFlipped(false);
    }

    void setFlipEnabled(boolean enabled) {
        flipButton.setVisibility(enabled ? VISIBLE : GONE);
    }

    void setFlipped(boolean flipped) {
        showFace(flipped ? label : image, audioUri != null);
    }

    /**
     * Shows the picture or the text, with the sound mark when the card has a sound.
     */
    void showFace(View face, boolean withSound) {
        image.setVisibility(face == image ? VISIBLE : GONE);
        label.setVisibility(face == label ? VISIBLE : GONE);
        audioMark.setVisibility(withSound ? VISIBLE : GONE);
    }

    void setPlaying(boolean playing) {
        // The activated state of the sound mark is the playing indicator: select sets it, and
        // completion clears it.
        audioMark.setActivated(playing);
    }

    void updateCheck() {
        check.setActivated(checked);
        // The next updateCheck call replaces a result colour set by showResult.
        setBackgroundColor(getResources().getColor(checked ? R.color.answer_checked : R.color.answer_plain));
    }

    /**
     * After the check: good answers turn green, wrongly chosen ones red, and no card can be chosen
     * any more.
     */
    void showResult(boolean good) {
        // A good card always turns green, whether chosen or not. A wrong card turns red only if it
        // was chosen, and an unchosen wrong card keeps its colour.
        if (good) {
            setBackgroundColor(getResources().getColor(R.color.answer_good));
        } else if (checked) {
            setBackgroundColor(getResources().getColor(R.color.answer_wrong));
        }
        setSelectable(false);
    }

    void setSelectable(boolean selectable) {
        check.setEnabled(selectable);
    }

    void setZoomed(boolean zoomed) {
        fullWidth = zoomed;
        detailButton.setVisibility(zoomed ? GONE : VISIBLE);
        resetButton.setVisibility(zoomed ? VISIBLE : GONE);
        // The card must be inside a ViewGroup. All AnswerComponent siblings are hidden or shown,
        // but other views are left alone.
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) != this && parent.getChildAt(i) instanceof AnswerComponent) {
                ((AnswerComponent) parent.getChildAt(i)).setHidden(zoomed);
            }
        }
        refresh();
    }

    void setHidden(boolean hidden) {
        // INVISIBLE keeps the hidden cards' places, so grid positions do not change while one card
        // is zoomed.
        setVisibility(hidden ? INVISIBLE : VISIBLE);
    }

    /**
     * Lays the answers out again, after a card was zoomed in or out.
     */
    void refresh() {
        ((View) getParent()).requestLayout();
    }
}

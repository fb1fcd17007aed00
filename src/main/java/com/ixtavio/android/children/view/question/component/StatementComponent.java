/*
 * Shows a question's statement from a list of resources: text goes to the text view, while
 * pictures and sounds are looked up through the resource service. The play and stop buttons and
 * the loading bar belong to the screen and are handed in through setup. setup writes to
 * statementText and calls loadResource, so the views and the service must already be assigned when
 * it runs. audioUri links loading to playback: the play button shows only once a sound was found
 * and the shared player is not playing it for this statement.
 */
package com.ixtavio.android.children.view.question.component;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixtavio.android.children.service.ResourceService;
import com.ixtavio.android.children.ui.HtmlText;
import com.ixtavio.android.children.view.SoundPlayer;
import com.ixtavio.android.children.view.question.QuestionCallback;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.ResourceLite;

import java.io.IOException;
import java.util.List;

/**
 * The statement of a question: its text and picture, and its sound, which the screen's play
 * button reads through the shared player and its stop button stops. The loading bar shows while
 * the sound is looked for.
 */
public class StatementComponent extends LinearLayout implements QuestionCallback {

    /**
     * Shared by every statement. refresh compares its owner with this component to tell whose
     * sound is playing.
     */
    SoundPlayer playback;
    protected ResourceService resourceService;

    protected TextView statementText;
    protected ImageView statementImage;
    protected ProgressBar loadingAudio;
    protected Button playButton;
    protected Button pauseButton;

    private Uri audioUri;

    public StatementComponent(Context context) {
        super(context);
    }

    public void setup(List<ResourceLite> statement, ProgressBar loadingAudio, Button playButton, Button pauseButton) {
        this.loadingAudio = loadingAudio;
        this.playButton = playButton;
        this.pauseButton = pauseButton;
        // Each button gets its own listener, built with this statement and that button.
        playButton.setOnClickListener(new StatementPlayClickListener(this, playButton));
        pauseButton.setOnClickListener(new StatementPlayClickListener(this, pauseButton));
        // All three start hidden. Only a sound that was found brings back the play button, so a
        // statement without sound shows no button at all.
        playButton.setVisibility(GONE);
        pauseButton.setVisibility(GONE);
        loadingAudio.setVisibility(GONE);
        if (statement == null) {
            return;
        }
        for (ResourceLite resource : statement) {
            String format = resource.getFormat();
            // A TEXT resource whose text is null is skipped.
            if ("TEXT".equals(format) && resource.getText() != null) {
                HtmlText.applyHtmlStyle(statementText, resource.getText());
            } else if ("IMAGE".equals(format)) {
                loadResource(resource, false);
            } else if ("AUDIO".equals(format) || "MP4_AUDIO".equals(format)) {
                // The bar shows before the lookup starts and setAudio hides it when the lookup
                // ends, whether or not the sound was found.
                setLoading(true);
                loadResource(resource, true);
            }
        }
    }

    /**
     * Hands the statement over to its sound: reads it, with this statement as the player's owner.
     */
    void playStatement() {
        // Passing this component makes it the player's owner, which refresh checks later.
        playback.playQuestion(audioUri, this);
    }

    /**
     * Shows the play or the stop button, from what the player does for this statement.
     */
    void refresh() {
        // Example: when the player is playing another statement, the owner differs, so this
        // statement shows its play button, provided its sound was found.
        setPlaying(playback.isPlaying() && playback.getOwner() == this);
    }

    @Override
    public void onQuestionFinished() {
        refresh();
    }

    /**
     * Finds the picture or the sound in the expansion file. A sound missing under its uid is
     * looked for under its address.
     */
    void loadResource(ResourceLite resource, boolean audio) {
        if (!audio) {
            // A picture is looked up by its uid when it has one, otherwise by its address. The
            // file is not opened here, so a missing picture is not detected.
            setImage(resourceService.getResourceUri(resource.getUid() != null ? resource.getUid() : resourceService.getResourceUrl(resource)));
            return;
        }
        // A sound is opened to check that it exists. A null Uri or a file that cannot be opened
        // sends the lookup on to the address.
        Uri uri = resourceService.getResourceUri(resource.getUid());
        AssetFileDescriptor descriptor = uri == null ? null : resourceService.openAssetFile(uri);
        AssetFileDescriptor fallback = null;
        if (descriptor == null) {
            uri = resourceService.getResourceUri(resourceService.getResourceUrl(resource));
            fallback = resourceService.openAssetFile(uri);
        }
        // Example: the uid file is missing but the address opens, so audioUri becomes the address
        // Uri. If both fail, audioUri stays null and the play button stays hidden.
        audioUri = descriptor != null || fallback != null ? uri : null;
        // The descriptors are only a test that the file exists. setAudio closes both of them.
        setAudio(descriptor, fallback);
    }

    /**
     * The sound was looked for: the loading bar goes and, when it was found, the play button
     * shows.
     */
    void setAudio(AssetFileDescriptor descriptor, AssetFileDescriptor fallback) {
        setLoading(false);
        setPlaying(false);
        close(descriptor);
        close(fallback);
    }

    void setImage(Uri imageUri) {
        statementImage.setImageURI(imageUri);
        statementImage.setVisibility(VISIBLE);
    }

    void setPlaying(boolean playing) {
        // The play button needs a found sound and no playing. The stop button shows whenever
        // playing is true.
        playButton.setVisibility(!playing && audioUri != null ? VISIBLE : GONE);
        pauseButton.setVisibility(playing ? VISIBLE : GONE);
    }

    void setLoading(boolean loading) {
        loadingAudio.setVisibility(loading ? VISIBLE : GONE);
    }

    static void close(AssetFileDescriptor descriptor) {
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException e) {
                // A failure to close is only logged, and the button update has already run.
                Log.e("StatementComponent", "Failed to close AFD: " + e.getMessage());
            }
        }
    }
}

/*
 * Runs a question fragment with its views and services set up by hand. onCreate swaps in this
 * fragment's own view-change notifier so that initServices registers the fragment with it and
 * fills the service fields before the parent onCreate runs. onCreateView builds or inflates the
 * root view. onViewCreated then fires the notifier, which calls onViewChanged to bind the widget
 * fields and click listeners and finally start the question through initQuestion. Two UI updates
 * are re-posted to the main thread.
 */
package com.ixtavio.android.children.view.question;

import android.gesture.GestureOverlayView;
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

import com.ixtavio.android.children.application.event.EventBus;
import com.ixtavio.android.children.service.CachedRewardService;
import com.ixtavio.android.children.service.CourseServiceProvider;
import com.ixtavio.android.children.service.ScheduleService_;
import com.ixtavio.android.children.service.FolderServiceProvider;
import com.ixtavio.android.children.service.TrackingService;
import com.ixtavio.android.children.ui.MainContextRegistry;
import com.ixtavio.android.children.ui.MainThreadDialogHelper;
import com.ixtavio.android.children.view.CustomKeyboardView;
import com.ixtavio.android.children.view.MenuView;
import com.ixtavio.android.children.view.SharedSoundPlayer;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

public final class QuestionBaseFragment extends QuestionFragment implements HasViews, OnViewChangedListener {

    /**
     * Root view from onCreateView; findViewById searches only inside it, so lookups return null
     * until onCreateView has run.
     */
    private View rootView;

    /**
     * Notifier that is made current only while onCreate runs, so the registration done in
     * initServices goes to this instance rather than to whichever notifier was current before.
     */
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();
    /**
     * Handler on the main looper, so updateView and showNextTaskButton can be called from any
     * thread and still touch views on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept and put back after the parent onCreate, so the swap
        // affects only registrations made during this call.
        OnViewChangedNotifier oldHelper = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldHelper);
    }

    @Override
    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        // The parent may supply a view; the layout is inflated only when it returns null.
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.teaching_material_question_base, container,false);
        }
        return rootView;
    }

    private void initServices(Bundle savedInstanceState) {
        // Registration lands on lifecycleHelper because onCreate made it the current notifier just
        // before this call.
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        version = getActivity().getResources().getString(R.string.txt_version);
        contextRegistry = MainContextRegistry.getInstance(getActivity());
        eventManager = EventBus.getInstance(getActivity());
        soundPlayer = SharedSoundPlayer.getInstance(getActivity());
        dialogHelper = MainThreadDialogHelper.getInstance(getActivity());

        scheduleService = ScheduleService_.getInstance(getActivity());
        trackingService = TrackingService.getInstance(getActivity());
        rewardService = CachedRewardService.getInstance(getActivity());
        courseService = CourseServiceProvider.getInstance(getActivity());
        folderService = FolderServiceProvider.getInstance(getActivity());

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged with this fragment as the view source, so field binding waits
        // until the root view exists.
        lifecycleHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        validateButton = (Button) hasViews.findViewById(R.id.validate_button);
        loadingAudio = (ProgressBar) hasViews.findViewById(R.id.loading_audio);
        pauseButton = (Button) hasViews.findViewById(R.id.answer_player_pause);
        container = hasViews.findViewById(R.id.container);
        questionPanel = hasViews.findViewById(R.id.question_panel);
        menuView = (MenuView) hasViews.findViewById(R.id.menu_view);
        keyboard = (CustomKeyboardView) hasViews.findViewById(R.id.keyboardview);
        soundSettings = (LinearLayout) hasViews.findViewById(R.id.sound_settings);
        playButton = (Button) hasViews.findViewById(R.id.answer_player_play);
        optionButton = (RelativeLayout) hasViews.findViewById(R.id.btn_option);
        volumeBar = (SeekBar) hasViews.findViewById(R.id.volume_bar);
        slideButton = (ImageView) hasViews.findViewById(R.id.slide_button);
        gestureView= (GestureOverlayView) hasViews.findViewById(R.id.gestureView);
        // Each cast and lookup goes through findViewById above, so a missing id leaves the field
        // null rather than failing here.
        audioBackground = hasViews.findViewById(R.id.audio_background);
        
        {
            // Each click listener is attached only when its id is present in the layout, so a
            // layout without one of these buttons is tolerated.
            View view = hasViews.findViewById(R.id.btn_option);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showOptions();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.home_button);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goHome();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.validate_button);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        validateAnswer();
                    }
                });
            }
        }

        // Runs last because initQuestion reads the fields bound above, such as keyboard,
        // container, gestureView, menuView and slideButton.
        initQuestion();
    }

    @Override
    public void updateView(final boolean validate) {
        // The parent update is queued on the main thread; the validate flag is captured as a final
        // copy for the later call.
        handler.post(new Runnable() {
            @Override
            public void run() {
                QuestionBaseFragment.super.updateView(validate);
            }
        });
    }

    @Override
    public void showNextTaskButton() {
        // Queued on the main thread because the parent method changes the validate button's
        // background and starts its pulse animation.
        handler.post(new Runnable() {
            @Override
            public void run() {
                QuestionBaseFragment.super.showNextTaskButton();
            }
        });
    }
}

package com.ixtavio.android.children.activity.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.FolderLink;
import com.ixtavio.android.children.service.CourseServiceProvider;
import com.ixtavio.android.children.service.FolderServiceProvider;

import java.util.List;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Wires FolderListFragment to its layout, folder and course services, and threads. onCreate sets
 * both services while this fragment's notifier is active. onViewCreated fires onViewChanged, which
 * binds the title group, list, title and optional shuffle button before setupViews runs.
 * loadFolder queues a FolderListLoadTask that runs the base load off the main thread. setTitle and
 * setFolderLinks post their base calls to the main thread through TitleRunnable and
 * FolderListRunnable.
 */
public final class FolderListFragmentImpl extends FolderListFragment implements HasViews, OnViewChangedListener {

    /**
     * Root of the layout. findViewById searches it and returns null until onCreateView has set it.
     */
    private View rootView;
    private final OnViewChangedNotifier lifecycle = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so TitleRunnable and FolderListRunnable run on the UI thread
     * whichever thread posts them.
     */
    private Handler handler;

    public FolderListFragmentImpl() {
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // This fragment's notifier is swapped in so the registration inside initFragment attaches
        // to it. The previous notifier is restored after super.onCreate.
        final OnViewChangedNotifier preservedLifecycle = OnViewChangedNotifier.replaceNotifier(lifecycle);
        initFragment(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(preservedLifecycle);
    }

    @Override
    public View findViewById(final int id) {
        return (rootView == null) ? null : rootView.findViewById(id);
    }

   
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // When the base call returns no view, the list layout is inflated here, and findViewById
        // then searches it.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.folder_list_fragment, container, false);
        }
        return rootView;
    }

    private void initFragment(final Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        folderService = FolderServiceProvider.getInstance(getActivity());
        courseService = CourseServiceProvider.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged with this fragment as the view source, so lookups go through
        // rootView.
        lifecycle.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(final HasViews view) {
        titleFolderGroup = (RelativeLayout) view.findViewById(R.id.title_folder_group);
        folderList = (AbsListView) view.findViewById(R.id.folder_list);
        title = (TextView) view.findViewById(R.id.title_folder);
        final View buttonShuffle = view.findViewById(R.id.button_shuffle);
        // The shuffle button is optional. It is wired only when the layout contains it, and a
        // click calls shuffle.
        if (buttonShuffle != null) {
            buttonShuffle.setOnClickListener(new ShuffleClickListener(this));
        }
        setupViews();
    }

    @Override
    public void setTitle(final String title) {
        // Posted so the base title update runs on the main thread even when called from the load
        // task's thread.
        handler.post(new TitleRunnable(this, title));
    }

    @Override
    public void setFolderLinks(final List<FolderLink> folderLinks) {
        handler.post(new FolderListRunnable(this, folderLinks));
    }

    @Override
    public void loadFolder(final Long folderId) {
    	// The task calls back through loadFolderFromSuper. Calling loadFolder there would reach
    	// this override again and queue another task.
    	BackgroundExecutor.execute(new FolderListLoadTask(this, "", 0, "", folderId));
    }

    /**
     * Private bridges to the overridden base methods. The static methods below expose them to the
     * task and runnables in this package.
     */
    private void superLoadFolder(Long folderId) {
        super.loadFolder(folderId);
    }

    private void superSetTitle(String title) {
        super.setTitle(title);
    }

    private void superSetFolderLinks(List folderLinks) {
        super.setFolderLinks(folderLinks);
    }

    static void loadFolderFromSuper(FolderListFragmentImpl folderListFragmentImpl, Long folderId) {
        folderListFragmentImpl.superLoadFolder(folderId);
    }

    static void setTitleFromSuper(FolderListFragmentImpl folderListFragmentImpl, String title) {
        folderListFragmentImpl.superSetTitle(title);
    }

    static void setFolderLinksFromSuper(FolderListFragmentImpl folderListFragmentImpl, List folderLinks) {
        folderListFragmentImpl.superSetFolderLinks(folderLinks);
    }

	

}

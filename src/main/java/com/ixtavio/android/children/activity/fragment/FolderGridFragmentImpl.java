/*
 * Wires FolderGridFragment to its layout, services and threads. onCreate sets the application name
 * and folder service, and the base onCreateView then reads the folder id and calls loadFolder,
 * which here queues a GridFolderTask. That task runs the base load on an executor thread. The base
 * load's call to setFolderLinks is posted back to the main thread as a GridListRunnable. Views are
 * bound in onViewChanged, which onViewCreated fires, and there setupViews creates the adapter that
 * the posted update fills.
 */
package com.ixtavio.android.children.activity.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.FolderLink;
import com.ixtavio.android.children.service.FolderServiceProvider;

import java.util.List;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FolderGridFragmentImpl extends FolderGridFragment implements HasViews, OnViewChangedListener {

    /**
     * Root of the layout. findViewById searches it and returns null until onCreateView has set it.
     */
    private View rootView;
    private final OnViewChangedNotifier lifecycle = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    private Handler handler;

    public FolderGridFragmentImpl() {
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // This fragment's notifier is swapped in so the listener registration inside initFragment
        // attaches to it. The previous notifier is restored afterwards.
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
        // The base call starts the folder load and returns Fragment's default view. When that is
        // null, the grid layout is inflated here.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.folder_grid_fragment, container, false);
        }
        return rootView;
    }

    private void initFragment(final Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        applicationName = getActivity().getResources().getString(R.string.application_name);
        folderService = FolderServiceProvider.getInstance(getActivity());
        onReady();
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
        title = (TextView) view.findViewById(R.id.title_manual);
        folderList = (AbsListView) view.findViewById(R.id.folder_list);
        setupViews();
    }

    @Override
    public void setFolderLinks(final List<FolderLink> folderLinks) {
        // The base loadFolder reaches this from the executor thread, so the adapter change is
        // posted to the main thread.
        handler.post(new GridListRunnable(this, folderLinks));
    }

    @Override
    public void loadFolder(final Long folderId) {
        BackgroundExecutor.execute(new GridFolderTask(this, "", 0, "", folderId));
    }

    /**
     * Bridge to the base method for the task. Calling loadFolder instead would reach the override
     * and queue another task rather than load.
     */
    private void superLoadFolder(Long folderId) {
        super.loadFolder(folderId);
    }

    private void superSetFolderLinks(List folderLinks) {
        super.setFolderLinks(folderLinks);
    }

    static void loadFolderFromSuper(FolderGridFragmentImpl folderGridFragmentImpl, Long folderId) {
        folderGridFragmentImpl.superLoadFolder(folderId);
    }

    static void setFolderLinksFromSuper(FolderGridFragmentImpl folderGridFragmentImpl, List folderLinks) {
        folderGridFragmentImpl.superSetFolderLinks(folderLinks);
    }

 }

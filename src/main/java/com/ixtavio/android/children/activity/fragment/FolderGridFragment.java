package com.ixtavio.android.children.activity.fragment;

import android.app.Fragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixtavio.android.children.adapter.FolderGridAdapter;
import com.ixtavio.android.children.activity.HostActivity;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.FolderLink;
import com.ixtavio.android.children.service.FolderService;
import com.ixtavio.android.children.ui.FontManager;

import java.util.List;

/**
 * Grid of a folder's links; tapping one opens a FolderListFragment for that link, coloured like
 * the tapped cell.
 */
public class FolderGridFragment extends Fragment implements AdapterView.OnItemClickListener {
	private static final String TAG = "FolderGridFragment";

	/** constant used in order to store folder id. */
	private static final String EXTRA_FOLDER_ID = "EXTRA_FOLDER_ID";

	protected FolderService folderService;

	/** list used to display folder links. */
	protected AbsListView folderList;

	/** current folder Id. */
	Long folderId;

	/** adapter used to display folder links. */
	FolderGridAdapter adapter;

	protected String applicationName;
	/** Title. */
	protected TextView title;

	/**
	 * Needs folderList and title already bound; the adapter starts with no links until
	 * setFolderLinks supplies them.
	 */
	protected void setupViews() {
		adapter = new FolderGridAdapter(getActivity(), null);
		folderList.setAdapter(adapter);
		folderList.setOnItemClickListener(this);

		title.setTypeface(FontManager.getTypeface(getActivity(), "galindo"));
		title.setText(applicationName);
	}

	protected void onReady() {
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// folderId is set once the view is created; until then the id is the argument's.
		outState.putLong(EXTRA_FOLDER_ID, folderId != null ? folderId : getArguments().getLong(EXTRA_FOLDER_ID));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// id depuis les arguments
		folderId = getArguments().getLong(EXTRA_FOLDER_ID);
		// An id of 0 means no argument was given, so fall back to the id kept in the saved
		// instance state.
		if (folderId == 0) {
			// id depuis le saved instance
			folderId = savedInstanceState.getLong(EXTRA_FOLDER_ID);
		}

		// This runs before onViewChanged creates the adapter; the Impl subclass loads in the
		// background and posts the result to the main thread.
		loadFolder(folderId);

		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FolderLink folderLink = (FolderLink) parent.getAdapter().getItem(position);
		Log.d(TAG, String.format("Click on folderId: %d", folderLink.getId()));
		// The tapped view's background must be a ColorDrawable; its colour is passed to the new
		// fragment.
		FolderListFragmentImpl fragment =
				FolderListFragment.newInstance(folderLink.getId(), folderLink.getOrder(), ((ColorDrawable) view.getBackground())
						.getColor());
		((HostActivity) getActivity()).showFragment(fragment);
	}

	/**
	 * Return instance of FolderGridFragment.
	 * 
	 * @param folderId
	 *            : Id of associated folder.
	 * 
	 * @return instance of FolderGridFragment.
	 */
	public static FolderGridFragmentImpl newInstance(final Long folderId) {

		// Returns the generated subclass, which is the one that sets the services and binds the
		// views.
		FolderGridFragmentImpl fragment = new FolderGridFragmentImpl();

		// The only arguments I will find in the Fragment will be the Ids
		Bundle args = new Bundle();
		// folderId is unboxed here, so null is not accepted.
		args.putLong(EXTRA_FOLDER_ID, folderId);
		fragment.setArguments(args);
		Log.d(TAG, "newInstance of FolderGridFragment for folderId: " + folderId);
		return fragment;
	}

	protected void loadFolder(final Long folderId) {
		setFolderLinks(folderService.getFolderLinks(folderId));
	}

	/** Set FolderLink list to be displayed.
	 * 
	 * @param folderLinks : Folder links to display
	 */
	protected void setFolderLinks(final List<FolderLink> folderLinks) {
		adapter.setFolderLinks(folderLinks);
		adapter.notifyDataSetChanged();
	}

}

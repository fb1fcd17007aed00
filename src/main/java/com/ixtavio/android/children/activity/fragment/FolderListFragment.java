/*
 * newInstance stores the folder id, its order and the title colour as a Parcelable State in the
 * arguments, so the same values come back when the system recreates the fragment. onCreateView
 * reads that state and loads the folder's name and link names, then leaves creating the view to
 * the superclass. setupViews applies the colour and the font once the views are bound. shuffle
 * replaces the folder screens with WorkToDoActivity_.
 */
package com.ixtavio.android.children.activity.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtavio.android.children.activity.WorkToDoActivity_;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.FolderLink;
import com.ixtavio.android.children.service.CourseService;
import com.ixtavio.android.children.service.FolderService;
import com.ixtavio.android.children.service.ScheduleService_;
import com.ixtavio.android.children.ui.FontManager;

import java.util.ArrayList;
import java.util.List;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

/**
 * A folder opened from the grid: its name as title on the colour of the tapped cell, and the
 * list of its links.
 */
public abstract class FolderListFragment extends Fragment {

	/** constant used in order to store the fragment state in the arguments. */
	private static final String EXTRA_STATE = "EXTRA_STATE";

	/**
	 * Set by the concrete subclass; loadFolder reads the folder and its links through it.
	 */
	protected FolderService folderService;

	protected CourseService courseService;

	/** Title bar, coloured like the tapped cell. */
	protected RelativeLayout titleFolderGroup;

	/** list used to display folder links. */
	protected AbsListView folderList;

	/** Title. */
	protected TextView title;

	/**
	 * Null until onCreateView; setupViews and shuffle read it after that.
	 */
	State state;

	/**
	 * @return instance of FolderListFragment for the folder folderId, placed at order among its
	 *         siblings, with color as title colour.
	 */
	public static FolderListFragmentImpl newInstance(Long folderId, Integer order, int color) {
		FolderListFragmentImpl fragment = new FolderListFragmentImpl();
		Bundle args = new Bundle();
		args.putParcelable(EXTRA_STATE, new State(folderId, order, color));
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Read on every view creation, so the state survives recreation through the arguments
		// bundle.
		state = getArguments().getParcelable(EXTRA_STATE);
		// The Impl subclass loads in the background and posts the results to the main thread.
		loadFolder(state.folderId);
		// The base Fragment gives no view here, so the layout has to come from the subclass.
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * Needs the views already bound.
	 */
	protected void setupViews() {
		titleFolderGroup.setBackgroundColor(state.color);
		title.setTypeface(FontManager.getTypeface(getActivity(), "galindo"));
	}

	/**
	 * Called by the shuffle button: plays the folder's schedule; like a scanned code, it leaves the
	 * folder screens, which come back once the schedule is played.
	 */
	protected void shuffle() {
		// The schedule is generated before the activity starts, because WorkToDoActivity shows the
		// active schedule as soon as its views are bound. finish() removes this host, and goHome
		// starts a new one once the schedule is played.
		ScheduleService_.getInstance(getActivity()).generateFolderSchedule(state.folderId);
		startActivity(new Intent(getActivity(), WorkToDoActivity_.class));
		getActivity().finish();
	}

	protected void loadFolder(Long folderId) {
		setTitle(folderService.getFolder(folderId).getName());
		setFolderLinks(folderService.getFolderLinks(folderId));
	}

	protected void setTitle(String title) {
		this.title.setText(title);
	}

	protected void setFolderLinks(List<FolderLink> folderLinks) {
		// Only the names are kept, in link order, so a row's position matches the link at the same
		// index.
		List<String> names = new ArrayList<String>();
		for (FolderLink folderLink : folderLinks) {
			names.add(folderLink.getName());
		}
		// A new adapter on each call replaces any earlier list.
		folderList.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.folder_list_item, names));
	}

	/**
	 * What the fragment shows: the folder, its order among its siblings and its colour.
	 */
	public static class State implements Parcelable {

		public static final Parcelable.Creator CREATOR = new StateCreator();

		final Long folderId;

		final Integer order;

		final int color;

		State(Long folderId, Integer order, int color) {
			this.folderId = folderId;
			this.order = order;
			this.color = color;
		}

		/**
		 * Reads the values in the order writeToParcel wrote them: id, order, colour.
		 */
		State(Parcel parcel) {
			folderId = parcel.readLong();
			order = parcel.readInt();
			color = parcel.readInt();
		}

		@Override
		public void writeToParcel(Parcel parcel, int flags) {
			// The parcel holds plain long and int values, so the boxed folderId and order are
			// unboxed here.
			parcel.writeLong(folderId);
			parcel.writeInt(order);
			parcel.writeInt(color);
		}

		@Override
		public int describeContents() {
			return 0;
		}
	}
}

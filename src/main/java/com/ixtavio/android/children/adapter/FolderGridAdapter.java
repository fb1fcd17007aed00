/*
 * Reads the colour array once, at construction, into an int array and recycles the TypedArray;
 * getView then cycles through the colours by position. The link list can be swapped with
 * setFolderLinks, and a null list counts as empty.
 */
package com.ixtavio.android.children.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.FolderLink;

import java.util.List;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

/**
 * Cells of the folder grid: one per folder link, showing its name on a plain colour (a
 * ColorDrawable background) taken in turn from R.array.folder_colors.
 */
public class FolderGridAdapter extends BaseAdapter {

	private final Context context;

	private final int[] colors;

	private List<FolderLink> folderLinks;

	public FolderGridAdapter(Context context, List<FolderLink> folderLinks) {
		this.context = context;
		this.folderLinks = folderLinks;
		TypedArray array = context.getResources().obtainTypedArray(R.array.folder_colors);
		colors = new int[array.length()];
		for (int i = 0; i < colors.length; i++) {
			// A colour entry that cannot be read comes back as 0.
			colors[i] = array.getColor(i, 0);
		}
		array.recycle();
	}

	/**
	 * Observers are not notified; the caller must call notifyDataSetChanged for the grid to
	 * redraw.
	 */
	public void setFolderLinks(List<FolderLink> folderLinks) {
		this.folderLinks = folderLinks;
	}

	@Override
	public int getCount() {
		return folderLinks == null ? 0 : folderLinks.size();
	}

	@Override
	public Object getItem(int position) {
		return folderLinks.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The item id is the link's own id, unboxed.
		return folderLinks.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell keeps its old text and colour, so both are set on every call.
		TextView cell = (TextView) convertView;
		if (cell == null) {
			cell = (TextView) LayoutInflater.from(context).inflate(R.layout.folder_grid_item, parent, false);
		}
		cell.setText(folderLinks.get(position).getName());
		// Colours repeat by position: with 4 colours, position 5 gets colors[1].
		cell.setBackgroundColor(colors[position % colors.length]);
		return cell;
	}
}

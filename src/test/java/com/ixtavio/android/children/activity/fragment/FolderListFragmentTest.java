/*
 * Starts the host with the content imported, opens the third root tile and shuffles it. It then
 * checks the ten-row schedule handed to the player. tearDown stops the background thread that
 * AppFixture.start created.
 */
package com.ixtavio.android.children.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.AbsListView;
import android.widget.TextView;

import com.ixtavio.android.children.activity.HostActivity;
import com.ixtavio.android.children.application.AppFixture;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Shuffling a folder. */
@RunWith(RobolectricTestRunner.class)
public class FolderListFragmentTest {

	@After
	public void tearDown() {
		AppFixture.stop();
	}

	@Test
	public void shufflePlaysTheFolderScheduleDrawnFromItsSubFolders() throws Exception {
		HostActivity host = AppFixture.start();
		AbsListView grid = host.findViewById(R.id.folder_list);
		assertEquals("Games", ((TextView) grid.getChildAt(2)).getText().toString());
		// Clicks through the grid's listener at position 2, with that row's id.
		grid.performItemClick(grid.getChildAt(2), 2, grid.getItemIdAtPosition(2));
		AppFixture.idle();
		assertEquals("Games", ((TextView) host.findViewById(R.id.title_folder)).getText().toString());

		host.findViewById(R.id.button_shuffle).performClick();
		// Games holds no course itself: its sub-folders Jigsaws and Drawing hold the courses Jigsaw
		// and Draw and colour.
		AppFixture.assertPlayed(host, "FOLDER", 5L, 6L);
	}
}

/*
 * Starts the download service from onCreate and then waits on the event bus. The download's
 * outcome arrives on a background thread, so every change to the views is posted with
 * runOnUiThread. On ASSET_DOWNLOADED, a root folder id of zero leads to parsing the content
 * package from the assets and saving it table by table; only after that does the root grid replace
 * the container. The scan fragment is added without a view, and the scan controller gets its
 * scanner right away. The controller is stopped in onDestroy, and every decoded code is passed
 * straight to that fragment.
 */
package com.ixtavio.android.children.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixtavio.android.children.activity.fragment.FolderGridFragment;
import com.ixtavio.android.children.activity.fragment.ScanFragment;
import com.ixtavio.android.children.activity.fragment.ScanFragment_;
import com.ixtavio.android.children.application.event.EventBus;
import com.ixtavio.android.children.application.event.EventSubscriber;
import com.ixtavio.android.children.data.sql.dao.AssetDao;
import com.ixtavio.android.children.data.sql.dao.AssetDaoInstance;
import com.ixtavio.android.children.data.sql.dao.CourseAccess;
import com.ixtavio.android.children.data.sql.dao.CourseAccessInstance;
import com.ixtavio.android.children.data.sql.dao.SharedFolderManager;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Answer;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Course;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.CourseAssetLink;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.FolderCourseLink;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.FolderLink;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Piece;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.PieceLink;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Puzzle;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Question;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.Resource;
import com.ixtavio.android.children.service.CachedRewardService;
import com.ixtavio.android.children.service.FolderService;
import com.ixtavio.android.children.service.FolderServiceProvider;
import com.ixtavio.android.children.service.ResourceDownloaderService_;
import com.ixtavio.android.children.ui.JsonMapperHolder;
import com.ixtavio.android.children.ui.MainScanController;
import com.ixtavio.android.children.ui.ScanController;
import com.trhura.android.zbar.scanner.ZBarFragment;

import java.io.IOException;
import java.util.List;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

/**
 * The launcher: starts the expansion file download and reports its outcome; once the media are
 * there, imports the content package at first start and shows the root folder grid, then the
 * folder screens. Its scan button toggles the scan screen, whose codes go to the scan fragment.
 */
public class HostActivity extends Activity implements EventSubscriber, ZBarFragment.ResultListener {

	private static final String TAG = "HostActivity";

	/** The content package: one array of entities per table. */
	private static final String CONTENT_PACKAGE = "content.json";

	private EventBus eventBus;

	/**
	 * Gives the root folder id. A value of zero is what makes onEvent run the import.
	 */
	private FolderService folderService;

	private TextView message;

	/**
	 * Headless: it is added under the tag "scan" with no container, so it has no place in the
	 * layout and only receives codes through onResult.
	 */
	private ScanFragment scanFragment;

	private ScanController scanController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.host_activity);
		message = (TextView) findViewById(R.id.host_message);
		folderService = FolderServiceProvider.getInstance(this);
		// ScanFragment_ fills in its services and its scanner in its own onCreate, which the
		// pending transaction below runs.
		scanFragment = new ScanFragment_();
		getFragmentManager().beginTransaction().add(scanFragment, "scan").commit();
		// Runs the scan fragment's onCreate now, so its scanner is set.
		getFragmentManager().executePendingTransactions();
		scanController = MainScanController.getInstance(this);
		scanController.attachScanner(scanFragment.getScanner());
		scanController.setViewSwitcher((ViewSwitcher) findViewById(R.id.scan_switcher));
		findViewById(R.id.button_scan).setOnClickListener(view -> scanController.toggleScanning(this));
		// The activity subscribes before the service starts, so an outcome posted by the download
		// cannot arrive while it is not yet listening.
		eventBus = EventBus.getInstance(this);
		eventBus.register(this);
		startService(new Intent(this, ResourceDownloaderService_.class));
	}

	@Override
	protected void onDestroy() {
		eventBus.unregister(this);
		// A scan left running would time out on this finished host.
		scanController.stopScanning();
		super.onDestroy();
	}

	/**
	 * Each fragment shown here goes on the back stack, so Back returns to the screen it replaced.
	 * The root grid set in onEvent is not on the back stack, so Back from it leaves the activity.
	 */
	public void showFragment(Fragment fragment) {
		getFragmentManager().beginTransaction().replace(R.id.host_container, fragment).addToBackStack(null).commit();
	}

	/**
	 * Called from the scan's background task.
	 */
	public void onScanFailed() {
		// A Toast needs the UI thread, and this caller runs in the background.
		runOnUiThread(() -> Toast.makeText(this, R.string.msg_scan_failed, Toast.LENGTH_LONG).show());
	}

	/**
	 * The Toast is shown directly, so this must be called on the UI thread.
	 */
	public void onScanTimeout() {
		Toast.makeText(this, R.string.msg_scan_timeout, Toast.LENGTH_LONG).show();
	}

	/**
	 * A code the scanner read.
	 */
	@Override
	public void onResult(String text) {
		// Passed on without a thread switch; ScanFragment_ moves the handling to a background
		// task.
		scanFragment.handleScan(text);
	}

	/**
	 * The outcome of the download, posted from the download's background task.
	 */
	@Override
	public void onEvent(EventBus.Event event, Object data) {
		// Any other event, such as TASK_FINISHED or TIME_OVER, is ignored here.
		switch (event) {
		case ASSET_DOWNLOADED:
			// This runs on the posting thread, so the import is done in the background before any
			// view is touched. A non-zero root id means an earlier start already saved the
			// package.
			if (folderService.getRootFolderId() == 0) {
				importContentPackage();
			}
			// Read after the possible import, so the grid opens on the newly saved root. It is
			// copied to a final local for the lambda.
			final Long rootFolderId = folderService.getRootFolderId();
			runOnUiThread(() -> {
				message.setVisibility(View.GONE);
				// Replaced without the back stack, so this grid is the bottom screen.
				getFragmentManager().beginTransaction()
						.replace(R.id.host_container, FolderGridFragment.newInstance(rootFolderId)).commit();
			});
			break;
		case ASSET_DOWNLOAD_FAILED:
			// The message view stays visible, showing the failure in place of the content.
			runOnUiThread(() -> message.setText(R.string.msg_download_failed));
			break;
		case EXPANSION_FILE_BAD_CHECKSUM:
			runOnUiThread(() -> message.setText(R.string.msg_bad_checksum));
			break;
		default:
			break;
		}
	}

	/**
	 * Saves folders first, then courses and their links, then the assets and default rewards, and
	 * creates the indexes last, once every table is filled. An IOException is only logged and
	 * leaves in place whatever was already saved. A later ASSET_DOWNLOADED tries again only if the
	 * root folder id is still zero.
	 */
	private void importContentPackage() {
		Log.d(TAG, "Importing the content package");
		try {
			// The whole package is parsed into one tree, in which each table name is a top-level
			// key holding an array of entities.
			JsonNode content = JsonMapperHolder.mapper.readTree(getAssets().open(CONTENT_PACKAGE));
			SharedFolderManager.getInstance(this).saveFolders(read(content, "FOLDER_LINK", FolderLink.class));
			CourseAccess courseAccess = CourseAccessInstance.getInstance(this);
			courseAccess.saveCourses(read(content, "COURSE", Course.class));
			courseAccess.saveFolderCourseLinks(read(content, "FOLDER_COURSE_LINK", FolderCourseLink.class));
			courseAccess.saveCourseAssetLinks(read(content, "COURSE_ASSET_LINK", CourseAssetLink.class));
			AssetDao assetDao = AssetDaoInstance.getInstance(this);
			assetDao.saveQuestions(read(content, "QUESTION", Question.class));
			assetDao.saveAnswers(read(content, "ANSWER", Answer.class));
			assetDao.savePuzzles(read(content, "PUZZLE", Puzzle.class));
			assetDao.savePieces(read(content, "PIECE", Piece.class));
			assetDao.savePieceLinks(read(content, "PIECE_LINK", PieceLink.class));
			assetDao.saveResources(read(content, "RESOURCE", Resource.class));
			CachedRewardService.getInstance(this).saveDefaultRewards();
			assetDao.createIndexes();
		} catch (IOException e) {
			Log.e(TAG, "Failed to read the content package: " + e.getMessage());
		}
	}

	/**
	 * Converts the array under the key table into a List of type through Jackson's collection
	 * type. For example, read(content, "COURSE", Course.class) gives a List<Course>. For a missing
	 * key, content.get returns null.
	 */
	private static <T> List<T> read(JsonNode content, String table, Class<T> type) {
		return JsonMapperHolder.mapper.convertValue(content.get(table),
				JsonMapperHolder.mapper.getTypeFactory().constructCollectionType(List.class, type));
	}
}

/*
 * Drives the host's first start under Robolectric. When a folder is given, a local HTTP server on
 * a free port serves it, and the download service the host starts is run by hand on the test
 * thread. Each test then polls the UI until the import or the failure shows. Every test begins
 * with the app's singletons dropped and a fresh temporary directory as shared storage, so no
 * download or database carries over, and any server that was started is stopped afterwards.
 * Results are polled for because this class leaves background work to the app's own executor.
 */
package com.ixtavio.android.children.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.ixtavio.android.children.application.AppFixture;
import com.ixtavio.android.children.application.CapicoMobileApplication;
import com.ixtavio.android.children.application.ObbProvider;
import com.ixtavio.android.children.application.ObbProviderFactory;
import com.ixtavio.android.children.application.event.EventBus;
import com.ixtavio.android.children.data.sql.dao.AssetDao;
import com.ixtavio.android.children.data.sql.dao.AssetDaoInstance;
import com.ixtavio.android.children.service.CachedResourceService;
import com.ixtavio.android.children.service.CachedRewardService;
import com.ixtavio.android.children.service.CourseServiceProvider;
import com.ixtavio.android.children.service.ResourceDownloaderService_;
import com.ixtavio.android.children.service.ResourceService;
import com.ixtavio.android.children.ui.FontManager;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.AnswerLite;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.PieceLite;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.PuzzleLite;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.QuestionLite;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.ResourceLite;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.R;

import org.androidannotations.api.BackgroundExecutor;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import server.FileServer;

/**
 * The start and opening a folder, and the start's failures: no server, a file of another
 * hash.
 */
@RunWith(RobolectricTestRunner.class)
public class HostActivityTest {

	/**
	 * JUnit gives each test a new folder and deletes it afterwards, so the shared storage and any
	 * OBB file in it start empty.
	 */
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	/**
	 * Only start with a folder sets this; it stays null when start(null) picks a port with nothing
	 * behind it.
	 */
	private HttpServer server;

	@Before
	public void setUp() throws Exception {
		AppFixture.reset();
		// The device's shared storage, which holds the OBB folder: a new one for each test.
		ShadowEnvironment.addExternalDir(temp.newFolder().getAbsolutePath());
	}

	@After
	public void tearDown() {
		// stop(0) ends the server at once without waiting for open exchanges, which frees the port
		// for the next test.
		if (server != null) {
			server.stop(0);
		}
	}

	/**
	 * Writes a static field through reflection, even a private one; set(null, ...) is only valid
	 * for a static field, and a renamed field fails with NoSuchFieldException.
	 */
	private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/**
	 * Starts the host with the base URL on a free port, served from folder unless it is null, and
	 * runs the service it started; the service is destroyed once it has handled its intent, as the
	 * OS does.
	 */
	private HostActivity start(File folder) throws Exception {
		int port;
		if (folder != null) {
			// Port 0 lets the server bind a free port, which is read back on the next line.
			server = FileServer.start(0, folder);
			port = server.getAddress().getPort();
		} else {
			// Port 0 makes the system pick a free port, and the socket closes at the end of the
			// block, so nothing is left listening on that port.
			try (ServerSocket socket = new ServerSocket(0)) {
				port = socket.getLocalPort();
			}
		}
		// The setting names one port; a free one keeps runs on the same machine apart.
		setStatic(CapicoMobileApplication.class, "baseUrl", "http://localhost:" + port);
		// setup takes the activity through create, start and resume, and the host has asked for
		// its service by the time it returns; the base URL must already be set at this point.
		HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
		// Robolectric records started services instead of running them, and taking the next one
		// also removes it from that record.
		Intent started = shadowOf(host).getNextStartedService();
		assertEquals(ResourceDownloaderService_.class.getName(), started.getComponent().getClassName());
		// handleIntent runs the service's work for the intent on this thread; destroy then ends
		// the service, as the OS does after the last intent.
		Robolectric.buildIntentService(ResourceDownloaderService_.class, started).create().handleIntent().destroy();
		return host;
	}

	/**
	 * Polls every 20 ms for up to 30 s and idles the main looper after each miss so that posted UI
	 * work can run. A condition that is still false at the deadline fails with "timed out". The
	 * condition is checked once before any idling.
	 */
	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Throws ClassCastException if the view isn't a TextView, which fails the test at that line.
	 */
	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/**
	 * A background that isn't a plain ColorDrawable fails here with ClassCastException.
	 */
	private static int color(View view) {
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	@Test
	public void startShowsTheRootGridAndATappedFolderOpensItsList() throws Exception {
		// The grid counts as ready only when it exists and has laid out its three root tiles.
		HostActivity host = start(new File("stubs/expansion"));
		waitFor(() -> host.findViewById(R.id.folder_list) != null
				&& ((AbsListView) host.findViewById(R.id.folder_list)).getChildCount() == 3);

		// The checked expansion file serves its media: the tone is a 44-byte header and 1 s of 16-bit 8 kHz mono.
		AssetFileDescriptor tone = ObbProviderFactory.getObbProvider(host).openAssetFile(ObbProvider.buildUri("media/tone.wav"));
		// 16044 = 44 + 8000 samples × 2 bytes.
		assertEquals(16044, tone.getLength());
		assertEquals(View.GONE, host.findViewById(R.id.host_message).getVisibility());

		TextView title = host.findViewById(R.id.title_manual);
		assertEquals("Capico", title.getText().toString());
		// assertSame requires the title to use the very Typeface object the font manager returns,
		// not merely an equal one.
		assertSame(FontManager.getTypeface(host, "galindo"), title.getTypeface());
		AbsListView grid = host.findViewById(R.id.folder_list);
		assertEquals("French", text(grid.getChildAt(0)));
		assertEquals("Maths", text(grid.getChildAt(1)));
		assertEquals("Games", text(grid.getChildAt(2)));
		// Only the first two tiles are compared; they must differ in colour.
		assertNotEquals(color(grid.getChildAt(0)), color(grid.getChildAt(1)));

		View maths = grid.getChildAt(1);
		// Clicks through the list's listener with position 1 and that row's id, as a tap on the
		// tile would.
		grid.performItemClick(maths, 1, grid.getItemIdAtPosition(1));
		// The folder screen reuses the folder_list id, so the wait also needs the folder title and
		// exactly two links.
		waitFor(() -> host.findViewById(R.id.title_folder) != null
				&& ((AbsListView) host.findViewById(R.id.folder_list)).getChildCount() == 2);
		assertEquals("Maths", text(host.findViewById(R.id.title_folder)));
		// The folder header takes the colour of the tile that opened it.
		assertEquals(color(maths), color(host.findViewById(R.id.title_folder_group)));
		AbsListView links = host.findViewById(R.id.folder_list);
		assertEquals("Numbers", text(links.getChildAt(0)));
		assertEquals("Shapes", text(links.getChildAt(1)));
	}

	@Test
	public void importedContentHoldsEveryKindOfTaskWithItsMedia() throws Exception {
		HostActivity host = start(new File("stubs/expansion"));
		waitFor(() -> host.findViewById(R.id.folder_list) != null);
		AssetDao assetDao = AssetDaoInstance.getInstance(host);
		ResourceService resources = CachedResourceService.getInstance(host);
		Set<String> kinds = new TreeSet<>();
		List<ResourceLite> media = new ArrayList<>();
		// Course ids are walked from 1 until one returns no course, so any course after a gap in
		// the ids is never visited.
		for (long courseId = 1; CourseServiceProvider.getInstance(host).getCourse(courseId) != null; courseId++) {
			for (Long assetId : assetDao.getAssetIdsForCourse(courseId)) {
				// An asset is treated as a question if it loads as one; otherwise it is read as a
				// puzzle.
				QuestionLite question = assetDao.getQuestionLite(assetId);
				if (question != null) {
					// Joins the type and the unique value, so a QCM with unique 1 gives "QCM 1".
					// The TreeSet drops repeats and sorts, which keeps the expected string below
					// stable.
					kinds.add(question.getQuestionType() + " " + question.getUnique());
					kinds.add(question.getLayout());
					media.addAll(question.getStatement());
					for (AnswerLite answer : question.getAnswers()) {
						media.addAll(answer.getResources());
					}
				} else {
					PuzzleLite puzzle = assetDao.getPuzzleLite(assetId);
					kinds.add("puzzle " + puzzle.getPuzType());
					media.addAll(puzzle.getStatement());
					for (PieceLite piece : puzzle.getPieces()) {
						kinds.add("piece " + piece.getType());
						media.addAll(piece.getResources());
					}
				}
			}
		}
		// Sorting is by String order, so the upper-case names come before "piece" and "puzzle".
		assertEquals("[CENTRAL_LAYOUT, COLUMN_LAYOUT, DEFAULT_LAYOUT, DICTATION 0, FILLBLANK 0, GENERATED_QCM 1, "
				+ "HORIZONTAL_LAYOUT, QCM 0, QCM 1, UNDERLINER 0, VERTICAL_LAYOUT, piece 0, piece 1, piece 2, piece 3, "
				+ "piece 4, piece 5, piece 6, puzzle 0, puzzle 1, puzzle 2, puzzle 3]", kinds.toString());
		Set<String> formats = new TreeSet<>();
		for (ResourceLite resource : media) {
			formats.add(resource.getFormat());
			// Only media with a uid are opened; the others count only toward the set of formats.
			if (resource.getUid() != null) {
				// The uid is the failure message, so it names the media that could not be opened.
				assertNotNull(resource.getUid(), resources.openAssetFile(resources.getResourceUri(resource.getUid())));
			}
		}
		assertEquals("[AUDIO, IMAGE, TEXT]", formats.toString());
		// Five default rewards are expected once the start has finished.
		assertEquals(5, CachedRewardService.getInstance(host).getDefaultRewards().size());
	}

	@Test
	public void aDestroyedDownloadServiceLeavesTheBus() throws Exception {
		HostActivity host = start(new File("stubs/expansion"));
		waitFor(() -> host.findViewById(R.id.folder_list) != null);
		// A later start's request for the expansion file reaches no service of an earlier start.
		List<Runnable> asked = new ArrayList<>();
		// Collects any background task in the list instead of running it, so the assertion below
		// can tell whether anything reacted to the event.
		BackgroundExecutor.setExecutor(asked::add);
		try {
			EventBus.getInstance(host).post(EventBus.Event.ASSET_READY_TO_DOWNLOAD, Boolean.FALSE, "test");
		} finally {
			BackgroundExecutor.setExecutor(BackgroundExecutor.DEFAULT_EXECUTOR);
		}
		// Zero tasks means that no subscriber answered the event by queuing background work.
		assertEquals(0, asked.size());
	}

	@Test
	public void startWithoutServerReportsTheFailedDownload() throws Exception {
		HostActivity host = start(null);
		// Nothing listens on the chosen port, so the wait ends when the message shows the failed
		// download.
		waitFor(() -> text(host.findViewById(R.id.host_message)).equals(host.getString(R.string.msg_download_failed)));
		// No folder view is built after a failed download.
		assertNull(host.findViewById(R.id.folder_list));
	}

	@Test
	public void fileOfAnotherHashIsReportedAsBadChecksum() throws Exception {
		File folder = temp.newFolder();
		// Writes three bytes under the main expansion file's name, so the server hands back a file
		// whose hash does not match.
		Files.write(new File(folder, "main.1.mobi.designmyapp.capico_manuel.capicoapp_cm1_cm2.obb").toPath(), new byte[] { 1, 2, 3 });
		// A marker file in the shared OBB folder is no reason to skip the check.
		File obbDir = RuntimeEnvironment.getApplication().getObbDir();
		// The OBB folder may not exist yet in the new storage, and writing into a missing folder
		// would fail.
		obbDir.mkdirs();
		Files.write(new File(obbDir, "no-hash.capico").toPath(), new byte[0]);
		HostActivity host = start(folder);
		waitFor(() -> text(host.findViewById(R.id.host_message)).equals(host.getString(R.string.msg_bad_checksum)));
		assertNull(host.findViewById(R.id.folder_list));
	}
}

/*
 * Drives InitializationActivity under Robolectric against a BenchmarkServer on a loopback port,
 * serving files from a temporary folder. The server's address reaches the app through the
 * netman.server system property. Each test writes matching or differing server and app files,
 * starts the server with a minimum version, builds the activity, and calls settle to pump the main
 * looper until a dialog shows, the activity finishes or the greeting appears. After each test the
 * server stops and the property is cleared.
 */
package net.pelrolia.benchui.initialization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Set;

import net.pelrolia.benchserver.BenchmarkServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The app's start against the stand-in benchmark server on loopback (app version 1.0). */
@RunWith(RobolectricTestRunner.class)
public class InitializationActivityTest {
	/**
	 * Passed to the server as its greeting; text1 showing it is how settle and the tests recognise
	 * a completed start.
	 */
	private static final String MESSAGE = "Welcome";

	@Rule
	public TemporaryFolder mFolder = new TemporaryFolder();
	private HttpServer mServer;

	/** Robolectric runs without an apk, so it gives the package the manifest's versionName here. */
	@Before
	public void setVersion() {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
	}

	@After
	public void stopServer() {
		// Null when a test never called startServer, as in the no-connection case before its
		// retry.
		if (mServer != null) {
			mServer.stop(0);
		}
		System.clearProperty("netman.server");
	}

	/**
	 * Port 0 lets the system choose a free port, and the property is built from the port actually
	 * bound so the activity reaches it.
	 */
	private void startServer(int port, String minVersion) throws IOException {
		serverFile("").mkdirs();
		mServer = BenchmarkServer.start(port, serverFile(""), MESSAGE, "2026-01-01", minVersion);
		System.setProperty("netman.server", "http://localhost:" + mServer.getAddress().getPort());
	}

	/**
	 * Writes zeros with only the first byte set to value, so two files of equal size differ
	 * exactly when their values differ; 3 << 20 gives 3 MiB.
	 */
	private static void write(File file, int bytes, int value) throws IOException {
		file.getParentFile().mkdirs();
		byte[] data = new byte[bytes];
		data[0] = (byte) value;
		Files.write(file.toPath(), data);
	}

	private File serverFile(String path) {
		return new File(mFolder.getRoot(), "server/" + path);
	}

	private static File appFile(String path) {
		return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), path);
	}

	private static String text(Activity activity) {
		return ((TextView) activity.findViewById(android.R.id.text1)).getText().toString();
	}

	/** Runs the main looper until a dialog shows (returned), the activity finishes or shows the message. */
	private static AlertDialog settle(Activity activity) throws InterruptedException {
		// 1000 rounds with a 10 ms sleep give about ten seconds; the sleep lets background work
		// post its results to the main looper.
		for (int i = 0; i < 1000; ++i) {
			shadowOf(Looper.getMainLooper()).idle();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// The latest dialog can be one already dismissed by an earlier click, so only a
			// showing one counts.
			if (dialog != null && dialog.isShowing()) {
				return dialog;
			}
			if (activity.isFinishing() || text(activity).equals(MESSAGE)) {
				return null;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("the initialization did not settle");
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Activity start() {
		return Robolectric.buildActivity(InitializationActivity.class).setup().get();
	}

	@Test
	public void handshakeGoesOnAndDataInSyncShowsNoDialog() throws Exception {
		// Equal 2 MiB copies on both sides leave nothing to download.
		write(serverFile("media/a.bin"), 2 << 20, 1);
		write(appFile("media/a.bin"), 2 << 20, 1);
		startServer(0, "1.0");
		Activity activity = start();
		assertNull(settle(activity));
		assertEquals(MESSAGE, text(activity));
		ProgressBar progress = activity.findViewById(android.R.id.progress);
		assertEquals(progress.getMax(), progress.getProgress());
	}

	@Test
	public void badVersionShowsTheOutdatedDialogWithQuitOnly() throws Exception {
		// A minimum of 1.1 is above the app's 1.0.
		startServer(0, "1.1");
		Activity activity = start();
		AlertDialog dialog = settle(activity);
		assertEquals("Outdated version", shadowOf(dialog).getTitle().toString());
		assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
		assertEquals("Quit", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void serverDownShowsRetryAndRetryGoesOnOnceItIsUp() throws Exception {
		int port;
		// Closing the socket at once frees the port, so the first start finds nothing listening
		// and the server can later bind the same port.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		System.setProperty("netman.server", "http://localhost:" + port);
		Activity activity = start();
		AlertDialog dialog = settle(activity);
		assertEquals("No connection", shadowOf(dialog).getTitle().toString());
		startServer(port, "1.0");
		// The positive button retries, now reaching the server started on that port.
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertNull(settle(activity));
		assertEquals(MESSAGE, text(activity));
	}

	@Test
	public void megabytesToSyncShowInADialogOkGoesOnQuitFinishes() throws Exception {
		// a.bin differs from the app's copy, b.bin is already in sync: 3 MB are left.
		write(serverFile("media/a.bin"), 3 << 20, 1);
		// Value 2 against the server's 1 makes a.bin differ, while b.bin matches.
		write(appFile("media/a.bin"), 3 << 20, 2);
		write(serverFile("media/b.bin"), 1 << 20, 1);
		write(appFile("media/b.bin"), 1 << 20, 1);
		startServer(0, "1.0");
		Activity activity = start();
		AlertDialog dialog = settle(activity);
		assertEquals("3 MB of benchmark data are to be downloaded. Go on?", shadowOf(dialog).getMessage().toString());
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertNull(settle(activity));
		assertEquals(MESSAGE, text(activity));

		// click needs a showing dialog, so a second start must show one again, and its negative
		// button must finish the activity.
		activity = start();
		click(settle(activity), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void savedExcludedFoldersCountOnlyForTheSavedVersion() throws Exception {
		write(serverFile("media/big/a.bin"), 2 << 20, 1);
		startServer(0, "1.0");
		// media/big is excluded for version 1.0, the app's own, so its 2 MiB file is not counted
		// and no dialog shows.
		RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
				.putStringSet("SyncExclude", Set.of("media/big")).putString("SyncExcludeVersion", "1.0").commit();
		assertNull(settle(start()));

		// A saved version of 0.9 no longer matches 1.0, so the exclusion is ignored and the 2 <<
		// 20 byte file counts as 2 MB.
		RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
				.putString("SyncExcludeVersion", "0.9").commit();
		assertEquals("2 MB of benchmark data are to be downloaded. Go on?",
				shadowOf(settle(start())).getMessage().toString());
	}
}

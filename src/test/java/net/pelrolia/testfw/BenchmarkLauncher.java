package net.pelrolia.testfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's part of a run, started by hand (README):
 * mvn -B -q test -Dtest=BenchmarkLauncher -Dlaunch.test=CLASS -Dlaunch.descriptor=FILE
 * It prints the result JSON, or fails with the runner's reason.
 */
@RunWith(RobolectricTestRunner.class)
public class BenchmarkLauncher {

	@Test
	public void launch() throws Exception {
		String descriptor = new String(Files.readAllBytes(Paths.get(System.getProperty("launch.descriptor"))),
				StandardCharsets.UTF_8);
		Activity activity = run(System.getProperty("launch.test"), descriptor);
		Intent data = shadowOf(activity).getResultIntent();
		assertEquals(data.getStringExtra(TestRunnerActivity.EXTRA_REASON), Activity.RESULT_OK,
				shadowOf(activity).getResultCode());
		System.out.println(data.getStringExtra(TestRunnerActivity.EXTRA_RESULT));
	}

	/**
	 * Builds the runner with the intent for testClass and the descriptor JSON, creates its surface
	 * and idles the main looper until the runner finishes.
	 */
	public static Activity run(String testClass, String descriptor) throws InterruptedException {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestRunnerActivity.class)
				.putExtra(TestRunnerActivity.EXTRA_TEST_CLASS, testClass)
				.putExtra(TestRunnerActivity.EXTRA_DESCRIPTOR, descriptor);
		Activity activity = Robolectric.buildActivity(TestRunnerActivity.class, intent).setup().get();
		SurfaceView view = (SurfaceView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		while (!activity.isFinishing()) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		return activity;
	}

	/** The sample descriptor of testId (src/test/resources/descriptors), writing under writePath. */
	public static JSONObject descriptor(String testId, File writePath) throws Exception {
		JSONObject descriptor = new JSONObject(new String(Files.readAllBytes(
				Paths.get("src/test/resources/descriptors/" + testId + ".json")), StandardCharsets.UTF_8));
		descriptor.getJSONObject("env").put("write_path", writePath + "/");
		return descriptor;
	}

	/**
	 * Runs testClass with the descriptor to RESULT_OK and returns its result JSON, which its one log
	 * file under writePath holds too.
	 */
	public static JSONObject runToResult(Class<? extends JTestBase> testClass, JSONObject descriptor, File writePath)
			throws Exception {
		Activity activity = run(testClass.getName(), descriptor.toString());
		Intent data = shadowOf(activity).getResultIntent();
		assertEquals(data.getStringExtra(TestRunnerActivity.EXTRA_REASON), Activity.RESULT_OK,
				shadowOf(activity).getResultCode());
		String json = data.getStringExtra(TestRunnerActivity.EXTRA_RESULT);

		File[] logs = writePath.listFiles();
		assertEquals(1, logs.length);
		assertTrue(logs[0].getName(), logs[0].getName().startsWith(descriptor.getString("test_id") + "@"));
		assertEquals(json, new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8));
		return new JSONObject(json);
	}
}

package net.pelrolia.testfw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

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
}

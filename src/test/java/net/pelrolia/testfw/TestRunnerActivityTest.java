/*
 * Runs three image-filter benchmarks end to end through BenchmarkLauncher, each writing into a
 * fresh temporary folder. Each result group must hold the test id, the unit, an OK status, a
 * positive numeric score and, where expected, one compute-time chart covering a single iteration.
 * A fourth run points read_path at the empty output folder, so the video cannot be opened. The
 * runner must then end with RESULT_CANCELED and the exception text as its reason.
 */
package net.pelrolia.testfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import net.pelrolia.welnetro.tests.gauss.Gauss;
import net.pelrolia.welnetro.tests.gauss.GaussIntrinsic;
import net.pelrolia.welnetro.tests.histogram.Histogram;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The image-filter benchmarks through the runner, on the tiny media under src/test/resources/data,
 * with the README's sample descriptors; a targettime of 0 makes one iteration.
 */
@RunWith(RobolectricTestRunner.class)
public class TestRunnerActivityTest {

	@Rule
	public TemporaryFolder out = new TemporaryFolder();

	@Test
	public void histogramEndsWithItsResultAndChart() throws Exception {
		assertResult(Histogram.class, "histogram", 1);
	}

	@Test
	public void gaussEndsWithItsResultAndChart() throws Exception {
		assertResult(Gauss.class, "gauss", 1);
	}

	@Test
	public void gaussIntrinsicEndsWithItsResultWithoutChart() throws Exception {
		assertResult(GaussIntrinsic.class, "gauss_intrinsic", 0);
	}

	@Test
	public void missingVideoEndsCanceledWithTheReason() throws Exception {
		JSONObject descriptor = descriptor("gauss");
		// The temporary folder holds no media, so opening the video fails.
		descriptor.getJSONObject("env").put("read_path", out.getRoot() + "/");
		Activity activity = BenchmarkLauncher.run(Gauss.class.getName(), descriptor.toString());

		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		String reason = shadowOf(activity).getResultIntent().getStringExtra(TestRunnerActivity.EXTRA_REASON);
		assertTrue(reason, reason.startsWith("java.lang.RuntimeException: cannot open "));
		assertTrue(reason, reason.endsWith("yangon_chinese_market_1280x720.ogv"));
	}

	private JSONObject descriptor(String testId) throws Exception {
		JSONObject descriptor = BenchmarkLauncher.descriptor(testId, out.getRoot());
		// Set after the sample descriptor is loaded, so it overrides whatever targettime that
		// descriptor carries.
		descriptor.getJSONObject("raw_config").put("targettime", 0);
		return descriptor;
	}

	private void assertResult(Class<? extends JTestBase> test, String testId, int charts) throws Exception {
		JSONObject group = BenchmarkLauncher.runToResult(test, descriptor(testId), out.getRoot());
		String json = group.toString();
		JSONObject result = group.getJSONArray("results").getJSONObject(0);
		assertEquals(testId, result.getString("test_id"));
		assertEquals("mpixels/sec", result.getString("unit"));
		assertEquals("OK", result.getString("status"));
		// Not finite would be written as a string.
		assertTrue(json, result.get("score") instanceof Number && result.getDouble("score") > 0);

		// The charts argument is 1 for Histogram and Gauss and 0 for GaussIntrinsic, whose charts
		// array must be empty.
		assertEquals(charts, group.getJSONArray("charts").length());
		if (charts > 0) {
			JSONObject chart = group.getJSONArray("charts").getJSONObject(0);
			assertEquals("compute time (msecs)", chart.getString("chartID"));
			// With one iteration, the domain's only value is 0.0 and the series holds a single
			// positive time.
			assertEquals(0.0, chart.getJSONObject("domain").getJSONArray("values").getDouble(0), 0);
			JSONArray times = chart.getJSONArray("values").getJSONObject(0).getJSONArray("values");
			assertEquals(1, times.length());
			assertTrue(json, times.getDouble(0) > 0);
		}
	}
}

/*
 * Runs Particles through BenchmarkLauncher with its sample descriptor unchanged, keeping the
 * descriptor's own run length, then checks the result group and its compute-time chart. A second
 * run removes numParticles from raw_config. The runner must then cancel, with the
 * IllegalArgumentException text as its reason.
 */
package net.pelrolia.welnetro.tests.particles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import net.pelrolia.testfw.BenchmarkLauncher;
import net.pelrolia.testfw.TestRunnerActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Particles through the runner with the README's descriptor; it runs 15 s.
 */
@RunWith(RobolectricTestRunner.class)
public class ParticlesTest {
	@Rule
	public TemporaryFolder out = new TemporaryFolder();

	@Test
	public void endsWithItsResultChartAndLogAfter15Seconds() throws Exception {
		// The temporary folder is both the descriptor's write_path and the place where runToResult
		// expects exactly one log file.
		JSONObject group = BenchmarkLauncher.runToResult(Particles.class,
				BenchmarkLauncher.descriptor("particles", out.getRoot()), out.getRoot());
		String json = group.toString();
		JSONObject result = group.getJSONArray("results").getJSONObject(0);
		assertEquals("particles", result.getString("test_id"));
		assertEquals("minteractions/sec", result.getString("unit"));
		assertEquals("OK", result.getString("status"));
		// The stand-in's kernels count no interactions.
		assertEquals(0.0, result.getDouble("score"), 0);
		JSONObject chart = group.getJSONArray("charts").getJSONObject(0);
		assertEquals("compute time (msecs)", chart.getString("chartID"));
		int values = chart.getJSONArray("values").getJSONObject(0).getJSONArray("values").length();
		// The number of values depends on how many iterations fit in the run, so only its range is
		// checked. The upper bound is ChartHandler's 1000-value limit.
		assertTrue(json, values > 0 && values <= 1000);
	}

	@Test
	public void descriptorWithoutNumParticlesEndsCanceledNamingIt() throws Exception {
		JSONObject descriptor = BenchmarkLauncher.descriptor("particles", out.getRoot());
		descriptor.getJSONObject("raw_config").remove("numParticles");
		// run is called directly because runToResult asserts RESULT_OK.
		Activity activity = BenchmarkLauncher.run(Particles.class.getName(), descriptor.toString());

		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		assertEquals("java.lang.IllegalArgumentException: raw_config has no numParticles",
				shadowOf(activity).getResultIntent().getStringExtra(TestRunnerActivity.EXTRA_REASON));
	}
}

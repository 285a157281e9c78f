package net.pelrolia.welnetro.tests.raytrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.RenderScript;

import net.pelrolia.testfw.BenchmarkLauncher;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * RayTrace through the runner on the one-triangle scene under src/test/resources/data; its passes
 * run until they sum to 10 s.
 */
@RunWith(RobolectricTestRunner.class)
public class RayTraceTest {

	@Rule
	public TemporaryFolder out = new TemporaryFolder();

	@Test
	public void endsWithItsResultAndChart() throws Exception {
		JSONObject group = BenchmarkLauncher.runToResult(RayTrace.class,
				BenchmarkLauncher.descriptor("raytrace", out.getRoot()), out.getRoot());
		String json = group.toString();
		JSONObject result = group.getJSONArray("results").getJSONObject(0);
		assertEquals("raytrace", result.getString("test_id"));
		assertEquals("mpixels/sec", result.getString("unit"));
		assertEquals("OK", result.getString("status"));
		// The stand-in's tiles take well under 1 ms each; their time still counts, so the score is
		// a finite number.
		assertTrue(json, result.get("score") instanceof Number && result.getDouble("score") > 0);

		JSONObject chart = group.getJSONArray("charts").getJSONObject(0);
		assertEquals("compute time (msecs)", chart.getString("chartID"));
		assertEquals("tiles", chart.getJSONObject("domain").getString("name"));
		// at least one whole pass of 32 tiles
		assertTrue(json, chart.getJSONObject("domain").getJSONArray("values").length() >= 32);
	}

	@Test
	public void createCustomTakesItsOwnTypeBuilder() {
		RenderScript rs = RenderScript.create(RuntimeEnvironment.getApplication());
		ScriptField_s_RSCamera camera = ScriptField_s_RSCamera.createCustom(rs,
				ScriptField_s_RSCamera.createTypeBuilder(rs).setX(1), Allocation.USAGE_SCRIPT);
		assertEquals(1, camera.getAllocation().getType().getX());
	}
}

package net.pelrolia.welnetro.tests.facedetect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.RenderScript;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import net.pelrolia.testfw.BenchmarkLauncher;
import net.pelrolia.welnetro.ChartHandler;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FaceDetectTest {
	@Rule
	public TemporaryFolder out = new TemporaryFolder();

	private final FaceDetectCalculator calculator = new FaceDetectCalculator(RuntimeEnvironment.getApplication(),
			1280, 720, new File("src/test/resources/data").getAbsolutePath());

	private Object field(String name) throws Exception {
		Field f = FaceDetectCalculator.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(calculator);
	}

	@Test
	public void endsWithItsResultChartAndLog() throws Exception {
		// The README's descriptor; a targettime of 0 makes one iteration.
		JSONObject descriptor = BenchmarkLauncher.descriptor("facedetect", out.getRoot());
		descriptor.getJSONObject("raw_config").put("targettime", 0);
		JSONObject group = BenchmarkLauncher.runToResult(FaceDetect.class, descriptor, out.getRoot());
		String json = group.toString();
		JSONObject result = group.getJSONArray("results").getJSONObject(0);
		assertEquals("facedetect", result.getString("test_id"));
		assertEquals("mpixels/sec", result.getString("unit"));
		assertEquals("OK", result.getString("status"));
		assertTrue(json, result.get("score") instanceof Number && result.getDouble("score") > 0);
		JSONObject chart = group.getJSONArray("charts").getJSONObject(0);
		assertEquals("compute time (msecs)", chart.getString("chartID"));
		assertEquals(1, chart.getJSONArray("values").getJSONObject(0).getJSONArray("values").length());
	}

	@Test
	public void windowGridCoversTheFrame() throws Exception {
		// 24 sizes from 40 to 109; size 40 alone steps by 3 to 413 x 226 windows.
		int count = (Integer) field("resultCount");
		assertEquals(386552, count);

		int[] packed = new int[count];
		((Allocation) field("haarRectsInt")).copyTo(packed);
		// y runs inner: window 1 is x 0, y 3; window 226 is x 3, y 0; both 40 high.
		assertEquals((3 << 8) + 40, packed[1]);
		assertEquals((3 << 20) + 40, packed[226]);
		// The last window: size 109, step 23, x 49 * 23, y 25 * 23.
		assertEquals(((((49 * 23) << 12) + 25 * 23) << 8) + 109, packed[count - 1]);
	}

	@Test
	public void closeHitsMergeIntoOneBoxAndLoneHitsDrop() throws Exception {
		int[] hits = new int[(Integer) field("resultCount")];
		// Windows 1 (x 0, y 3) and 226 (x 3, y 0), 40 wide, have centres 4.2 apart: one box
		// 0,0 to 43,43, their bounding box.
		hits[1] = 1;
		hits[226] = 1;
		// Window 100 (x 0, y 300) has no neighbour.
		hits[100] = 1;
		((Allocation) field("resultRects")).copyFrom(hits);

		calculator.postProcess();

		// White edges over the grey frame (byte 1 of a pixel is a colour in either byte order).
		byte[] image = calculator.rsRead();
		assertEquals(-1, image[(0 * 1280 + 20) * 4 + 1]);
		assertEquals(-1, image[(43 * 1280 + 20) * 4 + 1]);
		assertEquals(-1, image[(42 * 1280 + 43) * 4 + 1]);
		// No edge of the two windows themselves, nor of the lone hit.
		assertEquals(125, image[(3 * 1280 + 20) * 4 + 1]);
		assertEquals(125, image[(40 * 1280 + 20) * 4 + 1]);
		assertEquals(125, image[(20 * 1280 + 40) * 4 + 1]);
		assertEquals(125, image[(300 * 1280 + 20) * 4 + 1]);
		// The window table, which the next frame's hits use, keeps its boxes.
		InputRect window = ((List<InputRect>) field("inputRects")).get(1);
		assertEquals(3, window.y);
		assertEquals(40, window.width);
	}

	@Test
	public void createCustomTakesItsOwnTypeBuilder() {
		RenderScript rs = RenderScript.create(RuntimeEnvironment.getApplication());
		ScriptField_HaarFeatureNodeType nodes = ScriptField_HaarFeatureNodeType.createCustom(rs,
				ScriptField_HaarFeatureNodeType.createTypeBuilder(rs).setX(4), Allocation.USAGE_SCRIPT);
		assertEquals(4, nodes.getAllocation().getType().getX());
	}

	@Test
	public void resultOfManyIterationsIsReturnedWhenTheLogCannotBeWritten() throws Exception {
		FaceDetect test = new FaceDetect();
		// 2400 frames of 1280 x 720 pixels, 1 s each: 0.9216 mpixels/sec.
		for (int i = 0; i < 2400; i++) {
			test.resultVec.add(1000000000L);
		}
		test.width = 1280;
		test.height = 720;
		test.test_id = "facedetect";
		test.write_path = out.newFile("not-a-folder").getPath() + "/";
		ChartHandler chart = new ChartHandler();
		chart.init("compute time (msecs)", "milliseconds", "iteration", "delta time");
		chart.addValue(1, 1000.0);
		Field f = FaceDetect.class.getDeclaredField("mChartHandler");
		f.setAccessible(true);
		f.set(test, chart);

		JSONObject result = new JSONObject(test.result()).getJSONArray("results").getJSONObject(0);
		assertEquals(0.9216, result.getDouble("score"), 1e-9);
	}
}

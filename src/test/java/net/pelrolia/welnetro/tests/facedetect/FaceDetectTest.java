package net.pelrolia.welnetro.tests.facedetect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v8.renderscript.Allocation;

import java.io.File;
import java.lang.reflect.Field;

import net.pelrolia.testfw.BenchmarkLauncher;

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
	}
}

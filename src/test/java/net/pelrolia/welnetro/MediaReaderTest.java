/*
 * Drives MediaReader's static Ogg decoder. SetKCLDataPath sets the folder that later file names
 * are looked up under. OggDecoderInit opens a video and fills the static width, height and plane
 * strides, OggFrameToAllocation copies the frame shown at a given time into three byte
 * allocations, and OggDecoderDestruct closes the decoder. A missing file must throw a
 * RuntimeException whose message names the path.
 */
package net.pelrolia.welnetro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaReaderTest {

	// 64x32, 4 distinct frames at 1 fps
	private static final String VIDEO = "media/mobile/image_filters/tomato_in_glasshouse_1280x720.ogg";

	private static byte[][] planesAt(RenderScript rs, float time) {
		// Y is full height and U and V are half height, each sized by its stride so that row
		// padding fits. For example, at 64x32 with strides 64, 32 and 32, this needs 2048 bytes
		// for Y and 512 for each chroma plane.
		int[] sizes = { MediaReader.yStride * MediaReader.height, MediaReader.uStride * (MediaReader.height / 2),
				MediaReader.vStride * (MediaReader.height / 2) };
		Allocation[] a = new Allocation[3];
		for (int i = 0; i < 3; i++) {
			a[i] = Allocation.createSized(rs, Element.U8(rs), sizes[i], Allocation.USAGE_SCRIPT);
		}
		MediaReader.OggFrameToAllocation(time, a[0], a[1], a[2]);
		byte[][] planes = new byte[3][];
		for (int i = 0; i < 3; i++) {
			planes[i] = new byte[sizes[i]];
			a[i].copyTo(planes[i]);
		}
		return planes;
	}

	@Test
	public void decodesTheFramesShownAtEachTime() {
		RenderScript rs = RenderScript.create(RuntimeEnvironment.getApplication());
		MediaReader.SetKCLDataPath("src/test/resources/data/");
		MediaReader.OggDecoderInit(VIDEO);
		assertEquals(64, MediaReader.width);
		assertEquals(32, MediaReader.height);
		assertTrue(MediaReader.yStride >= 64);
		assertTrue(MediaReader.uStride >= 32);
		assertTrue(MediaReader.vStride >= 32);

		byte[][] first = planesAt(rs, 0f);
		byte[][] second = planesAt(rs, 1.5f);
		for (int i = 0; i < 3; i++) {
			// 1.5 s falls inside the second frame, so all three planes must differ from the first
			// frame's.
			assertFalse(Arrays.equals(first[i], second[i]));
		}
		// past the 4th frame it wraps to the beginning
		assertArrayEquals(first[0], planesAt(rs, 4f)[0]);
		// The decoder state is static, so it is closed here before another test opens a file.
		MediaReader.OggDecoderDestruct();
	}

	@Test
	public void missingFileThrowsNamingIt() {
		MediaReader.SetKCLDataPath("src/test/resources/data/");
		RuntimeException e = assertThrows(RuntimeException.class, () -> MediaReader.OggDecoderInit("media/none.ogg"));
		assertTrue(e.getMessage().contains("media/none.ogg"));
	}
}

/*
 * Encodes a 4x2 blue PNG with one red pixel and feeds it to a LogoRenderer after initGL. After a
 * render at 1024x768, bytearray must hold the logo's own pixels rather than pixels at the render
 * size.
 */
package net.pelrolia.welnetro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogoRendererTest {

	@Test
	public void keepsTheLogoPixelsAndRenders() {
		Bitmap logo = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
		logo.eraseColor(Color.BLUE);
		logo.setPixel(1, 0, Color.RED);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		logo.compress(Bitmap.CompressFormat.PNG, 100, png);

		LogoRenderer renderer = new LogoRenderer(1024, 768);
		renderer.initGL();
		renderer.setLogo(new ByteArrayInputStream(png.toByteArray()));
		renderer.render(1024, 768);

		// Four bytes a pixel; the byte order is the host bitmap's own.
		byte[] bytes = renderer.bytearray;
		// 4 x 2 pixels at 4 bytes each is 32 bytes, not 1024 * 768 * 4.
		assertEquals(4 * 2 * 4, bytes.length);
		// Pixels 0 and 2 are both blue, so their bytes match. Pixel 1 is red, so it must differ.
		assertArrayEquals(Arrays.copyOfRange(bytes, 0, 4), Arrays.copyOfRange(bytes, 8, 12));
		assertFalse(Arrays.equals(Arrays.copyOfRange(bytes, 0, 4), Arrays.copyOfRange(bytes, 4, 8)));
	}
}

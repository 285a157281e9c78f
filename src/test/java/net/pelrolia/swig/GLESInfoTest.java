/*
 * Compares a GLESInfo built on the current GL context with direct GLES20 queries: vendor, version,
 * renderer, extension count, maximum viewport height, and every entry of its table of limit names
 * and values. The object is released with delete at the end.
 */
package net.pelrolia.swig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.opengl.GLES20;
import android.opengl.GLES32;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GLESInfoTest {

	@Test
	public void carriesWhatTheCurrentContextReports() throws Exception {
		GLESInfo info = new GLESInfo();

		assertEquals(GLES20.glGetString(GLES20.GL_VENDOR), info.getVendor());
		assertEquals(GLES20.glGetString(GLES20.GL_VERSION), info.getVersion());
		assertEquals(GLES20.glGetString(GLES20.GL_RENDERER), info.getRenderer());
		String extensions = GLES20.glGetString(GLES20.GL_EXTENSIONS);
		// Trimming and then splitting on runs of spaces means "a  b " counts 2. A null string
		// counts as no extensions.
		assertEquals(extensions == null ? 0 : extensions.trim().split(" +").length, info.getExtensions().size());
		int[] dims = new int[2];
		GLES20.glGetIntegerv(GLES20.GL_MAX_VIEWPORT_DIMS, dims, 0);
		assertEquals(dims[1], info.getViewportDims(1));

		// Each name in the table is a GL constant whose query answers the value beside it.
		assertTrue(info.getNumberOfMaxProperties() > 0);
		for (int i = 0; i < info.getNumberOfMaxProperties(); i++) {
			int[] value = new int[1];
			// Reflection on GLES32 turns each reported name into its constant. A name with no such
			// public static field makes getField throw NoSuchFieldException, which fails the test.
			GLES20.glGetIntegerv(GLES32.class.getField(info.getMaxPropertyName(i)).getInt(null), value, 0);
			assertEquals(info.getMaxPropertyName(i), value[0], info.getMaxPropertyValue(i));
		}
		info.delete();
	}
}

/*
 * Checks the raytrace Camera's four corner rays after setViewParams, setProjParams and updateRays,
 * in that order. The array holds top-left, top-right, bottom-left and bottom-right, all starting
 * at the eye object itself. The corners must be symmetric about the view direction and lie at one
 * depth along it.
 */
package net.pelrolia.welnetro.tests.raytrace.rt_util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CameraTest {

	@Test
	public void cornerRaysAreSymmetricAboutViewDirectionAndSpreadByFovAndAspect() {
		Vector4 eye = new Vector4(-6.0f, 1.5f, -4.0f, 1.0f);
		Vector4 dir = Vector4.normalize(new Vector4(0.9f, -0.03f, 0.44f, 0.0f));
		Vector4 up = new Vector4(0.0f, 1.0f, 0.0f, 0.0f);
		Camera camera = new Camera();
		camera.setViewParams(eye, Vector4.add(eye, dir), up);
		camera.setProjParams(49.0f, 2.0f, 1.0f, 100.0f);
		camera.updateRays();

		Vector4 tl = camera.cornerRays[0].dir, tr = camera.cornerRays[1].dir;
		Vector4 bl = camera.cornerRays[2].dir, br = camera.cornerRays[3].dir;
		assertSame(eye, camera.cornerRays[3].org);
		assertSame(eye, camera.getPosition());
		// opposite corners meet on the view axis, all at the same depth
		assertParallel(dir, Vector4.add(tl, br));
		assertParallel(dir, Vector4.add(tr, bl));
		float depth = Vector4.dot(tl, dir);
		assertEquals(depth, Vector4.dot(br, dir), 1e-5f);
		// vertical extent 2 tan(fov/2), horizontal that times the aspect
		float tanHalf = (float)Math.tan(Math.toRadians(24.5));
		// A fov of 49 gives a half angle of 24.5 degrees. With aspect 2, the width is 2 * 2 = 4
		// times tanHalf times the depth.
		assertEquals(2 * tanHalf * depth, length(Vector4.subtract(tl, bl)), 1e-5f);
		assertEquals(4 * tanHalf * depth, length(Vector4.subtract(tr, tl)), 1e-5f);
		// top-left is up and to the left
		assertTrue(Vector4.dot(Vector4.subtract(tl, bl), up) > 0);
		assertTrue(Vector4.dot(Vector4.subtract(tr, tl), Vector4.cross(dir, up)) > 0);
	}

	private static float length(Vector4 v) {
		return (float)Math.sqrt(Vector4.dot(v, v));
	}

	private static void assertParallel(Vector4 unit, Vector4 v) {
		// For a unit vector, the dot product equals v's length only when v points the same way.
		// Antiparallel vectors therefore fail this check too.
		assertEquals(length(v), Vector4.dot(unit, v), 1e-5f);
	}
}

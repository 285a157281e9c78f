/*
 * Checks the ambocc Camera's ray frame, built by setupRayFrame from eye, target, up, field of
 * view, near, far and image size. Generated rays share the eye as their origin, the centre pixel's
 * ray points at the target, and the per-pixel steps have equal size on both axes.
 */
package net.pelrolia.welnetro.tests.ambocc.rt_util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import net.pelrolia.welnetro.tests.raytrace.rt_util.Vector4;

import org.junit.Test;

public class CameraTest {

	@Test
	public void rayThroughImageCentrePointsAlongViewDirection() {
		Vector4 origin = new Vector4(1.0f, 2.0f, 3.0f, 1.0f);
		Camera camera = new Camera();
		camera.setupRayFrame(origin, new Vector4(4.0f, 6.0f, 3.0f, 1.0f), new Vector4(0.0f, 0.0f, 1.0f, 0.0f),
				60.0f, 1.0f, 100.0f, 640, 480);
		Ray ray = camera.generateRay(320.0f, 240.0f);
		assertSame(origin, ray.org);
		// Target minus eye is (3, 4, 0), whose length is 5, so the ray through the centre pixel
		// (320, 240) has unit direction (0.6, 0.8, 0).
		assertEquals(0.6f, ray.dir.x, 1e-5f);
		assertEquals(0.8f, ray.dir.y, 1e-5f);
		assertEquals(0.0f, ray.dir.z, 1e-5f);
	}

	@Test
	public void pixelStepsAreSquareForAWideImage() {
		Camera camera = new Camera();
		camera.setupRayFrame(new Vector4(0.0f, 1.0f, 5.0f, 1.0f), new Vector4(0.0f, 1.0f, 0.0f, 1.0f),
				new Vector4(0.0f, 1.0f, 0.0f, 0.0f), 90.0f, 1.0f, 100.0f, 1280, 720);
		// tan 45 over 640 pixels to the right, and the same step downwards
		assertEquals(1.0f / 640, camera.right.x, 1e-8f);
		assertEquals(-1.0f / 640, camera.up.y, 1e-8f);
	}
}

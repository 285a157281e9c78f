package net.pelrolia.welnetro.tests.ambocc.rt_util;

import net.pelrolia.welnetro.tests.raytrace.rt_util.Vector4;

public class Camera {
	public Vector4 origin;
	public Vector4 right;
	public Vector4 up;
	public Vector4 view;

	/// Set up all Camera parameters for a perspective projection
	/// fov:       horizontal viewing angle of camera
	public void setupRayFrame(Vector4 _origin, Vector4 _t, Vector4 _u, float fov, float nearDist, float farDist, int width, int height) {
		// Forward axis: from the camera origin towards the target point _t.
		Vector4 w = Vector4.normalize(Vector4.subtract(_t, _origin));   // forward
		// _u must not be parallel to the forward axis, or this cross product is zero.
		Vector4 u = Vector4.normalize(Vector4.cross(w, _u)); // right
		Vector4 v = Vector4.cross(u, w);                     // up

		float aspectRatio = (float)height/width;
		float tan_x = (float)Math.tan(0.5f * MathCore.Radians(fov));
		float tan_y = tan_x * aspectRatio;

		origin = _origin;
		// One pixel step, so x from 0 to width spans 2*tan_x. With width 1280, x = 640 reaches the
		// horizontal centre.
		right = Vector4.multiply(u, 2.0f/width*tan_x);
		// Negative, so image y grows downward.
		up = Vector4.multiply(v, -2.0f/height*tan_y);
		// Points at the top-left image corner: forward, minus tan_x right, plus tan_y up.
		view = Vector4.add(Vector4.subtract(w, Vector4.multiply(u, tan_x)), Vector4.multiply(v, tan_y));
	}

	/// Generate a ray through the given image position
	public Ray generateRay(float x, float y) {
		Vector4 direction = Vector4.normalize(Vector4.add(view, Vector4.add(Vector4.multiply(right, x),Vector4.multiply(up, y))));
		
		return new Ray(origin, direction);
	}
}

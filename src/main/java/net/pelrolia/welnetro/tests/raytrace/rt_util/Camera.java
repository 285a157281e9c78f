package net.pelrolia.welnetro.tests.raytrace.rt_util;

/**
 * Perspective camera giving the rays from the eye to the four corners of the view on the near
 * plane, in world space: cornerRays[0] top-left, [1] top-right, [2] bottom-left, [3] bottom-right.
 */
public class Camera
{
	public Ray[] cornerRays = new Ray[4];

	private Vector4 eye, center, up;
	private float fovDegrees, aspect, near;

	public void setViewParams(Vector4 _eye, Vector4 _center, Vector4 _up)
	{
		eye = _eye;
		center = _center;
		up = _up;
	}

	/**
	 * fovDegrees is the vertical field of view; aspect is width over height. far is not used: the
	 * corner rays end on the near plane.
	 */
	public void setProjParams(float _fovDegrees, float _aspect, float _near, float _far)
	{
		fovDegrees = _fovDegrees;
		aspect = _aspect;
		near = _near;
	}

	public void updateRays()
	{
		Vector4 forward = Vector4.normalize(Vector4.subtract(center, eye));
		Vector4 right = Vector4.normalize(Vector4.cross(forward, up));
		Vector4 camUp = Vector4.cross(right, forward);

		float halfH = near * (float)Math.tan(Math.toRadians(0.5 * fovDegrees));
		Vector4 toCenter = Vector4.multiply(forward, near);
		Vector4 x = Vector4.multiply(right, halfH * aspect);
		Vector4 y = Vector4.multiply(camUp, halfH);

		cornerRays[0] = new Ray(eye, Vector4.add(Vector4.subtract(toCenter, x), y));
		cornerRays[1] = new Ray(eye, Vector4.add(Vector4.add(toCenter, x), y));
		cornerRays[2] = new Ray(eye, Vector4.subtract(Vector4.subtract(toCenter, x), y));
		cornerRays[3] = new Ray(eye, Vector4.subtract(Vector4.add(toCenter, x), y));
	}

	public Vector4 getPosition()
	{
		return eye;
	}
}

package net.pelrolia.welnetro.tests.raytrace.rt_util;

/**
 * Homogeneous vector: w is 1 for a point and 0 for a direction. add, subtract, multiply and negate
 * work on all four components; dot, cross and normalize on x, y, z only.
 */
public class Vector4
{
	public float x, y, z, w;

	public Vector4(float x, float y, float z, float w)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.w = w;
	}

	public static Vector4 add(Vector4 a, Vector4 b)
	{
		return new Vector4(a.x + b.x, a.y + b.y, a.z + b.z, a.w + b.w);
	}

	public static Vector4 subtract(Vector4 a, Vector4 b)
	{
		return new Vector4(a.x - b.x, a.y - b.y, a.z - b.z, a.w - b.w);
	}

	public static Vector4 multiply(Vector4 a, float s)
	{
		return new Vector4(a.x * s, a.y * s, a.z * s, a.w * s);
	}

	public static float dot(Vector4 a, Vector4 b)
	{
		return a.x * b.x + a.y * b.y + a.z * b.z;
	}

	/**
	 * The result is a direction (w = 0).
	 */
	public static Vector4 cross(Vector4 a, Vector4 b)
	{
		return new Vector4(a.y * b.z - a.z * b.y, a.z * b.x - a.x * b.z, a.x * b.y - a.y * b.x, 0.0f);
	}

	/**
	 * Scales x, y, z to unit length and keeps w.
	 */
	public static Vector4 normalize(Vector4 a)
	{
		float len = (float)Math.sqrt(dot(a, a));
		return new Vector4(a.x / len, a.y / len, a.z / len, a.w);
	}

	public static Vector4 negate(Vector4 a)
	{
		return new Vector4(-a.x, -a.y, -a.z, -a.w);
	}
}

/*
 * Holds a ray as publicly assignable origin and direction vectors.
 */
package net.pelrolia.welnetro.tests.raytrace.rt_util;

public class Ray
{
	public Vector4 org;
	public Vector4 dir;

	public Ray()
	{
	}
	
	public Ray (Vector4 org, Vector4 dir)
	{
		this.org = org;
		this.dir = dir;
	}
}

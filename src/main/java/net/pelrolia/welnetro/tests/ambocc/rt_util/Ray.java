/*
 * Pairs an origin with a direction vector; the constructor stores both references as given.
 */
package net.pelrolia.welnetro.tests.ambocc.rt_util;

import net.pelrolia.welnetro.tests.raytrace.rt_util.Vector4;

public class Ray {
	public Vector4 org;
	public Vector4 dir;
	
	public Ray(){};
	
	public Ray(Vector4 org, Vector4 dir) {
		super();
		this.org = org;
		this.dir = dir;
	}
	
	
}

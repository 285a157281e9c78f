/*
 * Wraps a GLFormat object behind a long handle, with a getter and setter pair for each field. Each
 * call passes the handle and this wrapper to a static method of testfwJNI, so writes go to the
 * wrapped object rather than to Java fields. Both public constructors create an owning wrapper,
 * which delete() or finalize() releases once.
 */
package net.pelrolia.swig;

public class GLFormat {
	protected boolean swigCMemOwn;
	private long swigCPtr;

	protected GLFormat(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(GLFormat obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Zeroes the handle whether or not the wrapper owned it, so a second call does nothing.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				testfwJNI.delete_GLFormat(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public GLFormat() {
		this(testfwJNI.new_GLFormat__SWIG_0(), true);
	}

	/**
	 * Passes its eight values in the order shown; for example, new GLFormat(8, 8, 8, 8, 24, 8, 4,
	 * false) sets red, green, blue and alpha to 8, depth to 24, stencil to 8, fsaa to 4 and
	 * isExact to false.
	 */
	public GLFormat(int red, int green, int blue, int alpha, int depth,
			int stencil, int fsaa, boolean isExact) {
		this(testfwJNI.new_GLFormat__SWIG_1(red, green, blue, alpha, depth,
				stencil, fsaa, isExact), true);
	}

	public void setRed(int value) {
		testfwJNI.GLFormat_red_set(swigCPtr, this, value);
	}

	public int getRed() {
		return testfwJNI.GLFormat_red_get(swigCPtr, this);
	}

	public void setGreen(int value) {
		testfwJNI.GLFormat_green_set(swigCPtr, this, value);
	}

	public int getGreen() {
		return testfwJNI.GLFormat_green_get(swigCPtr, this);
	}

	public void setBlue(int value) {
		testfwJNI.GLFormat_blue_set(swigCPtr, this, value);
	}

	public int getBlue() {
		return testfwJNI.GLFormat_blue_get(swigCPtr, this);
	}

	public void setAlpha(int value) {
		testfwJNI.GLFormat_alpha_set(swigCPtr, this, value);
	}

	public int getAlpha() {
		return testfwJNI.GLFormat_alpha_get(swigCPtr, this);
	}

	public void setDepth(int value) {
		testfwJNI.GLFormat_depth_set(swigCPtr, this, value);
	}

	public int getDepth() {
		return testfwJNI.GLFormat_depth_get(swigCPtr, this);
	}

	public void setStencil(int value) {
		testfwJNI.GLFormat_stencil_set(swigCPtr, this, value);
	}

	public int getStencil() {
		return testfwJNI.GLFormat_stencil_get(swigCPtr, this);
	}

	public void setFsaa(int value) {
		testfwJNI.GLFormat_fsaa_set(swigCPtr, this, value);
	}

	public int getFsaa() {
		return testfwJNI.GLFormat_fsaa_get(swigCPtr, this);
	}

	public void setIsExact(boolean value) {
		testfwJNI.GLFormat_isExact_set(swigCPtr, this, value);
	}

	public boolean getIsExact() {
		return testfwJNI.GLFormat_isExact_get(swigCPtr, this);
	}

}

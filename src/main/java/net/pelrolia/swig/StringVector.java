package net.pelrolia.swig;

/**
 * Java handle for a native vector of strings. swigCPtr holds its native address.
 */
public class StringVector {
	protected boolean swigCMemOwn;
	private long swigCPtr;

	protected StringVector(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public long size() {
		return testfwJNI.StringVector_size(swigCPtr, this);
	}

	public String get(int i) {
		return testfwJNI.StringVector_get(swigCPtr, this, i);
	}

}

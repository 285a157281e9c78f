/*
 * Wraps a list of CameraInfo behind a long handle, passing each list operation to systeminfolibJNI
 * along with the handle and this wrapper. Both public constructors produce an owning wrapper,
 * which delete() or finalize() releases once.
 */
package net.pelrolia.systeminfo.swig;

public class CameraInfoVector {
	protected boolean swigCMemOwn;
	private long swigCPtr;

	protected CameraInfoVector(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CameraInfoVector obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				systeminfolibJNI.delete_CameraInfoVector(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public CameraInfoVector() {
		this(systeminfolibJNI.new_CameraInfoVector__SWIG_0(), true);
	}

	public CameraInfoVector(long n) {
		this(systeminfolibJNI.new_CameraInfoVector__SWIG_1(n), true);
	}

	public long size() {
		return systeminfolibJNI.CameraInfoVector_size(swigCPtr, this);
	}

	public long capacity() {
		return systeminfolibJNI.CameraInfoVector_capacity(swigCPtr, this);
	}

	public void reserve(long n) {
		systeminfolibJNI.CameraInfoVector_reserve(swigCPtr, this, n);
	}

	public boolean isEmpty() {
		return systeminfolibJNI.CameraInfoVector_isEmpty(swigCPtr, this);
	}

	public void clear() {
		systeminfolibJNI.CameraInfoVector_clear(swigCPtr, this);
	}

	/**
	 * Passes both the element's handle from getCPtr and the element object; a null x sends a
	 * handle of 0.
	 */
	public void add(CameraInfo x) {
		systeminfolibJNI.CameraInfoVector_add(swigCPtr, this, CameraInfo
				.getCPtr(x), x);
	}

	/**
	 * Always wraps the returned handle with ownership false and never checks it for 0, unlike the
	 * getters elsewhere that return null on a zero handle.
	 */
	public CameraInfo get(int i) {
		return new CameraInfo(systeminfolibJNI.CameraInfoVector_get(swigCPtr,
				this, i), false);
	}

	public void set(int i, CameraInfo val) {
		systeminfolibJNI.CameraInfoVector_set(swigCPtr, this, i, CameraInfo
				.getCPtr(val), val);
	}

}

/*
 * Wraps a list of BatteryInfo behind a long handle, passing each list operation to
 * systeminfolibJNI along with the handle and this wrapper. Both public constructors produce an
 * owning wrapper, which delete() or finalize() releases once.
 */
package net.pelrolia.systeminfo.swig;

public class BatteryInfoVector {
	protected boolean swigCMemOwn;
	private long swigCPtr;

	protected BatteryInfoVector(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(BatteryInfoVector obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				systeminfolibJNI.delete_BatteryInfoVector(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public BatteryInfoVector() {
		this(systeminfolibJNI.new_BatteryInfoVector__SWIG_0(), true);
	}

	/**
	 * Takes the initial count n as a long, while get and set take an int index.
	 */
	public BatteryInfoVector(long n) {
		this(systeminfolibJNI.new_BatteryInfoVector__SWIG_1(n), true);
	}

	public long size() {
		return systeminfolibJNI.BatteryInfoVector_size(swigCPtr, this);
	}

	public long capacity() {
		return systeminfolibJNI.BatteryInfoVector_capacity(swigCPtr, this);
	}

	public void reserve(long n) {
		systeminfolibJNI.BatteryInfoVector_reserve(swigCPtr, this, n);
	}

	public boolean isEmpty() {
		return systeminfolibJNI.BatteryInfoVector_isEmpty(swigCPtr, this);
	}

	public void clear() {
		systeminfolibJNI.BatteryInfoVector_clear(swigCPtr, this);
	}

	public void add(BatteryInfo x) {
		systeminfolibJNI.BatteryInfoVector_add(swigCPtr, this, BatteryInfo
				.getCPtr(x), x);
	}

	/**
	 * Never returns null: the handle from the call is wrapped with ownership false, so deleting
	 * the returned BatteryInfo does not release the element.
	 */
	public BatteryInfo get(int i) {
		return new BatteryInfo(systeminfolibJNI.BatteryInfoVector_get(swigCPtr,
				this, i), false);
	}

	public void set(int i, BatteryInfo val) {
		systeminfolibJNI.BatteryInfoVector_set(swigCPtr, this, i, BatteryInfo
				.getCPtr(val), val);
	}

}

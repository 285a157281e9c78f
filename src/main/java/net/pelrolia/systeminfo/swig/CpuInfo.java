/*
 * Wraps a CpuInfo object behind a long handle, with getter and setter pairs that call
 * systeminfolibJNI. These include an attributes map passed as a StringStringMap wrapper. The
 * public constructor yields an owning wrapper, which delete() or finalize() releases once.
 */
package net.pelrolia.systeminfo.swig;

public class CpuInfo {
	protected boolean swigCMemOwn;
	private long swigCPtr;

	protected CpuInfo(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CpuInfo obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				systeminfolibJNI.delete_CpuInfo(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public CpuInfo() {
		this(systeminfolibJNI.new_CpuInfo(), true);
	}

	public void setName(String value) {
		systeminfolibJNI.CpuInfo_name_set(swigCPtr, this, value);
	}

	public String getName() {
		return systeminfolibJNI.CpuInfo_name_get(swigCPtr, this);
	}

	public void setCores(int value) {
		systeminfolibJNI.CpuInfo_cores_set(swigCPtr, this, value);
	}

	public int getCores() {
		return systeminfolibJNI.CpuInfo_cores_get(swigCPtr, this);
	}

	public void setThreads(int value) {
		systeminfolibJNI.CpuInfo_threads_set(swigCPtr, this, value);
	}

	public int getThreads() {
		return systeminfolibJNI.CpuInfo_threads_get(swigCPtr, this);
	}

	public void setFrequencyMHz(double value) {
		systeminfolibJNI.CpuInfo_frequencyMHz_set(swigCPtr, this, value);
	}

	public double getFrequencyMHz() {
		return systeminfolibJNI.CpuInfo_frequencyMHz_get(swigCPtr, this);
	}

	/**
	 * Sends the map's handle together with the map object; passing null sends a handle of 0
	 * through getCPtr.
	 */
	public void setAttributes(StringStringMap value) {
		systeminfolibJNI.CpuInfo_attributes_set(swigCPtr, this, StringStringMap
				.getCPtr(value), value);
	}

	public StringStringMap getAttributes() {
		// A zero handle yields null; otherwise the map wrapper is built with ownership false, so
		// deleting it never calls the release method.
		long cPtr = systeminfolibJNI.CpuInfo_attributes_get(swigCPtr, this);
		return (cPtr == 0) ? null : new StringStringMap(cPtr, false);
	}

}

/*
 * Wraps a BatteryInfo object behind a long handle and exposes each field as a getter and setter
 * pair that passes the handle and this wrapper to a static method of systeminfolibJNI. Instances
 * made with the public constructor own their handle. Those built by BatteryInfoVector.get do not,
 * so their delete() never calls delete_BatteryInfo.
 */
package net.pelrolia.systeminfo.swig;

public class BatteryInfo {
	protected boolean swigCMemOwn;
	private long swigCPtr;

	protected BatteryInfo(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Returns 0 for null, which lets callers such as BatteryInfoVector.add and set pass a missing
	 * element without a null check.
	 */
	protected static long getCPtr(BatteryInfo obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				systeminfolibJNI.delete_BatteryInfo(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public BatteryInfo() {
		this(systeminfolibJNI.new_BatteryInfo(), true);
	}

	public void setName(String value) {
		systeminfolibJNI.BatteryInfo_name_set(swigCPtr, this, value);
	}

	public String getName() {
		return systeminfolibJNI.BatteryInfo_name_get(swigCPtr, this);
	}

	/**
	 * Only passes the value on; no range check is made here, so any double, including a negative
	 * one or one above 1, reaches the setter unchanged.
	 */
	public void setLevelRatio(double value) {
		systeminfolibJNI.BatteryInfo_levelRatio_set(swigCPtr, this, value);
	}

	public double getLevelRatio() {
		return systeminfolibJNI.BatteryInfo_levelRatio_get(swigCPtr, this);
	}

	public void setCapacity_mAh(double value) {
		systeminfolibJNI.BatteryInfo_capacity_mAh_set(swigCPtr, this, value);
	}

	public double getCapacity_mAh() {
		return systeminfolibJNI.BatteryInfo_capacity_mAh_get(swigCPtr, this);
	}

	public void setTechnology(String value) {
		systeminfolibJNI.BatteryInfo_technology_set(swigCPtr, this, value);
	}

	public String getTechnology() {
		return systeminfolibJNI.BatteryInfo_technology_get(swigCPtr, this);
	}

	public void setIsCharging(boolean value) {
		systeminfolibJNI.BatteryInfo_isCharging_set(swigCPtr, this, value);
	}

	public boolean getIsCharging() {
		return systeminfolibJNI.BatteryInfo_isCharging_get(swigCPtr, this);
	}

	public void setIsConnected(boolean value) {
		systeminfolibJNI.BatteryInfo_isConnected_set(swigCPtr, this, value);
	}

	public boolean getIsConnected() {
		return systeminfolibJNI.BatteryInfo_isConnected_get(swigCPtr, this);
	}

}

package net.pelrolia.systeminfo.swig;

/**
 * Java handle for one native Property of a Properties store: a typed value that each getter reads
 * in its own type. Handles from Properties.get and PropertyIter.value do not own it.
 */
public class Property {
	protected boolean swigCMemOwn;
	private long swigCPtr;

	protected Property(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				systeminfolibJNI.delete_Property(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public String getString() {
		return systeminfolibJNI.Property_getString(swigCPtr, this);
	}

	public int getInt() {
		return systeminfolibJNI.Property_getInt(swigCPtr, this);
	}

	public boolean getBool() {
		return systeminfolibJNI.Property_getBool(swigCPtr, this);
	}

	public double getDouble() {
		return systeminfolibJNI.Property_getDouble(swigCPtr, this);
	}

	public long getLong() {
		return systeminfolibJNI.Property_getLong(swigCPtr, this);
	}

	public String getType() {
		return systeminfolibJNI.Property_getType(swigCPtr, this);
	}

}

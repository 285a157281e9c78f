package net.pelrolia.systeminfo.swig;

/**
 * Java handle for a native walk over a Properties store, in name order, from Properties.iterator
 * or groupIterator. It starts at the first property; done() tells when the walk is over.
 */
public class PropertyIter {
	protected boolean swigCMemOwn;
	private long swigCPtr;

	protected PropertyIter(long cPtr, boolean cMemoryOwn) {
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
				systeminfolibJNI.delete_PropertyIter(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void first() {
		systeminfolibJNI.PropertyIter_first(swigCPtr, this);
	}

	public void next() {
		systeminfolibJNI.PropertyIter_next(swigCPtr, this);
	}

	public boolean done() {
		return systeminfolibJNI.PropertyIter_done(swigCPtr, this);
	}

	public String name() {
		return systeminfolibJNI.PropertyIter_name(swigCPtr, this);
	}

	/**
	 * The returned Property does not own its memory and stays tied to the store.
	 */
	public Property value() {
		return new Property(systeminfolibJNI.PropertyIter_value(swigCPtr, this), false);
	}

}

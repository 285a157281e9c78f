/*
 * Java handle over a native vector of DisplayInfo entries, with size, capacity, reserve, clear and
 * element access each forwarded to systeminfolibJNI. The wrapper frees the vector on delete or
 * finalize only when it owns it. Elements returned by get are non-owning views into the vector.
 */
package net.pelrolia.systeminfo.swig;

public class DisplayInfoVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected DisplayInfoVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DisplayInfoVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        systeminfolibJNI.delete_DisplayInfoVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DisplayInfoVector() {
    this(systeminfolibJNI.new_DisplayInfoVector__SWIG_0(), true);
  }

  /**
   * Passes n straight to the native constructor; the resulting vector is owned by this wrapper.
   */
  public DisplayInfoVector(long n) {
    this(systeminfolibJNI.new_DisplayInfoVector__SWIG_1(n), true);
  }

  /**
   * Counts are long on this side, while get and set take an int index.
   */
  public long size() {
    return systeminfolibJNI.DisplayInfoVector_size(swigCPtr, this);
  }

  public long capacity() {
    return systeminfolibJNI.DisplayInfoVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    systeminfolibJNI.DisplayInfoVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return systeminfolibJNI.DisplayInfoVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    systeminfolibJNI.DisplayInfoVector_clear(swigCPtr, this);
  }

  public void add(DisplayInfo x) {
    systeminfolibJNI.DisplayInfoVector_add(swigCPtr, this, DisplayInfo.getCPtr(x), x);
  }

  /**
   * The DisplayInfo handed out does not own the element, so deleting it leaves the vector
   * unchanged.
   */
  public DisplayInfo get(int i) {
    return new DisplayInfo(systeminfolibJNI.DisplayInfoVector_get(swigCPtr, this, i), false);
  }

  /**
   * A null val reaches the native side as pointer 0 through getCPtr, with the Java object passed
   * alongside.
   */
  public void set(int i, DisplayInfo val) {
    systeminfolibJNI.DisplayInfoVector_set(swigCPtr, this, i, DisplayInfo.getCPtr(val), val);
  }

}

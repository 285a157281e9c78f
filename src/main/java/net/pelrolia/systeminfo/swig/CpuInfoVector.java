/*
 * Wraps a native vector of CpuInfo records behind a Java handle: each method forwards the stored
 * native pointer, together with this wrapper, to one systeminfolibJNI call. The ownership flag
 * decides whether delete, or finalize when the wrapper is collected, frees the native vector.
 * Elements read back through get come out as non-owning CpuInfo wrappers.
 */
package net.pelrolia.systeminfo.swig;

public class CpuInfoVector {
  /**
   * Native address of the vector; it becomes 0 once delete has run.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected CpuInfoVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CpuInfoVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing the flag before the native delete and zeroing the pointer afterwards make a second
   * call, such as a later finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        systeminfolibJNI.delete_CpuInfoVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CpuInfoVector() {
    this(systeminfolibJNI.new_CpuInfoVector__SWIG_0(), true);
  }

  public CpuInfoVector(long n) {
    this(systeminfolibJNI.new_CpuInfoVector__SWIG_1(n), true);
  }

  public long size() {
    return systeminfolibJNI.CpuInfoVector_size(swigCPtr, this);
  }

  public long capacity() {
    return systeminfolibJNI.CpuInfoVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    systeminfolibJNI.CpuInfoVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return systeminfolibJNI.CpuInfoVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    systeminfolibJNI.CpuInfoVector_clear(swigCPtr, this);
  }

  public void add(CpuInfo x) {
    systeminfolibJNI.CpuInfoVector_add(swigCPtr, this, CpuInfo.getCPtr(x), x);
  }

  /**
   * The element wrapper is built with ownership false, so deleting it never frees the element
   * inside the vector.
   */
  public CpuInfo get(int i) {
    return new CpuInfo(systeminfolibJNI.CpuInfoVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, CpuInfo val) {
    systeminfolibJNI.CpuInfoVector_set(swigCPtr, this, i, CpuInfo.getCPtr(val), val);
  }

}

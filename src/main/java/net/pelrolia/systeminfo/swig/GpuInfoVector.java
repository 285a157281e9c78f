/*
 * Java handle over a native vector of GpuInfo entries, with each operation forwarded to
 * systeminfolibJNI along with the stored pointer. Whether delete or finalize frees the vector
 * depends on the ownership flag. Entries read through get are wrapped without ownership, so their
 * lifetime stays tied to the vector.
 */
package net.pelrolia.systeminfo.swig;

public class GpuInfoVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected GpuInfoVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null vector, so callers can pass null without a NullPointerException here.
   */
  protected static long getCPtr(GpuInfoVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        systeminfolibJNI.delete_GpuInfoVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public GpuInfoVector() {
    this(systeminfolibJNI.new_GpuInfoVector__SWIG_0(), true);
  }

  public GpuInfoVector(long n) {
    this(systeminfolibJNI.new_GpuInfoVector__SWIG_1(n), true);
  }

  public long size() {
    return systeminfolibJNI.GpuInfoVector_size(swigCPtr, this);
  }

  public long capacity() {
    return systeminfolibJNI.GpuInfoVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    systeminfolibJNI.GpuInfoVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return systeminfolibJNI.GpuInfoVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    systeminfolibJNI.GpuInfoVector_clear(swigCPtr, this);
  }

  /**
   * getCPtr(x) supplies the element's native address; the Java object is passed as well, which
   * keeps it reachable during the call.
   */
  public void add(GpuInfo x) {
    systeminfolibJNI.GpuInfoVector_add(swigCPtr, this, GpuInfo.getCPtr(x), x);
  }

  /**
   * Non-owning wrapper: deleting it frees nothing inside the vector.
   */
  public GpuInfo get(int i) {
    return new GpuInfo(systeminfolibJNI.GpuInfoVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, GpuInfo val) {
    systeminfolibJNI.GpuInfoVector_set(swigCPtr, this, i, GpuInfo.getCPtr(val), val);
  }

}

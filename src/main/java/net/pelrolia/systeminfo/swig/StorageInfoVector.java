/*
 * Wraps a native growable sequence of StorageInfo records, with size, capacity, reserve, clear,
 * append and indexed get and set. Each operation passes the vector's pointer to systeminfolibJNI.
 * Elements are exchanged as each StorageInfo's own native pointer.
 */
package net.pelrolia.systeminfo.swig;

public class StorageInfoVector {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected StorageInfoVector(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StorageInfoVector obj)
  {
    return obj == null ? 0 : obj.swigCPtr;
  }

  protected void finalize()
  {
    delete();
  }

  public synchronized void delete()
  {
    if (swigCPtr != 0)
    {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        systeminfolibJNI.delete_StorageInfoVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StorageInfoVector()
  {
    this(systeminfolibJNI.new_StorageInfoVector__SWIG_0(), true);
  }

  public StorageInfoVector(long n)
  {
    this(systeminfolibJNI.new_StorageInfoVector__SWIG_1(n), true);
  }

  /**
   * Counts are returned as long, while the indices for get and set are int.
   */
  public long size()
  {
    return systeminfolibJNI.StorageInfoVector_size(swigCPtr, this);
  }

  public long capacity()
  {
    return systeminfolibJNI.StorageInfoVector_capacity(swigCPtr, this);
  }

  public void reserve(long n)
  {
    systeminfolibJNI.StorageInfoVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty()
  {
    return systeminfolibJNI.StorageInfoVector_isEmpty(swigCPtr, this);
  }

  public void clear()
  {
    systeminfolibJNI.StorageInfoVector_clear(swigCPtr, this);
  }

  public void add(StorageInfo x)
  {
    // The element is sent as its native pointer plus the wrapper, and a null x becomes pointer 0.
    systeminfolibJNI.StorageInfoVector_add(swigCPtr, this, StorageInfo.getCPtr(x), x);
  }

  public StorageInfo get(int i)
  {
    // Each call builds a new wrapper with ownership false, so deleting that wrapper never frees
    // the stored element.
    return new StorageInfo(systeminfolibJNI.StorageInfoVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, StorageInfo val)
  {
    systeminfolibJNI.StorageInfoVector_set(swigCPtr, this, i, StorageInfo.getCPtr(val), val);
  }

}

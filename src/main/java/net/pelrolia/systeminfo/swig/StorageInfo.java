/*
 * Wraps a native storage-device record holding a name, a size in bytes, a removable flag and a
 * string attribute map. Getters and setters pass the stored pointer to systeminfolibJNI, so the
 * values are kept natively. Instances built with the public constructor own their record. Wrappers
 * made with ownership false, such as elements read from StorageInfoVector, do not own theirs.
 */
package net.pelrolia.systeminfo.swig;

public class StorageInfo {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected StorageInfo(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StorageInfo obj)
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
        systeminfolibJNI.delete_StorageInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StorageInfo()
  {
    this(systeminfolibJNI.new_StorageInfo(), true);
  }

  public void setName(String value)
  {
    systeminfolibJNI.StorageInfo_name_set(swigCPtr, this, value);
  }

  public String getName()
  {
    return systeminfolibJNI.StorageInfo_name_get(swigCPtr, this);
  }

  /**
   * The size is passed as a signed 64-bit Java long in both directions.
   */
  public void setSizeBytes(long value)
  {
    systeminfolibJNI.StorageInfo_sizeBytes_set(swigCPtr, this, value);
  }

  public long getSizeBytes()
  {
    return systeminfolibJNI.StorageInfo_sizeBytes_get(swigCPtr, this);
  }

  public void setIsRemovable(boolean value)
  {
    systeminfolibJNI.StorageInfo_isRemovable_set(swigCPtr, this, value);
  }

  public boolean getIsRemovable()
  {
    return systeminfolibJNI.StorageInfo_isRemovable_get(swigCPtr, this);
  }

  public void setAttributes(StringStringMap value)
  {
    // getCPtr passes a null map as pointer 0, along with the wrapper itself.
    systeminfolibJNI.StorageInfo_attributes_set(swigCPtr, this, StringStringMap.getCPtr(value), value);
  }

  public StringStringMap getAttributes()
  {
    long cPtr = systeminfolibJNI.StorageInfo_attributes_get(swigCPtr, this);
    return (cPtr == 0) ? null : new StringStringMap(cPtr, false);
  }

}

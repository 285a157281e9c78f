/*
 * Wraps one native GPU record so Java code can read and write its name, driver, error text, GPU
 * count and enabled flag. Each accessor passes the stored native pointer to systeminfolibJNI,
 * which does the field access, so the Java object holds no field values. The public constructor
 * allocates a native record that this wrapper owns. The protected constructor attaches to existing
 * memory and may leave ownership elsewhere.
 */
package net.pelrolia.systeminfo.swig;

public class MultiGpuInfo {
  /**
   * When true, delete() frees the native record. It is cleared before the free, so a second
   * delete() cannot release the record twice.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected MultiGpuInfo(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MultiGpuInfo obj)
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
        systeminfolibJNI.delete_MultiGpuInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MultiGpuInfo()
  {
    this(systeminfolibJNI.new_MultiGpuInfo(), true);
  }

  public void setName(String value)
  {
    systeminfolibJNI.MultiGpuInfo_name_set(swigCPtr, this, value);
  }

  public String getName()
  {
    return systeminfolibJNI.MultiGpuInfo_name_get(swigCPtr, this);
  }

  public void setDriver(String value)
  {
    systeminfolibJNI.MultiGpuInfo_driver_set(swigCPtr, this, value);
  }

  public String getDriver()
  {
    return systeminfolibJNI.MultiGpuInfo_driver_get(swigCPtr, this);
  }

  public void setError(String value)
  {
    systeminfolibJNI.MultiGpuInfo_error_set(swigCPtr, this, value);
  }

  public String getError()
  {
    return systeminfolibJNI.MultiGpuInfo_error_get(swigCPtr, this);
  }

  public void setGpuCount(int value)
  {
    systeminfolibJNI.MultiGpuInfo_gpuCount_set(swigCPtr, this, value);
  }

  public int getGpuCount()
  {
    return systeminfolibJNI.MultiGpuInfo_gpuCount_get(swigCPtr, this);
  }

  public void setIsEnabled(boolean value)
  {
    systeminfolibJNI.MultiGpuInfo_isEnabled_set(swigCPtr, this, value);
  }

  public boolean getIsEnabled()
  {
    return systeminfolibJNI.MultiGpuInfo_isEnabled_get(swigCPtr, this);
  }

}

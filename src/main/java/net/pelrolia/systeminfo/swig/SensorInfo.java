/*
 * Wraps a native record holding a single string-to-string sensors map, which is read and written
 * through systeminfolibJNI using the stored pointer.
 */
package net.pelrolia.systeminfo.swig;

public class SensorInfo {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected SensorInfo(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SensorInfo obj)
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
        systeminfolibJNI.delete_SensorInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setSensors(StringStringMap value)
  {
    systeminfolibJNI.SensorInfo_sensors_set(swigCPtr, this, StringStringMap.getCPtr(value), value);
  }

  public StringStringMap getSensors()
  {
    // The returned map is not owned, so its delete() never frees the native map. The result is
    // null only when the native side returns pointer 0.
    long cPtr = systeminfolibJNI.SensorInfo_sensors_get(swigCPtr, this);
    return (cPtr == 0) ? null : new StringStringMap(cPtr, false);
  }

  public SensorInfo()
  {
    this(systeminfolibJNI.new_SensorInfo(), true);
  }

}

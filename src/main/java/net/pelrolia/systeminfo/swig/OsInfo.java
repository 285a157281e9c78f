/*
 * Wraps a native operating-system record with string fields for name, long and short names,
 * fingerprint, architecture and build, plus a string-to-string attribute map. Field accessors pass
 * the native pointer and this to systeminfolibJNI. The map accessors also pass the map's own
 * pointer, obtained through StringStringMap.getCPtr. Instances made with the public constructor
 * own their native record and release it in delete() or at finalization.
 */
package net.pelrolia.systeminfo.swig;

public class OsInfo {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected OsInfo(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(OsInfo obj)
  {
    return obj == null ? 0 : obj.swigCPtr;
  }

  protected void finalize()
  {
    delete();
  }

  /**
   * Repeated calls do nothing, because the first call zeroes swigCPtr and later calls skip both
   * branches. A non-owning wrapper only drops its pointer.
   */
  public synchronized void delete()
  {
    if (swigCPtr != 0)
    {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        systeminfolibJNI.delete_OsInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setName(String value)
  {
    systeminfolibJNI.OsInfo_name_set(swigCPtr, this, value);
  }

  public String getName()
  {
    return systeminfolibJNI.OsInfo_name_get(swigCPtr, this);
  }

  public void setLongName(String value)
  {
    systeminfolibJNI.OsInfo_longName_set(swigCPtr, this, value);
  }

  public String getLongName()
  {
    return systeminfolibJNI.OsInfo_longName_get(swigCPtr, this);
  }

  public void setShortName(String value)
  {
    systeminfolibJNI.OsInfo_shortName_set(swigCPtr, this, value);
  }

  public String getShortName()
  {
    return systeminfolibJNI.OsInfo_shortName_get(swigCPtr, this);
  }

  public void setFingerprint(String value)
  {
    systeminfolibJNI.OsInfo_fingerprint_set(swigCPtr, this, value);
  }

  public String getFingerprint()
  {
    return systeminfolibJNI.OsInfo_fingerprint_get(swigCPtr, this);
  }

  public void setArch(String value)
  {
    systeminfolibJNI.OsInfo_arch_set(swigCPtr, this, value);
  }

  public String getArch()
  {
    return systeminfolibJNI.OsInfo_arch_get(swigCPtr, this);
  }

  public void setBuild(String value)
  {
    systeminfolibJNI.OsInfo_build_set(swigCPtr, this, value);
  }

  public String getBuild()
  {
    return systeminfolibJNI.OsInfo_build_get(swigCPtr, this);
  }

  public void setAttributes(StringStringMap value)
  {
    systeminfolibJNI.OsInfo_attributes_set(swigCPtr, this, StringStringMap.getCPtr(value), value);
  }

  public StringStringMap getAttributes()
  {
    // The returned map wraps native memory with ownership false, so deleting or finalizing it
    // never frees the attributes. A zero pointer becomes null.
    long cPtr = systeminfolibJNI.OsInfo_attributes_get(swigCPtr, this);
    return (cPtr == 0) ? null : new StringStringMap(cPtr, false);
  }

  public OsInfo()
  {
    this(systeminfolibJNI.new_OsInfo(), true);
  }

}

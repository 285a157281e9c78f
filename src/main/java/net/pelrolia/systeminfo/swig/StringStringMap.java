/*
 * Wraps a native string-to-string map, which serves as the attribute and sensor maps of OsInfo,
 * StorageInfo and SensorInfo. It supports size, emptiness, clear, lookup, insert, removal and key
 * test through systeminfolibJNI.
 */
package net.pelrolia.systeminfo.swig;

public class StringStringMap {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  /**
   * Other wrappers call this with ownership false when they expose a map they hold, so those views
   * never free it.
   */
  protected StringStringMap(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StringStringMap obj)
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
        systeminfolibJNI.delete_StringStringMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StringStringMap()
  {
    this(systeminfolibJNI.new_StringStringMap__SWIG_0(), true);
  }

  public StringStringMap(StringStringMap other)
  {
    // Creates a separate owned map from other's native pointer, and a null other is sent as 0.
    this(systeminfolibJNI.new_StringStringMap__SWIG_1(getCPtr(other), other), true);
  }

  public long size()
  {
    return systeminfolibJNI.StringStringMap_size(swigCPtr, this);
  }

  public boolean empty()
  {
    return systeminfolibJNI.StringStringMap_empty(swigCPtr, this);
  }

  public void clear()
  {
    systeminfolibJNI.StringStringMap_clear(swigCPtr, this);
  }

  public String get(String key)
  {
    return systeminfolibJNI.StringStringMap_get(swigCPtr, this, key);
  }

  public void set(String key, String x)
  {
    // The key and value strings are passed to the native side as given.
    systeminfolibJNI.StringStringMap_set(swigCPtr, this, key, x);
  }

  public void del(String key)
  {
    systeminfolibJNI.StringStringMap_del(swigCPtr, this, key);
  }

  public boolean has_key(String key)
  {
    return systeminfolibJNI.StringStringMap_has_key(swigCPtr, this, key);
  }

}

/*
 * Wraps a native map from string keys to boolean values, with size, emptiness, clear, lookup,
 * insert, removal and key test. Every call passes the stored pointer to systeminfolibJNI, so the
 * entries exist only on the native side.
 */
package net.pelrolia.systeminfo.swig;

public class StringBoolMap {
  protected transient boolean swigCMemOwn;
  /**
   * It is zero once delete() has run. Every method passes it unchanged to the native side.
   */
  private transient long swigCPtr;

  protected StringBoolMap(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StringBoolMap obj)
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
        systeminfolibJNI.delete_StringBoolMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StringBoolMap()
  {
    this(systeminfolibJNI.new_StringBoolMap__SWIG_0(), true);
  }

  public StringBoolMap(StringBoolMap other)
  {
    // Builds a new owned map from other's native pointer, and a null other is passed as 0.
    this(systeminfolibJNI.new_StringBoolMap__SWIG_1(getCPtr(other), other), true);
  }

  public long size()
  {
    return systeminfolibJNI.StringBoolMap_size(swigCPtr, this);
  }

  public boolean empty()
  {
    return systeminfolibJNI.StringBoolMap_empty(swigCPtr, this);
  }

  public void clear()
  {
    systeminfolibJNI.StringBoolMap_clear(swigCPtr, this);
  }

  /**
   * The native side decides what happens for an absent key, so has_key() can be used to test for
   * the key first.
   */
  public boolean get(String key)
  {
    return systeminfolibJNI.StringBoolMap_get(swigCPtr, this, key);
  }

  public void set(String key, boolean x)
  {
    systeminfolibJNI.StringBoolMap_set(swigCPtr, this, key, x);
  }

  public void del(String key)
  {
    systeminfolibJNI.StringBoolMap_del(swigCPtr, this, key);
  }

  public boolean has_key(String key)
  {
    return systeminfolibJNI.StringBoolMap_has_key(swigCPtr, this, key);
  }

}

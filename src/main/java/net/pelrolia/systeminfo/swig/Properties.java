/*
 * Wraps a native store of named properties with typed reads and writes, JSON import and export,
 * loading from a folder, and iteration over all entries or over one name prefix. Each method
 * passes the native pointer and this to systeminfolibJNI, so the store's contents live only on the
 * native side. Typed getters come in pairs: one takes a caller default and one does not. The set
 * overloads choose the native entry point by Java argument type. Property and PropertyIter objects
 * returned here wrap native memory, and only the iterators are owned by their Java wrappers.
 */
package net.pelrolia.systeminfo.swig;

import java.math.BigInteger;

public class Properties {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected Properties(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Properties obj)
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
        systeminfolibJNI.delete_Properties(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Property get(String name)
  {
    // A zero pointer from the native side becomes null. Otherwise the Property is a non-owning
    // view, so deleting it never frees the entry.
    long cPtr = systeminfolibJNI.Properties_get(swigCPtr, this, name);
    return (cPtr == 0) ? null : new Property(cPtr, false);
  }

  /**
   * The defaultValue goes to the native side along with the name, and the native side decides when
   * it is returned.
   */
  public boolean getBool(String name, boolean defaultValue)
  {
    return systeminfolibJNI.Properties_getBool__SWIG_0(swigCPtr, this, name, defaultValue);
  }

  public boolean getBool(String name)
  {
    return systeminfolibJNI.Properties_getBool__SWIG_1(swigCPtr, this, name);
  }

  public void setBool(String name, boolean value)
  {
    systeminfolibJNI.Properties_setBool(swigCPtr, this, name, value);
  }

  /**
   * The static Java type picks the overload: set(name, 5) calls the int version, set(name, 5L) the
   * long version and set(name, 5.0) the double version.
   */
  public void set(String name, boolean value)
  {
    systeminfolibJNI.Properties_set__SWIG_0(swigCPtr, this, name, value);
  }

  public int getInt(String name, int defaultValue)
  {
    return systeminfolibJNI.Properties_getInt__SWIG_0(swigCPtr, this, name, defaultValue);
  }

  public int getInt(String name)
  {
    return systeminfolibJNI.Properties_getInt__SWIG_1(swigCPtr, this, name);
  }

  public void setInt(String name, int value)
  {
    systeminfolibJNI.Properties_setInt(swigCPtr, this, name, value);
  }

  public void set(String name, int value)
  {
    systeminfolibJNI.Properties_set__SWIG_1(swigCPtr, this, name, value);
  }

  public void set(String name, long value)
  {
    systeminfolibJNI.Properties_set__SWIG_2(swigCPtr, this, name, value);
  }

  public long getLong(String name, long defaultValue)
  {
    return systeminfolibJNI.Properties_getLong__SWIG_0(swigCPtr, this, name, defaultValue);
  }

  public long getLong(String name)
  {
    return systeminfolibJNI.Properties_getLong__SWIG_1(swigCPtr, this, name);
  }

  public void setLong(String name, long value)
  {
    systeminfolibJNI.Properties_setLong(swigCPtr, this, name, value);
  }

  public void set(String name, BigInteger value)
  {
    systeminfolibJNI.Properties_set__SWIG_6(swigCPtr, this, name, value);
  }

  public double getDouble(String name, double defaultValue)
  {
    return systeminfolibJNI.Properties_getDouble__SWIG_0(swigCPtr, this, name, defaultValue);
  }

  public double getDouble(String name)
  {
    return systeminfolibJNI.Properties_getDouble__SWIG_1(swigCPtr, this, name);
  }

  public void setDouble(String name, double value)
  {
    systeminfolibJNI.Properties_setDouble(swigCPtr, this, name, value);
  }

  public void set(String name, double value)
  {
    systeminfolibJNI.Properties_set__SWIG_7(swigCPtr, this, name, value);
  }

  public String getString(String name, String defaultValue)
  {
    return systeminfolibJNI.Properties_getString__SWIG_0(swigCPtr, this, name, defaultValue);
  }

  public String getString(String name)
  {
    return systeminfolibJNI.Properties_getString__SWIG_1(swigCPtr, this, name);
  }

  public void setString(String name, String value)
  {
    systeminfolibJNI.Properties_setString(swigCPtr, this, name, value);
  }

  public void set(String name, String value)
  {
    systeminfolibJNI.Properties_set__SWIG_8(swigCPtr, this, name, value);
  }

  /**
   * The compact flag is passed unchanged. The no-argument form calls a separate native entry point
   * rather than supplying a default on the Java side.
   */
  public String toJsonString(boolean compact)
  {
    return systeminfolibJNI.Properties_toJsonString__SWIG_0(swigCPtr, this, compact);
  }

  public String toJsonString()
  {
    return systeminfolibJNI.Properties_toJsonString__SWIG_1(swigCPtr, this);
  }

  public void updateFromJsonString(String s)
  {
    systeminfolibJNI.Properties_updateFromJsonString(swigCPtr, this, s);
  }

  public void updateFromFolder(String folder)
  {
    systeminfolibJNI.Properties_updateFromFolder(swigCPtr, this, folder);
  }

  public boolean has(String name)
  {
    return systeminfolibJNI.Properties_has(swigCPtr, this, name);
  }

  /**
   * Unlike get(), the iterator is created with ownership true, so its delete() or finalization
   * frees the native iterator.
   */
  public PropertyIter iterator()
  {
    return new PropertyIter(systeminfolibJNI.Properties_iterator(swigCPtr, this), true);
  }

  public PropertyIter groupIterator(String namePrefix)
  {
    // Has the same ownership as iterator(). namePrefix is passed to the native side, which selects
    // the entries.
    return new PropertyIter(systeminfolibJNI.Properties_groupIterator(swigCPtr, this, namePrefix), true);
  }

  public void collect(DeviceInfoCollector deviceInfoCollector)
  {
    // getCPtr sends a null collector as pointer 0, together with the Java object itself.
    systeminfolibJNI.Properties_collect(swigCPtr, this, DeviceInfoCollector.getCPtr(deviceInfoCollector), deviceInfoCollector);
  }

  public Properties()
  {
    this(systeminfolibJNI.new_Properties(), true);
  }

}

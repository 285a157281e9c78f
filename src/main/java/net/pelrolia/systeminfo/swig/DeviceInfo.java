/*
 * Holds one device's name, manufacturer, chipset and a string-to-string attribute map in a native
 * record. Each getter and setter reads or writes one field of that record through
 * systeminfolibJNI, using the stored pointer. Objects made with the public constructor own their
 * record, while ones built through the protected constructor may not, and that flag decides
 * whether delete frees the record.
 */
package net.pelrolia.systeminfo.swig;

public class DeviceInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected DeviceInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DeviceInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        systeminfolibJNI.delete_DeviceInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setName(String value) {
    systeminfolibJNI.DeviceInfo_name_set(swigCPtr, this, value);
  }

  public String getName() {
    return systeminfolibJNI.DeviceInfo_name_get(swigCPtr, this);
  }

  public void setManufacturer(String value) {
    systeminfolibJNI.DeviceInfo_manufacturer_set(swigCPtr, this, value);
  }

  public String getManufacturer() {
    return systeminfolibJNI.DeviceInfo_manufacturer_get(swigCPtr, this);
  }

  public void setChipset(String value) {
    systeminfolibJNI.DeviceInfo_chipset_set(swigCPtr, this, value);
  }

  public String getChipset() {
    return systeminfolibJNI.DeviceInfo_chipset_get(swigCPtr, this);
  }

  /**
   * getCPtr turns a null map into native pointer 0, and the Java map is passed along with its
   * address.
   */
  public void setAttributes(StringStringMap value) {
    systeminfolibJNI.DeviceInfo_attributes_set(swigCPtr, this, StringStringMap.getCPtr(value), value);
  }

  /**
   * A zero native pointer yields null; otherwise the map is wrapped without ownership, so deleting
   * the wrapper leaves the record's attribute map in place.
   */
  public StringStringMap getAttributes() {
    long cPtr = systeminfolibJNI.DeviceInfo_attributes_get(swigCPtr, this);
    return (cPtr == 0) ? null : new StringStringMap(cPtr, false);
  }

  public DeviceInfo() {
    this(systeminfolibJNI.new_DeviceInfo(), true);
  }

}

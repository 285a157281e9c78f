/*
 * Native record for one GPU, with name, driver, vendor, ids and PCIe text fields and a memory
 * amount held as a Java long. Each accessor forwards the stored pointer to one systeminfolibJNI
 * getter or setter. Records made with the public constructor are owned and freed by delete or
 * finalize. Those returned by GpuInfoVector.get are not owned.
 */
package net.pelrolia.systeminfo.swig;

public class GpuInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * With cMemoryOwn false, this wrapper is a view that delete only detaches.
   */
  protected GpuInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GpuInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The ownership flag is cleared before the native delete, so a later finalize cannot free the
   * record again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        systeminfolibJNI.delete_GpuInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public GpuInfo() {
    this(systeminfolibJNI.new_GpuInfo(), true);
  }

  public void setName(String value) {
    systeminfolibJNI.GpuInfo_name_set(swigCPtr, this, value);
  }

  public String getName() {
    return systeminfolibJNI.GpuInfo_name_get(swigCPtr, this);
  }

  public void setDriver(String value) {
    systeminfolibJNI.GpuInfo_driver_set(swigCPtr, this, value);
  }

  public String getDriver() {
    return systeminfolibJNI.GpuInfo_driver_get(swigCPtr, this);
  }

  public void setVendor(String value) {
    systeminfolibJNI.GpuInfo_vendor_set(swigCPtr, this, value);
  }

  public String getVendor() {
    return systeminfolibJNI.GpuInfo_vendor_get(swigCPtr, this);
  }

  public void setIds(String value) {
    systeminfolibJNI.GpuInfo_ids_set(swigCPtr, this, value);
  }

  public String getIds() {
    return systeminfolibJNI.GpuInfo_ids_get(swigCPtr, this);
  }

  /**
   * The memory value crosses as a Java long; this class does not fix its unit.
   */
  public void setMemory(long value) {
    systeminfolibJNI.GpuInfo_memory_set(swigCPtr, this, value);
  }

  public long getMemory() {
    return systeminfolibJNI.GpuInfo_memory_get(swigCPtr, this);
  }

  public void setPcie(String value) {
    systeminfolibJNI.GpuInfo_pcie_set(swigCPtr, this, value);
  }

  public String getPcie() {
    return systeminfolibJNI.GpuInfo_pcie_get(swigCPtr, this);
  }

}

/*
 * Native record holding a memory description string and a total size in bytes as a Java long. Each
 * field is read or written through one systeminfolibJNI call on the stored pointer.
 */
package net.pelrolia.systeminfo.swig;

public class MemoryInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * cMemoryOwn decides whether delete frees the record or only detaches this wrapper.
   */
  protected MemoryInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MemoryInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the record only if owned; either way the pointer is zeroed, so later calls pass 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        systeminfolibJNI.delete_MemoryInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MemoryInfo() {
    this(systeminfolibJNI.new_MemoryInfo(), true);
  }

  public void setDetails(String value) {
    systeminfolibJNI.MemoryInfo_details_set(swigCPtr, this, value);
  }

  public String getDetails() {
    return systeminfolibJNI.MemoryInfo_details_get(swigCPtr, this);
  }

  public void setSizeBytes(long value) {
    systeminfolibJNI.MemoryInfo_sizeBytes_set(swigCPtr, this, value);
  }

  public long getSizeBytes() {
    return systeminfolibJNI.MemoryInfo_sizeBytes_get(swigCPtr, this);
  }

}

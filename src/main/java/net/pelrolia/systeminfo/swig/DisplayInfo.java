/*
 * Native record describing one display: a name, a diagonal size in inches, pixel width and height,
 * horizontal and vertical DPI, and a string attribute map. Every accessor is a single
 * systeminfolibJNI call on the stored pointer, so the values live on the native side. After
 * delete, later calls pass pointer 0.
 */
package net.pelrolia.systeminfo.swig;

public class DisplayInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * With cMemoryOwn false, this wrapper is only a view, and delete merely detaches it from the
   * record.
   */
  protected DisplayInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DisplayInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The ownership flag is cleared before the native delete, so a later finalize cannot free the
   * same record a second time.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        systeminfolibJNI.delete_DisplayInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DisplayInfo() {
    this(systeminfolibJNI.new_DisplayInfo(), true);
  }

  public void setName(String value) {
    systeminfolibJNI.DisplayInfo_name_set(swigCPtr, this, value);
  }

  public String getName() {
    return systeminfolibJNI.DisplayInfo_name_get(swigCPtr, this);
  }

  public void setDiagonalInches(double value) {
    systeminfolibJNI.DisplayInfo_diagonalInches_set(swigCPtr, this, value);
  }

  public double getDiagonalInches() {
    return systeminfolibJNI.DisplayInfo_diagonalInches_get(swigCPtr, this);
  }

  /**
   * Width and height travel as Java int values, while the diagonal and DPI values use double.
   */
  public void setWidthPixels(int value) {
    systeminfolibJNI.DisplayInfo_widthPixels_set(swigCPtr, this, value);
  }

  public int getWidthPixels() {
    return systeminfolibJNI.DisplayInfo_widthPixels_get(swigCPtr, this);
  }

  public void setHeightPixels(int value) {
    systeminfolibJNI.DisplayInfo_heightPixels_set(swigCPtr, this, value);
  }

  public int getHeightPixels() {
    return systeminfolibJNI.DisplayInfo_heightPixels_get(swigCPtr, this);
  }

  public void setXDpi(double value) {
    systeminfolibJNI.DisplayInfo_xDpi_set(swigCPtr, this, value);
  }

  public double getXDpi() {
    return systeminfolibJNI.DisplayInfo_xDpi_get(swigCPtr, this);
  }

  public void setYDpi(double value) {
    systeminfolibJNI.DisplayInfo_yDpi_set(swigCPtr, this, value);
  }

  public double getYDpi() {
    return systeminfolibJNI.DisplayInfo_yDpi_get(swigCPtr, this);
  }

  public void setAttributes(StringStringMap value) {
    systeminfolibJNI.DisplayInfo_attributes_set(swigCPtr, this, StringStringMap.getCPtr(value), value);
  }

  /**
   * Returns null for a zero native pointer; otherwise returns a map wrapper that does not own the
   * record's attribute storage.
   */
  public StringStringMap getAttributes() {
    long cPtr = systeminfolibJNI.DisplayInfo_attributes_get(swigCPtr, this);
    return (cPtr == 0) ? null : new StringStringMap(cPtr, false);
  }

}

/*
 * Native record holding a single map from feature name to a boolean flag, which is read and
 * replaced through systeminfolibJNI using the stored pointer.
 */
package net.pelrolia.systeminfo.swig;

public class FeatureInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected FeatureInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FeatureInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the record only while owned; the pointer is zeroed either way.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        systeminfolibJNI.delete_FeatureInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setFeatures(StringBoolMap value) {
    systeminfolibJNI.FeatureInfo_features_set(swigCPtr, this, StringBoolMap.getCPtr(value), value);
  }

  /**
   * A zero pointer gives null; otherwise the result is a map wrapper that never frees the record's
   * own map.
   */
  public StringBoolMap getFeatures() {
    long cPtr = systeminfolibJNI.FeatureInfo_features_get(swigCPtr, this);
    return (cPtr == 0) ? null : new StringBoolMap(cPtr, false);
  }

  public FeatureInfo() {
    this(systeminfolibJNI.new_FeatureInfo(), true);
  }

}

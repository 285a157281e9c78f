/*
 * Java side of a native device-information collector that Java code can subclass through a
 * director link set up in the constructor. Results come back through two families of calls. The
 * plain accessors such as device() or cpus() wrap native pointers without ownership. The collect
 * methods wrap their results with ownership, so each of those must be deleted or left to finalize.
 * Ownership of the collector itself can be handed to the native side or taken back, and delete
 * frees the native object only while this wrapper owns it.
 */
package net.pelrolia.systeminfo.swig;

public class DeviceInfoCollector {
  /**
   * Native address of the collector; 0 after delete.
   */
  private long swigCPtr;
  /**
   * When true, delete frees the native collector; swigReleaseOwnership, swigTakeOwnership and
   * swigDirectorDisconnect change it.
   */
  protected boolean swigCMemOwn;

  protected DeviceInfoCollector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DeviceInfoCollector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * A non-owning wrapper only has its pointer zeroed here, and repeated calls find the pointer
   * already 0 and do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        systeminfolibJNI.delete_DeviceInfoCollector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Drops ownership first, so the following delete only zeroes the pointer and leaves the native
   * collector alive.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Hands ownership to the native side: after this call, delete and finalize on this wrapper no
   * longer free the collector, and change_ownership tells the native layer about the switch.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    systeminfolibJNI.DeviceInfoCollector_change_ownership(this, swigCPtr, false);
  }

  /**
   * Reverse of swigReleaseOwnership: this wrapper becomes responsible for freeing the native
   * collector again.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    systeminfolibJNI.DeviceInfoCollector_change_ownership(this, swigCPtr, true);
  }

  /**
   * Non-owning view: deleting the returned DeviceInfo never frees the native record it points to.
   * The other accessors down to sensors() follow the same pattern.
   */
  public DeviceInfo device() {
    return new DeviceInfo(systeminfolibJNI.DeviceInfoCollector_device(swigCPtr, this), false);
  }

  public OsInfo os() {
    return new OsInfo(systeminfolibJNI.DeviceInfoCollector_os(swigCPtr, this), false);
  }

  public DisplayInfoVector displays() {
    return new DisplayInfoVector(systeminfolibJNI.DeviceInfoCollector_displays(swigCPtr, this), false);
  }

  public CpuInfoVector cpus() {
    return new CpuInfoVector(systeminfolibJNI.DeviceInfoCollector_cpus(swigCPtr, this), false);
  }

  public GpuInfoVector gpus() {
    return new GpuInfoVector(systeminfolibJNI.DeviceInfoCollector_gpus(swigCPtr, this), false);
  }

  public MultiGpuInfo multiGpu() {
    return new MultiGpuInfo(systeminfolibJNI.DeviceInfoCollector_multiGpu(swigCPtr, this), false);
  }

  public MemoryInfo memory() {
    return new MemoryInfo(systeminfolibJNI.DeviceInfoCollector_memory(swigCPtr, this), false);
  }

  public StorageInfoVector storages() {
    return new StorageInfoVector(systeminfolibJNI.DeviceInfoCollector_storages(swigCPtr, this), false);
  }

  public BatteryInfoVector batteries() {
    return new BatteryInfoVector(systeminfolibJNI.DeviceInfoCollector_batteries(swigCPtr, this), false);
  }

  public CameraInfoVector cameras() {
    return new CameraInfoVector(systeminfolibJNI.DeviceInfoCollector_cameras(swigCPtr, this), false);
  }

  public FeatureInfo features() {
    return new FeatureInfo(systeminfolibJNI.DeviceInfoCollector_features(swigCPtr, this), false);
  }

  public SensorInfo sensors() {
    return new SensorInfo(systeminfolibJNI.DeviceInfoCollector_sensors(swigCPtr, this), false);
  }

  /**
   * Runs the native collectAll on this collector; nothing is returned to Java, so results are read
   * afterwards through the accessors or the collect methods.
   */
  public void collectAll() {
    systeminfolibJNI.DeviceInfoCollector_collectAll(swigCPtr, this);
  }

  /**
   * Owning result: the new DeviceInfo frees its native record when deleted or finalized, unlike
   * the one returned by device(). Every collect method below does the same for its type.
   */
  public DeviceInfo collectDeviceInfo() {
    return new DeviceInfo(systeminfolibJNI.DeviceInfoCollector_collectDeviceInfo(swigCPtr, this), true);
  }

  public OsInfo collectOsInfo() {
    return new OsInfo(systeminfolibJNI.DeviceInfoCollector_collectOsInfo(swigCPtr, this), true);
  }

  public DisplayInfoVector collectDisplayInfo() {
    return new DisplayInfoVector(systeminfolibJNI.DeviceInfoCollector_collectDisplayInfo(swigCPtr, this), true);
  }

  public CpuInfoVector collectCpuInfo() {
    return new CpuInfoVector(systeminfolibJNI.DeviceInfoCollector_collectCpuInfo(swigCPtr, this), true);
  }

  public GpuInfoVector collectGpuInfo() {
    return new GpuInfoVector(systeminfolibJNI.DeviceInfoCollector_collectGpuInfo(swigCPtr, this), true);
  }

  public MultiGpuInfo collectMultiGpuInfo() {
    return new MultiGpuInfo(systeminfolibJNI.DeviceInfoCollector_collectMultiGpuInfo(swigCPtr, this), true);
  }

  public MemoryInfo collectMemoryInfo() {
    return new MemoryInfo(systeminfolibJNI.DeviceInfoCollector_collectMemoryInfo(swigCPtr, this), true);
  }

  public StorageInfoVector collectStorageInfo() {
    return new StorageInfoVector(systeminfolibJNI.DeviceInfoCollector_collectStorageInfo(swigCPtr, this), true);
  }

  public BatteryInfoVector collectBatteryInfo() {
    return new BatteryInfoVector(systeminfolibJNI.DeviceInfoCollector_collectBatteryInfo(swigCPtr, this), true);
  }

  public CameraInfoVector collectCameraInfo() {
    return new CameraInfoVector(systeminfolibJNI.DeviceInfoCollector_collectCameraInfo(swigCPtr, this), true);
  }

  public FeatureInfo collectFeatureInfo() {
    return new FeatureInfo(systeminfolibJNI.DeviceInfoCollector_collectFeatureInfo(swigCPtr, this), true);
  }

  public SensorInfo collectSensorInfo() {
    return new SensorInfo(systeminfolibJNI.DeviceInfoCollector_collectSensorInfo(swigCPtr, this), true);
  }

  /**
   * Creates an owned native collector, then links it to this Java object through director_connect,
   * passing the current ownership flag. The link step relies on swigCPtr already being set by
   * this(...).
   */
  public DeviceInfoCollector() {
    this(systeminfolibJNI.new_DeviceInfoCollector(), true);
    systeminfolibJNI.DeviceInfoCollector_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}

/*
 * Binds Java to a native system-information library through static native entry points, where each
 * native object is handled as a long address. Loading the class first tries to preload an OpenCL
 * or GLES driver library from a fixed list of paths. It then loads gnustl_shared and
 * systeminfo_jni and runs swig_module_init, so no native method here can run before that sequence
 * ends. Data moves from a DeviceInfoCollector, whose collect steps are reached through the
 * SwigDirector_ upcalls at the end, into Properties via Properties_collect, then into a
 * DataFormatter via DataFormatter_SetProperties. The formatter hands results back as handles.
 */
package net.pelrolia.systeminfo.swig;

import android.os.Build;

import java.math.BigInteger;

/**
 * Turns off every javac warning for this class, including any raised about the many parameters
 * that are passed but never read on the Java side.
 */
@SuppressWarnings("all")
public class systeminfolibJNI {
	static {
	// The whole preload chain is skipped when the lowercased Build.BRAND contains "vega". For
	// example, a brand of "VEGA" lowercases to "vega" and skips it, so only the two loadLibrary
	// calls below run. Any brand without that substring goes through the path chain. Lowercasing
	// first makes the match ignore ASCII case.
	if(!Build.BRAND.toLowerCase().contains("vega")) {
		// Each later path is tried only inside the catch of the one before it, so loading stops at
		// the first path that succeeds. If /system/lib/libOpenCL.so loads, none of the four
		// fallbacks is tried. System.load needs an absolute file path and throws
		// UnsatisfiedLinkError when the file is missing or can't be linked, which is what moves
		// control to the next catch.
		try{	
			 System.load ("/system/lib/libOpenCL.so");
		} catch(UnsatisfiedLinkError e) {
		
		
		// Second choice, reached only when the /system/lib copy could not be loaded: the same file
		// name under /vendor/lib.
		try {
			System.load("/vendor/lib/libOpenCL.so");
		} catch (UnsatisfiedLinkError e1) {

			// Third choice, under /system/vendor/lib. On devices where /vendor and /system/vendor
			// are the same folder, this attempt fails for the same reason as the one before it, at
			// the cost of one extra load call.
			try {
				System.load("/system/vendor/lib/libOpenCL.so");
			} catch (UnsatisfiedLinkError e2) {

				// The last two attempts switch from libOpenCL.so to libGLES_mali.so in an egl
				// subfolder. They are reached only after all three libOpenCL.so paths have failed,
				// so on a device with any of those files present the GLES library is never
				// preloaded here.
				try {
					System.load("/vendor/lib/egl/libGLES_mali.so");
				} catch (UnsatisfiedLinkError e3) {

					// If this final path also fails, the error is swallowed and class loading goes
					// on as if the preload had worked. Nothing records which path, if any,
					// succeeded, so code elsewhere cannot learn from this block whether a driver
					// library is in the process.
					try {
						System.load("/system/vendor/lib/egl/libGLES_mali.so");
					} catch (UnsatisfiedLinkError e4) {
					}
				}
			}

		}
		
		}
	}
		// Unlike the preload chain, this call and the next are not wrapped in try/catch.
		// UnsatisfiedLinkError is an Error, so it leaves the static block unchanged, the class is
		// marked as failed, and every later use throws NoClassDefFoundError. gnustl_shared is
		// loaded first so it is already present when systeminfo_jni is linked, in case that
		// library depends on it.
		System.loadLibrary("gnustl_shared");
	  // Every native method in this class is resolved against the libraries loaded by this point,
	  // the first time that method is called. A call made before this line has run would throw
	  // UnsatisfiedLinkError, but class initialization guarantees that order for callers outside
	  // the class.
	  System.loadLibrary("systeminfo_jni");
	  // Has to come after the loadLibrary calls because swig_module_init is itself native. Called
	  // from the static block, it runs once per loading of this class, before any other static
	  // method of the class can be reached by outside code.
	  swig_module_init();
	}

  /**
   * Takes a plain long and returns a String without any object handle, so its result depends only
   * on the argument. Its parameter type matches the long returned by MemoryInfo_sizeBytes_get,
   * StorageInfo_sizeBytes_get and GpuInfo_memory_get.
   */
  public final static native String formatSize(long jarg1);
  /**
   * One pattern holds for every native type below. new_X returns a long address, instance methods
   * take that address as jarg1 plus the Java proxy as jarg1_, and delete_X takes the address
   * alone. Passing the proxy keeps it reachable for the whole call, so it cannot be collected
   * while native code is still working on its object. An address passed again after delete_X, or
   * to delete_X twice, gives the native side memory it has already been told to release.
   */
  public final static native void delete_DataFormatter(long jarg1);
  public final static native long new_DataFormatter();
  /**
   * The formatter is the one consumer of a Properties object shown here. It receives both the
   * Properties address and its proxy, so the proxy stays reachable for this call. Nothing on the
   * Java side keeps it reachable afterwards. The Get methods below take only the formatter's
   * address and return longs, so their results are native objects the caller still has to wrap
   * before use.
   */
  public final static native void DataFormatter_SetProperties(long jarg1, DataFormatter jarg1_, long jarg2, Properties jarg2_);
  public final static native long DataFormatter_GetProperties(long jarg1, DataFormatter jarg1_);
  /**
   * The only formatter getter that takes an input beyond the formatter itself: a String passed
   * straight through to native code. Nothing on the Java side checks its value before the call.
   */
  public final static native long DataFormatter_GetApiStream(long jarg1, DataFormatter jarg1_, String jarg2);
  public final static native long DataFormatter_GetFormattedStream(long jarg1, DataFormatter jarg1_);
  /**
   * These two getters, like GetFormattedStream, take no arguments besides the formatter. What they
   * return can therefore depend only on state already inside the native formatter, such as
   * whatever SetProperties stored.
   */
  public final static native long DataFormatter_GetNotSupportedTests(long jarg1, DataFormatter jarg1_);
  public final static native long DataFormatter_GetHiddenTests(long jarg1, DataFormatter jarg1_);
  /**
   * Upper-case getters ending in _get take no arguments at all, so each returns a String not tied
   * to any native object. They come in groups per category (DEVICE, OS, DISPLAY, CPU, GPU and so
   * on), and most groups have MAJOR and MINOR members alongside the category's own getter.
   */
  public final static native String DEVICE_get();
  public final static native String DEVICE_MAJOR_get();
  public final static native String DEVICE_MINOR_get();
  public final static native String DEVICE_NAME_get();
  /**
   * Declaration order here has no effect. delete_DeviceInfo may appear before new_DeviceInfo
   * because JNI binds each method by name on first call, not by position.
   */
  public final static native void delete_DeviceInfo(long jarg1);
  public final static native long new_DeviceInfo();
  /**
   * DeviceInfo carries three String fields (manufacturer, name, chipset) plus an attribute map.
   * Each _get/_set pair acts on the native object at jarg1, and Strings go in and out by value. No
   * Java-side copy of the fields exists in this class for the getters to read from.
   */
  public final static native String DeviceInfo_manufacturer_get(long jarg1, DeviceInfo jarg1_);
  public final static native void DeviceInfo_manufacturer_set(long jarg1, DeviceInfo jarg1_, String jarg2);
  public final static native String DeviceInfo_name_get(long jarg1, DeviceInfo jarg1_);
  public final static native void DeviceInfo_name_set(long jarg1, DeviceInfo jarg1_, String jarg2);
  public final static native String DeviceInfo_chipset_get(long jarg1, DeviceInfo jarg1_);
  public final static native void DeviceInfo_chipset_set(long jarg1, DeviceInfo jarg1_, String jarg2);
  /**
   * The attribute map comes back as a long address, not as a Java map. Reads and writes then go
   * through the StringStringMap_ methods with that address. The setter takes the replacement map's
   * address and proxy after the owner's, four arguments in all.
   */
  public final static native long DeviceInfo_attributes_get(long jarg1, DeviceInfo jarg1_);
  public final static native void DeviceInfo_attributes_set(long jarg1, DeviceInfo jarg1_, long jarg2, StringStringMap jarg2_);
  public final static native void delete_OsInfo(long jarg1);
  /**
   * OS_* getters cover the same ground as the OsInfo fields declared below (ARCH, BUILD,
   * FINGERPRINT, NAME, SHORT), plus RELEASE, which has no matching field.
   */
  public final static native String OS_get();
  public final static native String OS_ARCH_get();
  public final static native String OS_BUILD_get();
  public final static native String OS_FINGERPRINT_get();
  public final static native String OS_MAJOR_get();
  public final static native String OS_MINOR_get();
  public final static native String OS_NAME_get();
  public final static native String OS_RELEASE_get();
  public final static native String OS_SHORT_get();
  /**
   * OsInfo holds six String fields and an attribute map. shortName and longName are separate
   * fields with separate setters, so writing one never changes the other from the Java side.
   */
  public final static native long new_OsInfo();
  public final static native String OsInfo_name_get(long jarg1, OsInfo jarg1_);
  public final static native void OsInfo_name_set(long jarg1, OsInfo jarg1_, String jarg2);
  public final static native String OsInfo_arch_get(long jarg1, OsInfo jarg1_);
  public final static native void OsInfo_arch_set(long jarg1, OsInfo jarg1_, String jarg2);
  public final static native String OsInfo_build_get(long jarg1, OsInfo jarg1_);
  public final static native void OsInfo_build_set(long jarg1, OsInfo jarg1_, String jarg2);
  public final static native String OsInfo_fingerprint_get(long jarg1, OsInfo jarg1_);
  public final static native void OsInfo_fingerprint_set(long jarg1, OsInfo jarg1_, String jarg2);
  public final static native String OsInfo_shortName_get(long jarg1, OsInfo jarg1_);
  public final static native void OsInfo_shortName_set(long jarg1, OsInfo jarg1_, String jarg2);
  public final static native String OsInfo_longName_get(long jarg1, OsInfo jarg1_);
  public final static native void OsInfo_longName_set(long jarg1, OsInfo jarg1_, String jarg2);
  public final static native long OsInfo_attributes_get(long jarg1, OsInfo jarg1_);
  public final static native void OsInfo_attributes_set(long jarg1, OsInfo jarg1_, long jarg2, StringStringMap jarg2_);
  public final static native void delete_DisplayInfo(long jarg1);
  /**
   * Most DISPLAY keys come in pairs with a _POSTFIX twin: DIAGONAL, DPI_X, DPI_Y, MAJOR, MINOR,
   * RES_X and RES_Y each have one, while DISPLAY_COUNT and DISPLAY_get do not.
   */
  public final static native String DISPLAY_get();
  public final static native String DISPLAY_DIAGONAL_POSTFIX_get();
  public final static native String DISPLAY_DPI_X_POSTFIX_get();
  public final static native String DISPLAY_DPI_Y_POSTFIX_get();
  public final static native String DISPLAY_COUNT_get();
  public final static native String DISPLAY_DIAGONAL_get();
  public final static native String DISPLAY_DPI_X_get();
  public final static native String DISPLAY_DPI_Y_get();
  public final static native String DISPLAY_MAJOR_get();
  public final static native String DISPLAY_MAJOR_POSTFIX_get();
  public final static native String DISPLAY_MINOR_get();
  public final static native String DISPLAY_MINOR_POSTFIX_get();
  public final static native String DISPLAY_RES_X_get();
  public final static native String DISPLAY_RES_X_POSTFIX_get();
  public final static native String DISPLAY_RES_Y_get();
  public final static native String DISPLAY_RES_Y_POSTFIX_get();
  public final static native long new_DisplayInfo();
  public final static native String DisplayInfo_name_get(long jarg1, DisplayInfo jarg1_);
  public final static native void DisplayInfo_name_set(long jarg1, DisplayInfo jarg1_, String jarg2);
  /**
   * Pixel sizes are Java ints and physical values are doubles. A width such as 1080 fits easily in
   * an int, while a diagonal such as 6.1 inches needs the double. The diagonal is a field of its
   * own, so nothing here derives it from width, height and DPI.
   */
  public final static native int DisplayInfo_widthPixels_get(long jarg1, DisplayInfo jarg1_);
  public final static native void DisplayInfo_widthPixels_set(long jarg1, DisplayInfo jarg1_, int jarg2);
  public final static native int DisplayInfo_heightPixels_get(long jarg1, DisplayInfo jarg1_);
  public final static native void DisplayInfo_heightPixels_set(long jarg1, DisplayInfo jarg1_, int jarg2);
  public final static native double DisplayInfo_diagonalInches_get(long jarg1, DisplayInfo jarg1_);
  public final static native void DisplayInfo_diagonalInches_set(long jarg1, DisplayInfo jarg1_, double jarg2);
  public final static native double DisplayInfo_xDpi_get(long jarg1, DisplayInfo jarg1_);
  public final static native void DisplayInfo_xDpi_set(long jarg1, DisplayInfo jarg1_, double jarg2);
  public final static native double DisplayInfo_yDpi_get(long jarg1, DisplayInfo jarg1_);
  public final static native void DisplayInfo_yDpi_set(long jarg1, DisplayInfo jarg1_, double jarg2);
  public final static native long DisplayInfo_attributes_get(long jarg1, DisplayInfo jarg1_);
  public final static native void DisplayInfo_attributes_set(long jarg1, DisplayInfo jarg1_, long jarg2, StringStringMap jarg2_);
  /**
   * Each vector type has the same ten entry points. size and capacity return long, but get and set
   * take an int index, so a caller converts the size before looping. With a size of 2, the valid
   * indices are 0 and 1. Nothing on the Java side checks the index before the call, so range
   * checking is left to native code.
   */
  public final static native void delete_DisplayInfoVector(long jarg1);
  /**
   * Two constructors are exposed: __SWIG_0 takes no arguments, and __SWIG_1 takes a single long.
   * Both return a fresh address that is later released through delete_DisplayInfoVector.
   */
  public final static native long new_DisplayInfoVector__SWIG_0();
  public final static native long new_DisplayInfoVector__SWIG_1(long jarg1);
  public final static native long DisplayInfoVector_size(long jarg1, DisplayInfoVector jarg1_);
  public final static native long DisplayInfoVector_capacity(long jarg1, DisplayInfoVector jarg1_);
  /**
   * reserve takes a long count and returns nothing. Calling it before a known number of add calls
   * lets the native vector size itself once. size is unaffected, so a freshly reserved vector
   * still reports isEmpty as true.
   */
  public final static native void DisplayInfoVector_reserve(long jarg1, DisplayInfoVector jarg1_, long jarg2);
  public final static native boolean DisplayInfoVector_isEmpty(long jarg1, DisplayInfoVector jarg1_);
  public final static native void DisplayInfoVector_clear(long jarg1, DisplayInfoVector jarg1_);
  /**
   * add and set pass the element's address together with its DisplayInfo proxy, so the element's
   * proxy stays reachable during the call. get returns only a long, which the caller wraps to read
   * the element's fields.
   */
  public final static native void DisplayInfoVector_add(long jarg1, DisplayInfoVector jarg1_, long jarg2, DisplayInfo jarg2_);
  public final static native long DisplayInfoVector_get(long jarg1, DisplayInfoVector jarg1_, int jarg2);
  public final static native void DisplayInfoVector_set(long jarg1, DisplayInfoVector jarg1_, int jarg2, long jarg3, DisplayInfo jarg3_);
  public final static native String CPU_get();
  public final static native String CPU_CORES_get();
  public final static native String CPU_COUNT_get();
  public final static native String CPU_FREQUENCY_get();
  public final static native String CPU_THREADS_get();
  public final static native String CPU_NAME_get();
  public final static native String CPU_MAJOR_get();
  public final static native String CPU_MINOR_get();
  public final static native String CPU_FEATURES_get();
  public final static native void delete_CpuInfo(long jarg1);
  /**
   * CpuInfo keeps cores and threads as separate ints, so a 4-core, 8-thread part is stored as 4
   * and 8. frequencyMHz is a double in megahertz, for example 2400.0 for 2.4 GHz. Nothing on the
   * Java side checks that threads is at least cores.
   */
  public final static native long new_CpuInfo();
  public final static native String CpuInfo_name_get(long jarg1, CpuInfo jarg1_);
  public final static native void CpuInfo_name_set(long jarg1, CpuInfo jarg1_, String jarg2);
  public final static native int CpuInfo_cores_get(long jarg1, CpuInfo jarg1_);
  public final static native void CpuInfo_cores_set(long jarg1, CpuInfo jarg1_, int jarg2);
  public final static native int CpuInfo_threads_get(long jarg1, CpuInfo jarg1_);
  public final static native void CpuInfo_threads_set(long jarg1, CpuInfo jarg1_, int jarg2);
  public final static native double CpuInfo_frequencyMHz_get(long jarg1, CpuInfo jarg1_);
  public final static native void CpuInfo_frequencyMHz_set(long jarg1, CpuInfo jarg1_, double jarg2);
  public final static native long CpuInfo_attributes_get(long jarg1, CpuInfo jarg1_);
  public final static native void CpuInfo_attributes_set(long jarg1, CpuInfo jarg1_, long jarg2, StringStringMap jarg2_);
  /**
   * Same vector pattern as DisplayInfoVector, holding CpuInfo elements. Several CPU entries can
   * therefore be returned from one collect call as a single address.
   */
  public final static native void delete_CpuInfoVector(long jarg1);
  public final static native long new_CpuInfoVector__SWIG_0();
  public final static native long new_CpuInfoVector__SWIG_1(long jarg1);
  public final static native long CpuInfoVector_size(long jarg1, CpuInfoVector jarg1_);
  public final static native long CpuInfoVector_capacity(long jarg1, CpuInfoVector jarg1_);
  public final static native void CpuInfoVector_reserve(long jarg1, CpuInfoVector jarg1_, long jarg2);
  public final static native boolean CpuInfoVector_isEmpty(long jarg1, CpuInfoVector jarg1_);
  public final static native void CpuInfoVector_clear(long jarg1, CpuInfoVector jarg1_);
  public final static native void CpuInfoVector_add(long jarg1, CpuInfoVector jarg1_, long jarg2, CpuInfo jarg2_);
  public final static native long CpuInfoVector_get(long jarg1, CpuInfoVector jarg1_, int jarg2);
  public final static native void CpuInfoVector_set(long jarg1, CpuInfoVector jarg1_, int jarg2, long jarg3, CpuInfo jarg3_);
  /**
   * GPU_* getters include MEMORY, IDS and PCIE, which line up with GpuInfo fields declared just
   * below.
   */
  public final static native String GPU_get();
  public final static native String GPU_COUNT_get();
  public final static native String GPU_MAJOR_get();
  public final static native String GPU_MINOR_get();
  public final static native String GPU_VENDOR_get();
  public final static native String GPU_NAME_get();
  public final static native String GPU_MEMORY_get();
  public final static native String GPU_IDS_get();
  public final static native String GPU_PCIE_get();
  public final static native void delete_GpuInfo(long jarg1);
  public final static native long new_GpuInfo();
  public final static native String GpuInfo_vendor_get(long jarg1, GpuInfo jarg1_);
  public final static native void GpuInfo_vendor_set(long jarg1, GpuInfo jarg1_, String jarg2);
  public final static native String GpuInfo_name_get(long jarg1, GpuInfo jarg1_);
  public final static native void GpuInfo_name_set(long jarg1, GpuInfo jarg1_, String jarg2);
  /**
   * memory is a long, so values above Integer.MAX_VALUE (2147483647) fit. A 4 GiB figure,
   * 4294967296, needs it. Unlike CpuInfo, DisplayInfo and StorageInfo, GpuInfo has no attributes
   * map, so all its data sits in the six fields listed here.
   */
  public final static native long GpuInfo_memory_get(long jarg1, GpuInfo jarg1_);
  public final static native void GpuInfo_memory_set(long jarg1, GpuInfo jarg1_, long jarg2);
  public final static native String GpuInfo_ids_get(long jarg1, GpuInfo jarg1_);
  public final static native void GpuInfo_ids_set(long jarg1, GpuInfo jarg1_, String jarg2);
  public final static native String GpuInfo_pcie_get(long jarg1, GpuInfo jarg1_);
  public final static native void GpuInfo_pcie_set(long jarg1, GpuInfo jarg1_, String jarg2);
  public final static native String GpuInfo_driver_get(long jarg1, GpuInfo jarg1_);
  public final static native void GpuInfo_driver_set(long jarg1, GpuInfo jarg1_, String jarg2);
  /**
   * GpuInfoVector follows the shared vector pattern, with get returning the address of a GpuInfo
   * element.
   */
  public final static native void delete_GpuInfoVector(long jarg1);
  public final static native long new_GpuInfoVector__SWIG_0();
  public final static native long new_GpuInfoVector__SWIG_1(long jarg1);
  public final static native long GpuInfoVector_size(long jarg1, GpuInfoVector jarg1_);
  public final static native long GpuInfoVector_capacity(long jarg1, GpuInfoVector jarg1_);
  public final static native void GpuInfoVector_reserve(long jarg1, GpuInfoVector jarg1_, long jarg2);
  public final static native boolean GpuInfoVector_isEmpty(long jarg1, GpuInfoVector jarg1_);
  public final static native void GpuInfoVector_clear(long jarg1, GpuInfoVector jarg1_);
  public final static native void GpuInfoVector_add(long jarg1, GpuInfoVector jarg1_, long jarg2, GpuInfo jarg2_);
  public final static native long GpuInfoVector_get(long jarg1, GpuInfoVector jarg1_, int jarg2);
  public final static native void GpuInfoVector_set(long jarg1, GpuInfoVector jarg1_, int jarg2, long jarg3, GpuInfo jarg3_);
  /**
   * MULTI_GPU keys form two families with matching DRIVER, ENABLED, ERROR and GPU_COUNT members.
   * The first family has one extra member, CATALYST, with no counterpart in the second.
   */
  public final static native String MULTI_GPU_CROSSFIRE_get();
  public final static native String MULTI_GPU_CROSSFIRE_CATALYST_get();
  public final static native String MULTI_GPU_CROSSFIRE_DRIVER_get();
  public final static native String MULTI_GPU_CROSSFIRE_ENABLED_get();
  public final static native String MULTI_GPU_CROSSFIRE_ERROR_get();
  public final static native String MULTI_GPU_CROSSFIRE_GPU_COUNT_get();
  public final static native String MULTI_GPU_get();
  public final static native String MULTI_GPU_SLI_get();
  public final static native String MULTI_GPU_SLI_DRIVER_get();
  public final static native String MULTI_GPU_SLI_ENABLED_get();
  public final static native String MULTI_GPU_SLI_ERROR_get();
  public final static native String MULTI_GPU_SLI_GPU_COUNT_get();
  /**
   * MultiGpuInfo is a single object with no vector type, and the collector returns one of it.
   * isEnabled is a boolean and error a String held alongside it. Nothing on the Java side keeps
   * the two consistent, so both have to be read to interpret the state.
   */
  public final static native void delete_MultiGpuInfo(long jarg1);
  public final static native long new_MultiGpuInfo();
  public final static native String MultiGpuInfo_name_get(long jarg1, MultiGpuInfo jarg1_);
  public final static native void MultiGpuInfo_name_set(long jarg1, MultiGpuInfo jarg1_, String jarg2);
  public final static native String MultiGpuInfo_driver_get(long jarg1, MultiGpuInfo jarg1_);
  public final static native void MultiGpuInfo_driver_set(long jarg1, MultiGpuInfo jarg1_, String jarg2);
  public final static native int MultiGpuInfo_gpuCount_get(long jarg1, MultiGpuInfo jarg1_);
  public final static native void MultiGpuInfo_gpuCount_set(long jarg1, MultiGpuInfo jarg1_, int jarg2);
  public final static native boolean MultiGpuInfo_isEnabled_get(long jarg1, MultiGpuInfo jarg1_);
  public final static native void MultiGpuInfo_isEnabled_set(long jarg1, MultiGpuInfo jarg1_, boolean jarg2);
  public final static native String MultiGpuInfo_error_get(long jarg1, MultiGpuInfo jarg1_);
  public final static native void MultiGpuInfo_error_set(long jarg1, MultiGpuInfo jarg1_, String jarg2);
  /**
   * CHIPSET keys have no object type of their own among these methods. The chipset value itself
   * lives in the DeviceInfo chipset field declared earlier.
   */
  public final static native String CHIPSET_get();
  public final static native String CHIPSET_MAJOR_get();
  public final static native String CHIPSET_MINOR_get();
  public final static native String CHIPSET_NAME_get();
  public final static native String MEMORY_get();
  public final static native String MEMORY_MAJOR_get();
  public final static native String MEMORY_MINOR_get();
  public final static native String MEMORY_SIZE_get();
  public final static native void delete_MemoryInfo(long jarg1);
  public final static native long new_MemoryInfo();
  /**
   * sizeBytes is a long rather than an int because memory sizes in bytes quickly pass
   * Integer.MAX_VALUE. For example, 8 GiB is 8589934592 bytes, about four times the int limit.
   * details is a free String beside it.
   */
  public final static native long MemoryInfo_sizeBytes_get(long jarg1, MemoryInfo jarg1_);
  public final static native void MemoryInfo_sizeBytes_set(long jarg1, MemoryInfo jarg1_, long jarg2);
  public final static native String MemoryInfo_details_get(long jarg1, MemoryInfo jarg1_);
  public final static native void MemoryInfo_details_set(long jarg1, MemoryInfo jarg1_, String jarg2);
  /**
   * STORAGE keys include COUNT and ISREMOVABLE, matching the StorageInfoVector size and the
   * StorageInfo isRemovable flag, plus _POSTFIX twins for MAJOR and MINOR only.
   */
  public final static native String STORAGE_get();
  public final static native String STORAGE_COUNT_get();
  public final static native String STORAGE_ISREMOVABLE_get();
  public final static native String STORAGE_MAJOR_get();
  public final static native String STORAGE_MAJOR_POSTFIX_get();
  public final static native String STORAGE_MINOR_get();
  public final static native String STORAGE_MINOR_POSTFIX_get();
  public final static native String STORAGE_SIZE_get();
  public final static native void delete_StorageInfo(long jarg1);
  public final static native long new_StorageInfo();
  public final static native String StorageInfo_name_get(long jarg1, StorageInfo jarg1_);
  public final static native void StorageInfo_name_set(long jarg1, StorageInfo jarg1_, String jarg2);
  /**
   * Storage size is a long byte count like MemoryInfo's. isRemovable is a boolean kept per entry,
   * so a device with internal and removable storage yields two StorageInfo elements with different
   * flags.
   */
  public final static native long StorageInfo_sizeBytes_get(long jarg1, StorageInfo jarg1_);
  public final static native void StorageInfo_sizeBytes_set(long jarg1, StorageInfo jarg1_, long jarg2);
  public final static native boolean StorageInfo_isRemovable_get(long jarg1, StorageInfo jarg1_);
  public final static native void StorageInfo_isRemovable_set(long jarg1, StorageInfo jarg1_, boolean jarg2);
  public final static native long StorageInfo_attributes_get(long jarg1, StorageInfo jarg1_);
  public final static native void StorageInfo_attributes_set(long jarg1, StorageInfo jarg1_, long jarg2, StringStringMap jarg2_);
  /**
   * StorageInfoVector follows the same vector pattern, holding one StorageInfo per storage entry.
   */
  public final static native void delete_StorageInfoVector(long jarg1);
  public final static native long new_StorageInfoVector__SWIG_0();
  public final static native long new_StorageInfoVector__SWIG_1(long jarg1);
  public final static native long StorageInfoVector_size(long jarg1, StorageInfoVector jarg1_);
  public final static native long StorageInfoVector_capacity(long jarg1, StorageInfoVector jarg1_);
  public final static native void StorageInfoVector_reserve(long jarg1, StorageInfoVector jarg1_, long jarg2);
  public final static native boolean StorageInfoVector_isEmpty(long jarg1, StorageInfoVector jarg1_);
  public final static native void StorageInfoVector_clear(long jarg1, StorageInfoVector jarg1_);
  public final static native void StorageInfoVector_add(long jarg1, StorageInfoVector jarg1_, long jarg2, StorageInfo jarg2_);
  public final static native long StorageInfoVector_get(long jarg1, StorageInfoVector jarg1_, int jarg2);
  public final static native void StorageInfoVector_set(long jarg1, StorageInfoVector jarg1_, int jarg2, long jarg3, StorageInfo jarg3_);
  /**
   * BATTERY keys cover LEVEL, MAH, IS_CHARGING, IS_CONNECTED and TECHNOLOGY, one for each non-name
   * field of BatteryInfo.
   */
  public final static native String BATTERY_get();
  public final static native String BATTERY_MAJOR_get();
  public final static native String BATTERY_MINOR_get();
  public final static native String BATTERY_LEVEL_get();
  public final static native String BATTERY_MAH_get();
  public final static native String BATTERY_IS_CHARGING_get();
  public final static native String BATTERY_IS_CONNECTED_get();
  public final static native String BATTERY_TECHNOLOGY_get();
  public final static native void delete_BatteryInfo(long jarg1);
  public final static native long new_BatteryInfo();
  public final static native String BatteryInfo_name_get(long jarg1, BatteryInfo jarg1_);
  public final static native void BatteryInfo_name_set(long jarg1, BatteryInfo jarg1_, String jarg2);
  /**
   * The level is a double named as a ratio and the capacity a separate double, so nothing here
   * converts one into the other. isCharging and isConnected are independent booleans with their
   * own setters, and the Java side does not stop both being set in any combination.
   */
  public final static native double BatteryInfo_levelRatio_get(long jarg1, BatteryInfo jarg1_);
  public final static native void BatteryInfo_levelRatio_set(long jarg1, BatteryInfo jarg1_, double jarg2);
  public final static native double BatteryInfo_capacity_mAh_get(long jarg1, BatteryInfo jarg1_);
  public final static native void BatteryInfo_capacity_mAh_set(long jarg1, BatteryInfo jarg1_, double jarg2);
  public final static native boolean BatteryInfo_isCharging_get(long jarg1, BatteryInfo jarg1_);
  public final static native void BatteryInfo_isCharging_set(long jarg1, BatteryInfo jarg1_, boolean jarg2);
  public final static native boolean BatteryInfo_isConnected_get(long jarg1, BatteryInfo jarg1_);
  public final static native void BatteryInfo_isConnected_set(long jarg1, BatteryInfo jarg1_, boolean jarg2);
  public final static native String BatteryInfo_technology_get(long jarg1, BatteryInfo jarg1_);
  public final static native void BatteryInfo_technology_set(long jarg1, BatteryInfo jarg1_, String jarg2);
  /**
   * Batteries are returned as a vector like displays and CPUs, so a device reporting no battery
   * can yield an empty vector rather than a missing object.
   */
  public final static native void delete_BatteryInfoVector(long jarg1);
  public final static native long new_BatteryInfoVector__SWIG_0();
  public final static native long new_BatteryInfoVector__SWIG_1(long jarg1);
  public final static native long BatteryInfoVector_size(long jarg1, BatteryInfoVector jarg1_);
  public final static native long BatteryInfoVector_capacity(long jarg1, BatteryInfoVector jarg1_);
  public final static native void BatteryInfoVector_reserve(long jarg1, BatteryInfoVector jarg1_, long jarg2);
  public final static native boolean BatteryInfoVector_isEmpty(long jarg1, BatteryInfoVector jarg1_);
  public final static native void BatteryInfoVector_clear(long jarg1, BatteryInfoVector jarg1_);
  public final static native void BatteryInfoVector_add(long jarg1, BatteryInfoVector jarg1_, long jarg2, BatteryInfo jarg2_);
  public final static native long BatteryInfoVector_get(long jarg1, BatteryInfoVector jarg1_, int jarg2);
  public final static native void BatteryInfoVector_set(long jarg1, BatteryInfoVector jarg1_, int jarg2, long jarg3, BatteryInfo jarg3_);
  /**
   * CAMERA keys separate picture (PIC_MP, PIC_X, PIC_Y) from video (VID_MP, VID_X, VID_Y) and add
   * six HAS_ capability flags, which match the camera's boolean fields below.
   */
  public final static native String CAMERA_get();
  public final static native String CAMERA_COUNT_get();
  public final static native String CAMERA_SERVER_get();
  public final static native String CAMERA_MAJOR_get();
  public final static native String CAMERA_MINOR_get();
  public final static native String CAMERA_TYPE_get();
  public final static native String CAMERA_PIC_MP_get();
  public final static native String CAMERA_PIC_X_get();
  public final static native String CAMERA_PIC_Y_get();
  public final static native String CAMERA_VID_MP_get();
  public final static native String CAMERA_VID_X_get();
  public final static native String CAMERA_VID_Y_get();
  public final static native String CAMERA_HAS_AUTOFOCUS_get();
  public final static native String CAMERA_HAS_FACE_DETECTION_get();
  public final static native String CAMERA_HAS_FLASH_get();
  public final static native String CAMERA_HAS_GEO_TAGGING_get();
  public final static native String CAMERA_HAS_HDR_get();
  public final static native String CAMERA_HAS_TOUCH_FOCUS_get();
  public final static native void delete_CameraInfo(long jarg1);
  public final static native long new_CameraInfo();
  public final static native String CameraInfo_name_get(long jarg1, CameraInfo jarg1_);
  public final static native void CameraInfo_name_set(long jarg1, CameraInfo jarg1_, String jarg2);
  /**
   * Video and picture resolutions are stored separately, each as an int width, an int height and a
   * double megapixel value. The megapixel value is its own field, so nothing on the Java side
   * derives it. A caller setting 1920 by 1080 also sets 2.0736 itself if that figure should be
   * present.
   */
  public final static native int CameraInfo_videoWidthPixels_get(long jarg1, CameraInfo jarg1_);
  public final static native void CameraInfo_videoWidthPixels_set(long jarg1, CameraInfo jarg1_, int jarg2);
  public final static native int CameraInfo_videoHeightPixels_get(long jarg1, CameraInfo jarg1_);
  public final static native void CameraInfo_videoHeightPixels_set(long jarg1, CameraInfo jarg1_, int jarg2);
  public final static native double CameraInfo_videoResolutionMP_get(long jarg1, CameraInfo jarg1_);
  public final static native void CameraInfo_videoResolutionMP_set(long jarg1, CameraInfo jarg1_, double jarg2);
  public final static native int CameraInfo_pictureWidthPixels_get(long jarg1, CameraInfo jarg1_);
  public final static native void CameraInfo_pictureWidthPixels_set(long jarg1, CameraInfo jarg1_, int jarg2);
  public final static native int CameraInfo_pictureHeightPixels_get(long jarg1, CameraInfo jarg1_);
  public final static native void CameraInfo_pictureHeightPixels_set(long jarg1, CameraInfo jarg1_, int jarg2);
  public final static native double CameraInfo_pictureResolutionMP_get(long jarg1, CameraInfo jarg1_);
  public final static native void CameraInfo_pictureResolutionMP_set(long jarg1, CameraInfo jarg1_, double jarg2);
  public final static native String CameraInfo_type_get(long jarg1, CameraInfo jarg1_);
  public final static native void CameraInfo_type_set(long jarg1, CameraInfo jarg1_, String jarg2);
  /**
   * Each capability is a plain boolean field with its own getter and setter. These five correspond
   * to five of the six CAMERA_HAS_ keys; geo tagging has a key but no field here.
   */
  public final static native boolean CameraInfo_hasAutofocus_get(long jarg1, CameraInfo jarg1_);
  public final static native void CameraInfo_hasAutofocus_set(long jarg1, CameraInfo jarg1_, boolean jarg2);
  public final static native boolean CameraInfo_hasFlash_get(long jarg1, CameraInfo jarg1_);
  public final static native void CameraInfo_hasFlash_set(long jarg1, CameraInfo jarg1_, boolean jarg2);
  public final static native boolean CameraInfo_hasHdr_get(long jarg1, CameraInfo jarg1_);
  public final static native void CameraInfo_hasHdr_set(long jarg1, CameraInfo jarg1_, boolean jarg2);
  public final static native boolean CameraInfo_hasTouchFocus_get(long jarg1, CameraInfo jarg1_);
  public final static native void CameraInfo_hasTouchFocus_set(long jarg1, CameraInfo jarg1_, boolean jarg2);
  public final static native boolean CameraInfo_hasFaceDetection_get(long jarg1, CameraInfo jarg1_);
  public final static native void CameraInfo_hasFaceDetection_set(long jarg1, CameraInfo jarg1_, boolean jarg2);
  public final static native String CameraInfo_flat_get(long jarg1, CameraInfo jarg1_);
  public final static native void CameraInfo_flat_set(long jarg1, CameraInfo jarg1_, String jarg2);
  /**
   * CameraInfoVector holds one CameraInfo per camera with the same vector pattern, so counting
   * cameras means reading size.
   */
  public final static native void delete_CameraInfoVector(long jarg1);
  public final static native long new_CameraInfoVector__SWIG_0();
  public final static native long new_CameraInfoVector__SWIG_1(long jarg1);
  public final static native long CameraInfoVector_size(long jarg1, CameraInfoVector jarg1_);
  public final static native long CameraInfoVector_capacity(long jarg1, CameraInfoVector jarg1_);
  public final static native void CameraInfoVector_reserve(long jarg1, CameraInfoVector jarg1_, long jarg2);
  public final static native boolean CameraInfoVector_isEmpty(long jarg1, CameraInfoVector jarg1_);
  public final static native void CameraInfoVector_clear(long jarg1, CameraInfoVector jarg1_);
  public final static native void CameraInfoVector_add(long jarg1, CameraInfoVector jarg1_, long jarg2, CameraInfo jarg2_);
  public final static native long CameraInfoVector_get(long jarg1, CameraInfoVector jarg1_, int jarg2);
  public final static native void CameraInfoVector_set(long jarg1, CameraInfoVector jarg1_, int jarg2, long jarg3, CameraInfo jarg3_);
  /**
   * FEATURES keys name individual sensors and radios and two camera positions. They pair with the
   * String-to-boolean map kept in FeatureInfo.
   */
  public final static native String FEATURES_get();
  public final static native String FEATURES_MAJOR_get();
  public final static native String FEATURES_MINOR_get();
  public final static native String FEATURES_PEDOMETER_get();
  public final static native String FEATURES_ALTIMETER_get();
  public final static native String FEATURES_BAROMETER_get();
  public final static native String FEATURES_THEMOMETER_get();
  public final static native String FEATURES_ACCELEROMETER_get();
  public final static native String FEATURES_GYROSCOPE_get();
  public final static native String FEATURES_PROXIMITY_get();
  public final static native String FEATURES_LIGHTSENSOR_get();
  public final static native String FEATURES_COMPASS_get();
  public final static native String FEATURES_FRONT_CAMERA_get();
  public final static native String FEATURES_BACK_CAMERA_get();
  public final static native String FEATURES_GPS_get();
  public final static native String FEATURES_NFC_get();
  public final static native String FEATURES_WIFI_get();
  public final static native String FEATURES_BLUETOOTH_get();
  public final static native String FEATURES_SIMCARDS_get();
  public final static native String FEATURES_SERVER_get();
  public final static native void delete_FeatureInfo(long jarg1);
  public final static native long new_FeatureInfo();
  /**
   * FeatureInfo's only content is a StringBoolMap, and SensorInfo's only content is a
   * StringStringMap. So features are read as yes/no per name, while sensors map names to text.
   * Both are single objects, not vectors.
   */
  public final static native long FeatureInfo_features_get(long jarg1, FeatureInfo jarg1_);
  public final static native void FeatureInfo_features_set(long jarg1, FeatureInfo jarg1_, long jarg2, StringBoolMap jarg2_);
  public final static native void delete_SensorInfo(long jarg1);
  public final static native long new_SensorInfo();
  public final static native long SensorInfo_sensors_get(long jarg1, SensorInfo jarg1_);
  public final static native void SensorInfo_sensors_set(long jarg1, SensorInfo jarg1_, long jarg2, StringStringMap jarg2_);
  /**
   * Standalone keys with no object types attached, followed by the APPINFO_ group for application
   * details.
   */
  public final static native String CORPORATE_get();
  public final static native String WMI_get();
  public final static native String TEST_NOT_SUPPORTED_get();
  public final static native String TEST_RESTRICTION_REASON_get();
  public final static native String APPINFO_BENCHMARK_ID_get();
  public final static native String APPINFO_INSTALLERNAME_get();
  public final static native String APPINFO_LOCALE_get();
  public final static native String APPINFO_PACKAGE_NAME_get();
  public final static native String APPINFO_PLATFORM_get();
  public final static native String APPINFO_STORENAME_get();
  public final static native String APPINFO_VERSION_get();
  /**
   * API_3D and API_CL keys. The CL set mirrors per-platform and per-device query names and is the
   * largest group here. These are only String getters, and the values found for them are held in
   * ApiInfo name/info pairs below.
   */
  public final static native String API_3D_get();
  public final static native String API_3D_MAJOR_get();
  public final static native String API_3D_MINOR_get();
  public final static native String API_CL_get();
  public final static native String API_CL_AVAILABLE_get();
  public final static native String API_CL_PLATFORM_COUNT_get();
  public final static native String API_CL_DEVICE_COUNT_get();
  public final static native String API_CL_OVERALL_DEVICE_COUNT_get();
  public final static native String API_CL_PLATFORMS_get();
  public final static native String API_CL_DEVICES_get();
  public final static native String API_CL_CONFIGURATIONS_get();
  public final static native String API_CL_CONFIGURATION_COUNT_get();
  public final static native String API_CL_CONFIGURATION_NAME_get();
  public final static native String API_CL_CONFIGURATION_TYPE_get();
  public final static native String API_CL_PLATFORM_NAME_get();
  public final static native String API_CL_PLATFORM_VENDOR_get();
  public final static native String API_CL_PLATFORM_VERSION_get();
  public final static native String API_CL_PLATFORM_PROFILE_get();
  public final static native String API_CL_PLATFORM_EXTENSIONS_get();
  public final static native String API_CL_DEVICE_VENDOR_get();
  public final static native String API_CL_DEVICE_NAME_get();
  public final static native String API_CL_DEVICE_VERSION_get();
  public final static native String API_CL_DEVICE_OPENCL_C_VERSION_get();
  public final static native String API_CL_DEVICE_VENDOR_ID_get();
  public final static native String API_CL_DEVICE_DRIVER_VERSION_get();
  public final static native String API_CL_DEVICE_EXTENSIONS_get();
  public final static native String API_CL_DEVICE_PROFILE_get();
  public final static native String API_CL_DEVICE_TYPE_get();
  public final static native String API_CL_DEVICE_ENDIAN_LITTLE_get();
  public final static native String API_CL_DEVICE_MAX_WORK_GROUP_SIZE_get();
  public final static native String API_CL_DEVICE_MAX_WORK_ITEM_DIMENSIONS_get();
  public final static native String API_CL_DEVICE_MAX_WORK_ITEM_SIZES_get();
  public final static native String API_CL_DEVICE_GLOBAL_MEM_SIZE_get();
  public final static native String API_CL_DEVICE_LOCAL_MEM_SIZE_get();
  public final static native String API_CL_DEVICE_MAX_MEM_ALLOC_SIZE_get();
  public final static native String API_CL_DEVICE_PROFILING_TIMER_RESOLUTION_get();
  public final static native String API_CL_DEVICE_MAX_CLOCK_FREQUENCY_get();
  public final static native String API_CL_DEVICE_MAX_COMPUTE_UNITS_get();
  public final static native String API_CL_DEVICE_MAX_READ_IMAGE_ARGS_get();
  public final static native String API_CL_DEVICE_MAX_WRITE_IMAGE_ARGS_get();
  public final static native String API_CL_DEVICE_MAX_SAMPLERS_get();
  public final static native String API_CL_DEVICE_IMAGE2D_MAX_HEIGHT_get();
  public final static native String API_CL_DEVICE_IMAGE2D_MAX_WIDTH_get();
  public final static native String API_CL_DEVICE_IMAGE3D_MAX_HEIGHT_get();
  public final static native String API_CL_DEVICE_IMAGE3D_MAX_WIDTH_get();
  public final static native String API_CL_DEVICE_IMAGE3D_MAX_DEPTH_get();
  public final static native String API_CL_DEVICE_MAX_PARAMETER_SIZE_get();
  public final static native String API_CL_DEVICE_MAX_CONSTANT_BUFFER_SIZE_get();
  public final static native String API_CL_DEVICE_MAX_CONSTANT_ARGS_get();
  public final static native String API_CL_DEVICE_COMPILER_AVAILABLE_get();
  public final static native String API_CL_DEVICE_MEM_BASE_ADDR_ALIGN_get();
  public final static native String API_CL_DEVICE_GLOBAL_MEM_CACHELINE_SIZE_get();
  public final static native String API_CL_DEVICE_GLOBAL_MEM_CACHE_SIZE_get();
  public final static native String API_CL_DEVICE_GLOBAL_MEM_CACHE_TYPE_get();
  public final static native String API_CL_DEVICE_LOCAL_MEM_TYPE_get();
  public final static native String API_CL_DEVICE_ERROR_CORRECTION_SUPPORT_get();
  public final static native String API_CL_DEVICE_HOST_UNIFIED_MEMORY_get();
  public final static native String API_CL_DEVICE_NATIVE_VECTOR_WIDTH_CHAR_get();
  public final static native String API_CL_DEVICE_NATIVE_VECTOR_WIDTH_SHORT_get();
  public final static native String API_CL_DEVICE_NATIVE_VECTOR_WIDTH_INT_get();
  public final static native String API_CL_DEVICE_NATIVE_VECTOR_WIDTH_LONG_get();
  public final static native String API_CL_DEVICE_NATIVE_VECTOR_WIDTH_FLOAT_get();
  public final static native String API_CL_DEVICE_NATIVE_VECTOR_WIDTH_DOUBLE_get();
  public final static native String API_CL_DEVICE_NATIVE_VECTOR_WIDTH_HALF_get();
  public final static native String API_CL_DEVICE_PREFERRED_VECTOR_WIDTH_CHAR_get();
  public final static native String API_CL_DEVICE_PREFERRED_VECTOR_WIDTH_SHORT_get();
  public final static native String API_CL_DEVICE_PREFERRED_VECTOR_WIDTH_INT_get();
  public final static native String API_CL_DEVICE_PREFERRED_VECTOR_WIDTH_LONG_get();
  public final static native String API_CL_DEVICE_PREFERRED_VECTOR_WIDTH_FLOAT_get();
  public final static native String API_CL_DEVICE_PREFERRED_VECTOR_WIDTH_DOUBLE_get();
  public final static native String API_CL_DEVICE_PREFERRED_VECTOR_WIDTH_HALF_get();
  public final static native String API_CL_DEVICE_QUEUE_PROPERTIES_get();
  public final static native String API_CL_DEVICE_EXECUTION_CAPABILITIES_get();
  public final static native String API_CL_DEVICE_SINGLE_FP_CONFIG_get();
  public final static native String API_CL_DEVICE_DOUBLE_FP_CONFIG_get();
  public final static native String API_CL_DEVICE_HALF_FP_CONFIG_get();
  public final static native String API_CL_DEVICE_MIN_DATA_TYPE_ALIGN_SIZE_get();
  public final static native String API_CL_DEVICE_IMAGE_SUPPORT_get();
  public final static native String API_CL_DEVICE_TEST_BUILD_STATUS_get();
  public final static native String API_CL_DEVICE_TEST_BUILD_LOG_get();
  public final static native String API_CL_DEVICE_ADDRESS_BITS_get();
  /**
   * ApiDevice holds a name and an ApiInfoVector, so each device's details are a list of name/info
   * String pairs rather than typed fields. A new query result needs no change to these signatures.
   */
  public final static native void delete_ApiDevice(long jarg1);
  public final static native long new_ApiDevice();
  public final static native String ApiDevice_name_get(long jarg1, ApiDevice jarg1_);
  public final static native void ApiDevice_name_set(long jarg1, ApiDevice jarg1_, String jarg2);
  public final static native long ApiDevice_infos_get(long jarg1, ApiDevice jarg1_);
  public final static native void ApiDevice_infos_set(long jarg1, ApiDevice jarg1_, long jarg2, ApiInfoVector jarg2_);
  /**
   * Devices are grouped in ApiDeviceVector, which an ApiPlatform owns through its devices field.
   * The nesting is platform vector, then platform, then device vector, then device, then info
   * vector, then info.
   */
  public final static native void delete_ApiDeviceVector(long jarg1);
  public final static native long new_ApiDeviceVector__SWIG_0();
  public final static native long new_ApiDeviceVector__SWIG_1(long jarg1);
  public final static native long ApiDeviceVector_size(long jarg1, ApiDeviceVector jarg1_);
  public final static native long ApiDeviceVector_capacity(long jarg1, ApiDeviceVector jarg1_);
  public final static native void ApiDeviceVector_reserve(long jarg1, ApiDeviceVector jarg1_, long jarg2);
  public final static native boolean ApiDeviceVector_isEmpty(long jarg1, ApiDeviceVector jarg1_);
  public final static native void ApiDeviceVector_clear(long jarg1, ApiDeviceVector jarg1_);
  public final static native void ApiDeviceVector_add(long jarg1, ApiDeviceVector jarg1_, long jarg2, ApiDevice jarg2_);
  public final static native long ApiDeviceVector_get(long jarg1, ApiDeviceVector jarg1_, int jarg2);
  public final static native void ApiDeviceVector_set(long jarg1, ApiDeviceVector jarg1_, int jarg2, long jarg3, ApiDevice jarg3_);
  /**
   * ApiPlatform is the top element of that nesting. It has a name and a devices vector, and
   * platforms are gathered in ApiPlatformVector below.
   */
  public final static native void delete_ApiPlatform(long jarg1);
  public final static native long new_ApiPlatform();
  public final static native String ApiPlatform_name_get(long jarg1, ApiPlatform jarg1_);
  public final static native void ApiPlatform_name_set(long jarg1, ApiPlatform jarg1_, String jarg2);
  public final static native long ApiPlatform_devices_get(long jarg1, ApiPlatform jarg1_);
  public final static native void ApiPlatform_devices_set(long jarg1, ApiPlatform jarg1_, long jarg2, ApiDeviceVector jarg2_);
  public final static native void delete_ApiPlatformVector(long jarg1);
  public final static native long new_ApiPlatformVector__SWIG_0();
  public final static native long new_ApiPlatformVector__SWIG_1(long jarg1);
  public final static native long ApiPlatformVector_size(long jarg1, ApiPlatformVector jarg1_);
  public final static native long ApiPlatformVector_capacity(long jarg1, ApiPlatformVector jarg1_);
  public final static native void ApiPlatformVector_reserve(long jarg1, ApiPlatformVector jarg1_, long jarg2);
  public final static native boolean ApiPlatformVector_isEmpty(long jarg1, ApiPlatformVector jarg1_);
  public final static native void ApiPlatformVector_clear(long jarg1, ApiPlatformVector jarg1_);
  public final static native void ApiPlatformVector_add(long jarg1, ApiPlatformVector jarg1_, long jarg2, ApiPlatform jarg2_);
  public final static native long ApiPlatformVector_get(long jarg1, ApiPlatformVector jarg1_, int jarg2);
  public final static native void ApiPlatformVector_set(long jarg1, ApiPlatformVector jarg1_, int jarg2, long jarg3, ApiPlatform jarg3_);
  /**
   * EGL keys cover name, vendor, version, extensions and configs, which are stored in the same
   * ApiInfo pairs.
   */
  public final static native String API_EGL_get();
  public final static native String API_EGL_NAME_get();
  public final static native String API_EGL_VENDOR_get();
  public final static native String API_EGL_VERSION_STRING_get();
  public final static native String API_EGL_VERSION_get();
  public final static native String API_EGL_EXTENSIONS_get();
  public final static native String API_EGL_CONFIGS_get();
  /**
   * ApiInfo is the leaf of the API hierarchy: two Strings, name and info. Every numeric limit from
   * the API key groups therefore travels as text and has to be parsed by whoever reads it.
   */
  public final static native void delete_ApiInfo(long jarg1);
  public final static native long new_ApiInfo();
  public final static native String ApiInfo_name_get(long jarg1, ApiInfo jarg1_);
  public final static native void ApiInfo_name_set(long jarg1, ApiInfo jarg1_, String jarg2);
  public final static native String ApiInfo_info_get(long jarg1, ApiInfo jarg1_);
  public final static native void ApiInfo_info_set(long jarg1, ApiInfo jarg1_, String jarg2);
  public final static native void delete_ApiInfoVector(long jarg1);
  public final static native long new_ApiInfoVector__SWIG_0();
  public final static native long new_ApiInfoVector__SWIG_1(long jarg1);
  public final static native long ApiInfoVector_size(long jarg1, ApiInfoVector jarg1_);
  public final static native long ApiInfoVector_capacity(long jarg1, ApiInfoVector jarg1_);
  public final static native void ApiInfoVector_reserve(long jarg1, ApiInfoVector jarg1_, long jarg2);
  public final static native boolean ApiInfoVector_isEmpty(long jarg1, ApiInfoVector jarg1_);
  public final static native void ApiInfoVector_clear(long jarg1, ApiInfoVector jarg1_);
  public final static native void ApiInfoVector_add(long jarg1, ApiInfoVector jarg1_, long jarg2, ApiInfo jarg2_);
  public final static native long ApiInfoVector_get(long jarg1, ApiInfoVector jarg1_, int jarg2);
  public final static native void ApiInfoVector_set(long jarg1, ApiInfoVector jarg1_, int jarg2, long jarg3, ApiInfo jarg3_);
  /**
   * DX and METAL key groups are declared alongside the others, and their values travel through the
   * same ApiInfo structure.
   */
  public final static native String API_DX_get();
  public final static native String API_DX_NAME_get();
  public final static native String API_DX_VERSION_STRING_get();
  public final static native String API_METAL_get();
  public final static native String API_METAL_NAME_get();
  public final static native String API_METAL_MAX_ENTRIES_BUFFER_get();
  public final static native String API_METAL_MAX_ENTRIES_TEXTURE_get();
  public final static native String API_METAL_MAX_ENTRIES_SAMPLERSTATE_get();
  public final static native String API_METAL_MIN_ATTACHMENT_SIZE_get();
  public final static native String API_METAL_MAX_THREADGROUP_MEM_ALLOC_get();
  public final static native String API_METAL_THREADGROUP_MEMORY_ALLOC_SIZE_INC_get();
  public final static native String API_METAL_ASTC_SUPPORT_get();
  public final static native String API_METAL_MAX_COLOR_ATTACHMENT_PER_PASSDESC_get();
  public final static native String API_METAL_MAX_COLOR_OUT_PER_SAMPLE_PER_PASS_get();
  public final static native String API_METAL_MAX_TEXTURE_DESC_DEPTH_get();
  public final static native String API_METAL_MAX_TEXTURE_DESC_HEIGHT_WIDTH_get();
  /**
   * GL keys cover identity strings, color, depth and stencil bit counts, configuration descriptors
   * and a long list of implementation limits, all as String keys.
   */
  public final static native String API_GL_get();
  public final static native String API_GL_NAME_get();
  public final static native String API_GL_VENDOR_get();
  public final static native String API_GL_RENDERER_get();
  public final static native String API_GL_VERSION_get();
  public final static native String API_GL_VERSION_STRING_get();
  public final static native String API_GL_EXTENSIONS_get();
  public final static native String API_GL_CONFIGURATIONS_get();
  public final static native String API_GL_RED_BITS_get();
  public final static native String API_GL_GREEN_BITS_get();
  public final static native String API_GL_BLUE_BITS_get();
  public final static native String API_GL_ALPHA_BITS_get();
  public final static native String API_GL_STENCIL_BITS_get();
  public final static native String API_GL_DEPTH_BITS_get();
  public final static native String API_GL_CONFIGURATION_COUNT_get();
  public final static native String API_GL_CONFIGURATION_NAME_get();
  public final static native String API_GL_CONFIGURATION_TYPE_get();
  public final static native String API_GL_MAX_RENDERBUFFER_SIZE_get();
  public final static native String API_GL_MAX_VIEWPORT_WIDTH_get();
  public final static native String API_GL_MAX_VIEWPORT_HEIGHT_get();
  public final static native String API_GL_ALIASED_POINT_SIZE_MIN_get();
  public final static native String API_GL_ALIASED_POINT_SIZE_MAX_get();
  public final static native String API_GL_ALIASED_LINE_WIDTH_MIN_get();
  public final static native String API_GL_ALIASED_LINE_WIDTH_MAX_get();
  public final static native String API_GL_MAX_VERTEX_ATTRIBS_get();
  public final static native String API_GL_MAX_VERTEX_UNIFORM_COMPONENTS_get();
  public final static native String API_GL_MAX_VERTEX_UNIFORM_VECTORS_get();
  public final static native String API_GL_MAX_VARYING_COMPONENTS_get();
  public final static native String API_GL_MAX_VARYING_VECTORS_get();
  public final static native String API_GL_MAX_VERTEX_TEXTURE_IMAGE_UNITS_get();
  public final static native String API_GL_MAX_3D_TEXTURE_SIZE_get();
  public final static native String API_GL_MAX_ARRAY_TEXTURE_LAYERS_get();
  public final static native String API_GL_MAX_COLOR_ATTACHMENTS_get();
  public final static native String API_GL_MAX_COMBINED_FRAGMENT_UNIFORM_COMPONENTS_get();
  public final static native String API_GL_MAX_COMBINED_TEXTURE_IMAGE_UNITS_get();
  public final static native String API_GL_MAX_COMBINED_UNIFORM_BLOCKS_get();
  public final static native String API_GL_MAX_COMBINED_VERTEX_UNIFORM_COMPONENTS_get();
  public final static native String API_GL_MAX_CUBE_MAP_TEXTURE_SIZE_get();
  public final static native String API_GL_MAX_DRAW_BUFFERS_get();
  public final static native String API_GL_MAX_ELEMENT_INDEX_get();
  public final static native String API_GL_MAX_ELEMENTS_INDICES_get();
  public final static native String API_GL_MAX_ELEMENTS_VERTICES_get();
  public final static native String API_GL_MAX_FRAGMENT_INPUT_COMPONENTS_get();
  public final static native String API_GL_MAX_FRAGMENT_UNIFORM_BLOCKS_get();
  public final static native String API_GL_MAX_FRAGMENT_UNIFORM_COMPONENTS_get();
  public final static native String API_GL_MAX_FRAGMENT_UNIFORM_VECTORS_get();
  public final static native String API_GL_MAX_PROGRAM_TEXEL_OFFSET_get();
  public final static native String API_GL_MAX_SAMPLES_get();
  public final static native String API_GL_MAX_SERVER_WAIT_TIMEOUT_get();
  public final static native String API_GL_MAX_TEXTURE_IMAGE_UNITS_get();
  public final static native String API_GL_MAX_TEXTURE_SIZE_get();
  public final static native String API_GL_MAX_TRANSFORM_FEEDBACK_INTERLEAVED_COMPONENTS_get();
  public final static native String API_GL_MAX_TRANSFORM_FEEDBACK_SEPARATE_ATTRIBS_get();
  public final static native String API_GL_MAX_TRANSFORM_FEEDBACK_SEPARATE_COMPONENTS_get();
  public final static native String API_GL_MAX_UNIFORM_BLOCK_SIZE_get();
  public final static native String API_GL_MAX_UNIFORM_BUFFER_BINDINGS_get();
  public final static native String API_GL_MAX_VERTEX_OUTPUT_COMPONENTS_get();
  public final static native String API_GL_MAX_VERTEX_UNIFORM_BLOCKS_get();
  public final static native String API_GL_MIN_PROGRAM_TEXEL_OFFSET_get();
  public final static native String API_GL_NUM_COMPRESSED_TEXTURE_FORMATS_get();
  /**
   * StringVector is the only vector here whose add, get and set pass Java Strings directly instead
   * of an element address plus proxy. Its elements are therefore converted on each call rather
   * than shared with Java.
   */
  public final static native void delete_StringVector(long jarg1);
  public final static native long new_StringVector__SWIG_0();
  public final static native long new_StringVector__SWIG_1(long jarg1);
  public final static native long StringVector_size(long jarg1, StringVector jarg1_);
  public final static native long StringVector_capacity(long jarg1, StringVector jarg1_);
  public final static native void StringVector_reserve(long jarg1, StringVector jarg1_, long jarg2);
  public final static native boolean StringVector_isEmpty(long jarg1, StringVector jarg1_);
  public final static native void StringVector_clear(long jarg1, StringVector jarg1_);
  public final static native void StringVector_add(long jarg1, StringVector jarg1_, String jarg2);
  public final static native String StringVector_get(long jarg1, StringVector jarg1_, int jarg2);
  public final static native void StringVector_set(long jarg1, StringVector jarg1_, int jarg2, String jarg3);
  /**
   * The collector is the one type here with director entry points. Native code can call back into
   * a Java subclass through the SwigDirector_ methods at the end of the class.
   */
  public final static native void delete_DeviceInfoCollector(long jarg1);
  public final static native long new_DeviceInfoCollector();
  /**
   * The Java object comes first here, unlike the other instance methods, because the native side
   * is handed the object itself, which the upcalls below need as self. cptr is the native address
   * from new_DeviceInfoCollector. The two booleans are passed through unchanged.
   */
  public final static native void DeviceInfoCollector_director_connect(DeviceInfoCollector obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Passes the Java object, its address and a single boolean to native code. The boolean flips
   * which side is treated as responsible for the native collector.
   */
  public final static native void DeviceInfoCollector_change_ownership(DeviceInfoCollector obj, long cptr, boolean take_or_release);
  /**
   * collectAll returns nothing, while each collect method below returns an address. The matching
   * accessors such as DeviceInfoCollector_device take only the collector, so whatever they return
   * comes from state held inside the native collector rather than from arguments.
   */
  public final static native void DeviceInfoCollector_collectAll(long jarg1, DeviceInfoCollector jarg1_);
  public final static native long DeviceInfoCollector_collectDeviceInfo(long jarg1, DeviceInfoCollector jarg1_);
  public final static native long DeviceInfoCollector_collectOsInfo(long jarg1, DeviceInfoCollector jarg1_);
  public final static native long DeviceInfoCollector_collectDisplayInfo(long jarg1, DeviceInfoCollector jarg1_);
  public final static native long DeviceInfoCollector_collectCpuInfo(long jarg1, DeviceInfoCollector jarg1_);
  public final static native long DeviceInfoCollector_collectGpuInfo(long jarg1, DeviceInfoCollector jarg1_);
  public final static native long DeviceInfoCollector_collectMultiGpuInfo(long jarg1, DeviceInfoCollector jarg1_);
  public final static native long DeviceInfoCollector_collectMemoryInfo(long jarg1, DeviceInfoCollector jarg1_);
  public final static native long DeviceInfoCollector_collectStorageInfo(long jarg1, DeviceInfoCollector jarg1_);
  public final static native long DeviceInfoCollector_collectBatteryInfo(long jarg1, DeviceInfoCollector jarg1_);
  public final static native long DeviceInfoCollector_collectCameraInfo(long jarg1, DeviceInfoCollector jarg1_);
  public final static native long DeviceInfoCollector_collectFeatureInfo(long jarg1, DeviceInfoCollector jarg1_);
  public final static native long DeviceInfoCollector_collectSensorInfo(long jarg1, DeviceInfoCollector jarg1_);
  /**
   * These accessors have no arguments beyond the collector. What they return depends on what
   * native state collectAll or the collect methods have left behind, so calling them first returns
   * whatever that state holds at that point.
   */
  public final static native long DeviceInfoCollector_device(long jarg1, DeviceInfoCollector jarg1_);
  public final static native long DeviceInfoCollector_os(long jarg1, DeviceInfoCollector jarg1_);
  public final static native long DeviceInfoCollector_displays(long jarg1, DeviceInfoCollector jarg1_);
  public final static native long DeviceInfoCollector_cpus(long jarg1, DeviceInfoCollector jarg1_);
  public final static native long DeviceInfoCollector_gpus(long jarg1, DeviceInfoCollector jarg1_);
  public final static native long DeviceInfoCollector_multiGpu(long jarg1, DeviceInfoCollector jarg1_);
  public final static native long DeviceInfoCollector_memory(long jarg1, DeviceInfoCollector jarg1_);
  public final static native long DeviceInfoCollector_storages(long jarg1, DeviceInfoCollector jarg1_);
  public final static native long DeviceInfoCollector_batteries(long jarg1, DeviceInfoCollector jarg1_);
  public final static native long DeviceInfoCollector_cameras(long jarg1, DeviceInfoCollector jarg1_);
  public final static native long DeviceInfoCollector_features(long jarg1, DeviceInfoCollector jarg1_);
  public final static native long DeviceInfoCollector_sensors(long jarg1, DeviceInfoCollector jarg1_);
  /**
   * FormattedDeviceInfo has SetName, SetMajor and SetMinor with matching getters. AddFeature takes
   * a name and a boolean, the same shape as PropertyFeature's two-argument constructor and its
   * GetName/GetValue pair.
   */
  public final static native void delete_FormattedDeviceInfo(long jarg1);
  public final static native long new_FormattedDeviceInfo();
  public final static native void FormattedDeviceInfo_SetName(long jarg1, FormattedDeviceInfo jarg1_, String jarg2);
  public final static native void FormattedDeviceInfo_SetMajor(long jarg1, FormattedDeviceInfo jarg1_, String jarg2);
  public final static native void FormattedDeviceInfo_SetMinor(long jarg1, FormattedDeviceInfo jarg1_, String jarg2);
  public final static native void FormattedDeviceInfo_AddFeature(long jarg1, FormattedDeviceInfo jarg1_, String jarg2, boolean jarg3);
  /**
   * Features returns an address rather than a Java list. Repeated AddFeature calls therefore
   * accumulate on the native side and are read back through that address.
   */
  public final static native long FormattedDeviceInfo_Features(long jarg1, FormattedDeviceInfo jarg1_);
  public final static native String FormattedDeviceInfo_Name(long jarg1, FormattedDeviceInfo jarg1_);
  public final static native String FormattedDeviceInfo_Major(long jarg1, FormattedDeviceInfo jarg1_);
  public final static native String FormattedDeviceInfo_Minor(long jarg1, FormattedDeviceInfo jarg1_);
  /**
   * FormattedDeviceInfoVector follows the usual vector pattern and holds FormattedDeviceInfo
   * elements.
   */
  public final static native void delete_FormattedDeviceInfoVector(long jarg1);
  public final static native long new_FormattedDeviceInfoVector__SWIG_0();
  public final static native long new_FormattedDeviceInfoVector__SWIG_1(long jarg1);
  public final static native long FormattedDeviceInfoVector_size(long jarg1, FormattedDeviceInfoVector jarg1_);
  public final static native long FormattedDeviceInfoVector_capacity(long jarg1, FormattedDeviceInfoVector jarg1_);
  public final static native void FormattedDeviceInfoVector_reserve(long jarg1, FormattedDeviceInfoVector jarg1_, long jarg2);
  public final static native boolean FormattedDeviceInfoVector_isEmpty(long jarg1, FormattedDeviceInfoVector jarg1_);
  public final static native void FormattedDeviceInfoVector_clear(long jarg1, FormattedDeviceInfoVector jarg1_);
  public final static native void FormattedDeviceInfoVector_add(long jarg1, FormattedDeviceInfoVector jarg1_, long jarg2, FormattedDeviceInfo jarg2_);
  public final static native long FormattedDeviceInfoVector_get(long jarg1, FormattedDeviceInfoVector jarg1_, int jarg2);
  public final static native void FormattedDeviceInfoVector_set(long jarg1, FormattedDeviceInfoVector jarg1_, int jarg2, long jarg3, FormattedDeviceInfo jarg3_);
  public final static native void delete_Properties(long jarg1);
  public final static native long new_Properties();
  /**
   * get returns the address of a Property, while has returns a plain boolean and creates no
   * handle. A caller can check a key with has before asking get for an address.
   */
  public final static native long Properties_get(long jarg1, Properties jarg1_, String jarg2);
  public final static native boolean Properties_has(long jarg1, Properties jarg1_, String jarg2);
  /**
   * Neither iterator method has a matching constructor among these methods: PropertyIter has
   * delete_PropertyIter but no new_PropertyIter. Iterators are therefore obtained only from here,
   * the whole set or a named group, and released with delete_PropertyIter.
   */
  public final static native long Properties_iterator(long jarg1, Properties jarg1_);
  public final static native long Properties_groupIterator(long jarg1, Properties jarg1_, String jarg2);
  /**
   * Two JSON forms exist: __SWIG_0 takes an extra boolean and __SWIG_1 takes only the Properties.
   * updateFromJsonString further down takes a String in the reverse direction.
   */
  public final static native String Properties_toJsonString__SWIG_0(long jarg1, Properties jarg1_, boolean jarg2);
  public final static native String Properties_toJsonString__SWIG_1(long jarg1, Properties jarg1_);
  /**
   * Each typed getter has two entry points. __SWIG_0 takes one extra argument of the result's own
   * type, such as a String for getString or a long for getLong. __SWIG_1 takes only the key, so
   * what it returns for an absent key is up to native code.
   */
  public final static native String Properties_getString__SWIG_0(long jarg1, Properties jarg1_, String jarg2, String jarg3);
  public final static native String Properties_getString__SWIG_1(long jarg1, Properties jarg1_, String jarg2);
  public final static native long Properties_getLong__SWIG_0(long jarg1, Properties jarg1_, String jarg2, long jarg3);
  public final static native long Properties_getLong__SWIG_1(long jarg1, Properties jarg1_, String jarg2);
  public final static native double Properties_getDouble__SWIG_0(long jarg1, Properties jarg1_, String jarg2, double jarg3);
  public final static native double Properties_getDouble__SWIG_1(long jarg1, Properties jarg1_, String jarg2);
  public final static native boolean Properties_getBool__SWIG_0(long jarg1, Properties jarg1_, String jarg2, boolean jarg3);
  public final static native boolean Properties_getBool__SWIG_1(long jarg1, Properties jarg1_, String jarg2);
  public final static native int Properties_getInt__SWIG_0(long jarg1, Properties jarg1_, String jarg2, int jarg3);
  public final static native int Properties_getInt__SWIG_1(long jarg1, Properties jarg1_, String jarg2);
  /**
   * There are named setters per type, then a set family whose variants differ only in the type of
   * jarg3. An int 5 reaches Properties_set__SWIG_1 and a long 5L reaches Properties_set__SWIG_2,
   * two different native entry points.
   */
  public final static native void Properties_setString(long jarg1, Properties jarg1_, String jarg2, String jarg3);
  public final static native void Properties_setLong(long jarg1, Properties jarg1_, String jarg2, long jarg3);
  public final static native void Properties_setDouble(long jarg1, Properties jarg1_, String jarg2, double jarg3);
  public final static native void Properties_setBool(long jarg1, Properties jarg1_, String jarg2, boolean jarg3);
  public final static native void Properties_setInt(long jarg1, Properties jarg1_, String jarg2, int jarg3);
  public final static native void Properties_set__SWIG_0(long jarg1, Properties jarg1_, String jarg2, boolean jarg3);
  public final static native void Properties_set__SWIG_1(long jarg1, Properties jarg1_, String jarg2, int jarg3);
  public final static native void Properties_set__SWIG_2(long jarg1, Properties jarg1_, String jarg2, long jarg3);
  /**
   * BigInteger carries integers that a signed Java long cannot hold, such as 18446744073709551615,
   * the largest unsigned 64-bit value, which is far above Long.MAX_VALUE (9223372036854775807).
   * This is the only use of the BigInteger import.
   */
  public final static native void Properties_set__SWIG_6(long jarg1, Properties jarg1_, String jarg2, BigInteger jarg3);
  public final static native void Properties_set__SWIG_7(long jarg1, Properties jarg1_, String jarg2, double jarg3);
  public final static native void Properties_set__SWIG_8(long jarg1, Properties jarg1_, String jarg2, String jarg3);
  /**
   * Links the two halves of the pipeline: the Properties object receives the collector's address
   * and proxy, so the collector stays reachable for the length of the call.
   */
  public final static native void Properties_collect(long jarg1, Properties jarg1_, long jarg2, DeviceInfoCollector jarg2_);
  /**
   * Updates come either from a JSON text or from a folder path given as a String. Both return
   * nothing, so the only way to see whether keys changed is to query the Properties afterwards.
   */
  public final static native void Properties_updateFromJsonString(long jarg1, Properties jarg1_, String jarg2);
  public final static native void Properties_updateFromFolder(long jarg1, Properties jarg1_, String jarg2);
  public final static native void delete_PropertyIter(long jarg1);
  /**
   * Iteration follows a first/done/next protocol. Call first, loop while done returns false, and
   * read name and value for each step before calling next. value returns the address of a
   * Property, not a Java value.
   */
  public final static native void PropertyIter_next(long jarg1, PropertyIter jarg1_);
  public final static native void PropertyIter_first(long jarg1, PropertyIter jarg1_);
  public final static native boolean PropertyIter_done(long jarg1, PropertyIter jarg1_);
  public final static native String PropertyIter_name(long jarg1, PropertyIter jarg1_);
  public final static native long PropertyIter_value(long jarg1, PropertyIter jarg1_);
  /**
   * A Property can be built from two Strings or with no arguments. It is read back through typed
   * getters, and getType returns a String naming which reading applies.
   */
  public final static native void delete_Property(long jarg1);
  public final static native long new_Property__SWIG_0(String jarg1, String jarg2);
  public final static native long new_Property__SWIG_1();
  public final static native String Property_getString(long jarg1, Property jarg1_);
  public final static native int Property_getInt(long jarg1, Property jarg1_);
  public final static native boolean Property_getBool(long jarg1, Property jarg1_);
  public final static native double Property_getDouble(long jarg1, Property jarg1_);
  public final static native long Property_getLong(long jarg1, Property jarg1_);
  public final static native String Property_getType(long jarg1, Property jarg1_);
  /**
   * PropertyFeature is a name/boolean pair, built empty or from both values, and it offers only
   * getters. Once built through these methods it cannot be changed.
   */
  public final static native void delete_PropertyFeature(long jarg1);
  public final static native long new_PropertyFeature__SWIG_0();
  public final static native long new_PropertyFeature__SWIG_1(String jarg1, boolean jarg2);
  public final static native String PropertyFeature_GetName(long jarg1, PropertyFeature jarg1_);
  public final static native boolean PropertyFeature_GetValue(long jarg1, PropertyFeature jarg1_);
  /**
   * PropertyFeatureVector follows the same vector pattern, storing PropertyFeature elements.
   */
  public final static native void delete_PropertyFeatureVector(long jarg1);
  public final static native long new_PropertyFeatureVector__SWIG_0();
  public final static native long new_PropertyFeatureVector__SWIG_1(long jarg1);
  public final static native long PropertyFeatureVector_size(long jarg1, PropertyFeatureVector jarg1_);
  public final static native long PropertyFeatureVector_capacity(long jarg1, PropertyFeatureVector jarg1_);
  public final static native void PropertyFeatureVector_reserve(long jarg1, PropertyFeatureVector jarg1_, long jarg2);
  public final static native boolean PropertyFeatureVector_isEmpty(long jarg1, PropertyFeatureVector jarg1_);
  public final static native void PropertyFeatureVector_clear(long jarg1, PropertyFeatureVector jarg1_);
  public final static native void PropertyFeatureVector_add(long jarg1, PropertyFeatureVector jarg1_, long jarg2, PropertyFeature jarg2_);
  public final static native long PropertyFeatureVector_get(long jarg1, PropertyFeatureVector jarg1_, int jarg2);
  public final static native void PropertyFeatureVector_set(long jarg1, PropertyFeatureVector jarg1_, int jarg2, long jarg3, PropertyFeature jarg3_);
  /**
   * StringBoolMap's second constructor takes another map's address and proxy rather than a count,
   * unlike the vector constructors.
   */
  public final static native void delete_StringBoolMap(long jarg1);
  public final static native long new_StringBoolMap__SWIG_0();
  public final static native long new_StringBoolMap__SWIG_1(long jarg1, StringBoolMap jarg1_);
  public final static native long StringBoolMap_size(long jarg1, StringBoolMap jarg1_);
  public final static native boolean StringBoolMap_empty(long jarg1, StringBoolMap jarg1_);
  public final static native void StringBoolMap_clear(long jarg1, StringBoolMap jarg1_);
  /**
   * get returns a bare boolean with no separate found flag, so a false result alone cannot tell an
   * absent key from one stored as false. has_key answers presence separately, and del removes a
   * key.
   */
  public final static native boolean StringBoolMap_get(long jarg1, StringBoolMap jarg1_, String jarg2);
  public final static native boolean StringBoolMap_has_key(long jarg1, StringBoolMap jarg1_, String jarg2);
  public final static native void StringBoolMap_set(long jarg1, StringBoolMap jarg1_, String jarg2, boolean jarg3);
  public final static native void StringBoolMap_del(long jarg1, StringBoolMap jarg1_, String jarg2);
  /**
   * StringStringMap is the String-valued twin of StringBoolMap, with the same constructors and the
   * same get, has_key, set and del methods.
   */
  public final static native void delete_StringStringMap(long jarg1);
  public final static native long new_StringStringMap__SWIG_0();
  public final static native long new_StringStringMap__SWIG_1(long jarg1, StringStringMap jarg1_);
  public final static native long StringStringMap_size(long jarg1, StringStringMap jarg1_);
  public final static native boolean StringStringMap_empty(long jarg1, StringStringMap jarg1_);
  public final static native void StringStringMap_clear(long jarg1, StringStringMap jarg1_);
  /**
   * As with the boolean map, get alone does not report whether the key exists. Checking has_key
   * first separates a missing entry from a stored value.
   */
  public final static native String StringStringMap_get(long jarg1, StringStringMap jarg1_, String jarg2);
  public final static native boolean StringStringMap_has_key(long jarg1, StringStringMap jarg1_, String jarg2);
  public final static native void StringStringMap_set(long jarg1, StringStringMap jarg1_, String jarg2, String jarg3);
  public final static native void StringStringMap_del(long jarg1, StringStringMap jarg1_, String jarg2);

  // Upcalls from the native director into the Java-side collector
  public static long SwigDirector_DeviceInfoCollector_collectDeviceInfo(DeviceInfoCollector self) {
    // The call uses normal Java dispatch, so a subclass's override of collectDeviceInfo is what
    // runs. getCPtr then reduces the returned proxy to the long address the native caller expects.
    // Only that address crosses back, and nothing here keeps the returned object reachable after
    // this method returns.
    return DeviceInfo.getCPtr(self.collectDeviceInfo());
  }
  /**
   * Same shape for the OS step: the overridable Java method runs, and only the address of its
   * OsInfo result reaches native code.
   */
  public static long SwigDirector_DeviceInfoCollector_collectOsInfo(DeviceInfoCollector self) {
    return OsInfo.getCPtr(self.collectOsInfo());
  }
  /**
   * Display, CPU, GPU, storage, battery and camera steps return vector proxies, so the upcall
   * passes back the address of the whole vector rather than of one element. A single long covers
   * any number of entries, including zero.
   */
  public static long SwigDirector_DeviceInfoCollector_collectDisplayInfo(DeviceInfoCollector self) {
    return DisplayInfoVector.getCPtr(self.collectDisplayInfo());
  }
  public static long SwigDirector_DeviceInfoCollector_collectCpuInfo(DeviceInfoCollector self) {
    return CpuInfoVector.getCPtr(self.collectCpuInfo());
  }
  public static long SwigDirector_DeviceInfoCollector_collectGpuInfo(DeviceInfoCollector self) {
    return GpuInfoVector.getCPtr(self.collectGpuInfo());
  }
  /**
   * Multi-GPU data returns a single MultiGpuInfo instead of a vector, so one address holds the
   * whole result.
   */
  public static long SwigDirector_DeviceInfoCollector_collectMultiGpuInfo(DeviceInfoCollector self) {
    return MultiGpuInfo.getCPtr(self.collectMultiGpuInfo());
  }
  /**
   * Memory also returns one object, so the native side gets the address of a single MemoryInfo
   * holding the byte count and details.
   */
  public static long SwigDirector_DeviceInfoCollector_collectMemoryInfo(DeviceInfoCollector self) {
    return MemoryInfo.getCPtr(self.collectMemoryInfo());
  }
  public static long SwigDirector_DeviceInfoCollector_collectStorageInfo(DeviceInfoCollector self) {
    return StorageInfoVector.getCPtr(self.collectStorageInfo());
  }
  public static long SwigDirector_DeviceInfoCollector_collectBatteryInfo(DeviceInfoCollector self) {
    return BatteryInfoVector.getCPtr(self.collectBatteryInfo());
  }
  public static long SwigDirector_DeviceInfoCollector_collectCameraInfo(DeviceInfoCollector self) {
    return CameraInfoVector.getCPtr(self.collectCameraInfo());
  }
  /**
   * FeatureInfo and SensorInfo are single objects whose content is a map, so these last two
   * upcalls return one address each, and the entries are reached through that object's map.
   */
  public static long SwigDirector_DeviceInfoCollector_collectFeatureInfo(DeviceInfoCollector self) {
    return FeatureInfo.getCPtr(self.collectFeatureInfo());
  }
  public static long SwigDirector_DeviceInfoCollector_collectSensorInfo(DeviceInfoCollector self) {
    return SensorInfo.getCPtr(self.collectSensorInfo());
  }
  /**
   * Private and native, so its only caller is the static block. It runs once per loading of the
   * class and can be resolved only because systeminfo_jni has been loaded just before.
   */
  private final static native void swig_module_init();
}

// Stands in for the headers of the systeminfo native library (systeminfo_jni) behind the SWIG
// proxies in net.pelrolia.systeminfo.swig: the info types, DeviceInfoCollector and Properties.
#pragma once

#include <cstdint>
#include <map>
#include <string>
#include <vector>

#include <nlohmann/json.hpp>

typedef std::string Str;
typedef int Int;
typedef int64_t Long;
typedef double Dbl;
typedef bool Bool;
typedef std::map<std::string, std::string> StringStringMap;
typedef std::map<std::string, bool> StringBoolMap;

// The fields of each info type as F(type, field, kind), in the names the proxies use.
#define DEVICE_FIELDS(F) F(DeviceInfo, manufacturer, Str) F(DeviceInfo, name, Str) F(DeviceInfo, chipset, Str) \
	F(DeviceInfo, attributes, StringStringMap)
#define OS_FIELDS(F) F(OsInfo, name, Str) F(OsInfo, arch, Str) F(OsInfo, build, Str) F(OsInfo, fingerprint, Str) \
	F(OsInfo, shortName, Str) F(OsInfo, longName, Str) F(OsInfo, attributes, StringStringMap)
#define DISPLAY_FIELDS(F) F(DisplayInfo, name, Str) F(DisplayInfo, widthPixels, Int) F(DisplayInfo, heightPixels, Int) \
	F(DisplayInfo, diagonalInches, Dbl) F(DisplayInfo, xDpi, Dbl) F(DisplayInfo, yDpi, Dbl) \
	F(DisplayInfo, attributes, StringStringMap)
#define CPU_FIELDS(F) F(CpuInfo, name, Str) F(CpuInfo, cores, Int) F(CpuInfo, threads, Int) \
	F(CpuInfo, frequencyMHz, Dbl) F(CpuInfo, attributes, StringStringMap)
#define GPU_FIELDS(F) F(GpuInfo, vendor, Str) F(GpuInfo, name, Str) F(GpuInfo, memory, Long) F(GpuInfo, ids, Str) \
	F(GpuInfo, pcie, Str) F(GpuInfo, driver, Str)
#define MULTI_GPU_FIELDS(F) F(MultiGpuInfo, name, Str) F(MultiGpuInfo, driver, Str) F(MultiGpuInfo, gpuCount, Int) \
	F(MultiGpuInfo, isEnabled, Bool) F(MultiGpuInfo, error, Str)
#define MEMORY_FIELDS(F) F(MemoryInfo, sizeBytes, Long) F(MemoryInfo, details, Str)
#define STORAGE_FIELDS(F) F(StorageInfo, name, Str) F(StorageInfo, sizeBytes, Long) F(StorageInfo, isRemovable, Bool) \
	F(StorageInfo, attributes, StringStringMap)
#define BATTERY_FIELDS(F) F(BatteryInfo, name, Str) F(BatteryInfo, levelRatio, Dbl) F(BatteryInfo, capacity_mAh, Dbl) \
	F(BatteryInfo, isCharging, Bool) F(BatteryInfo, isConnected, Bool) F(BatteryInfo, technology, Str)
#define CAMERA_FIELDS(F) F(CameraInfo, name, Str) F(CameraInfo, videoWidthPixels, Int) \
	F(CameraInfo, videoHeightPixels, Int) F(CameraInfo, videoResolutionMP, Dbl) F(CameraInfo, pictureWidthPixels, Int) \
	F(CameraInfo, pictureHeightPixels, Int) F(CameraInfo, pictureResolutionMP, Dbl) F(CameraInfo, type, Str) \
	F(CameraInfo, hasAutofocus, Bool) F(CameraInfo, hasFlash, Bool) F(CameraInfo, hasHdr, Bool) \
	F(CameraInfo, hasTouchFocus, Bool) F(CameraInfo, hasFaceDetection, Bool) F(CameraInfo, flat, Str)
#define FEATURE_FIELDS(F) F(FeatureInfo, features, StringBoolMap)
#define SENSOR_FIELDS(F) F(SensorInfo, sensors, StringStringMap)

#define INFO_TYPES(I) I(DeviceInfo, DEVICE_FIELDS) I(OsInfo, OS_FIELDS) I(DisplayInfo, DISPLAY_FIELDS) \
	I(CpuInfo, CPU_FIELDS) I(GpuInfo, GPU_FIELDS) I(MultiGpuInfo, MULTI_GPU_FIELDS) I(MemoryInfo, MEMORY_FIELDS) \
	I(StorageInfo, STORAGE_FIELDS) I(BatteryInfo, BATTERY_FIELDS) I(CameraInfo, CAMERA_FIELDS) \
	I(FeatureInfo, FEATURE_FIELDS) I(SensorInfo, SENSOR_FIELDS)

#define MEMBER(T, f, kind) kind f{};
#define STRUCT(T, FIELDS) struct T { FIELDS(MEMBER) };
INFO_TYPES(STRUCT)

typedef std::vector<DisplayInfo> DisplayInfoVector;
typedef std::vector<CpuInfo> CpuInfoVector;
typedef std::vector<GpuInfo> GpuInfoVector;
typedef std::vector<StorageInfo> StorageInfoVector;
typedef std::vector<BatteryInfo> BatteryInfoVector;
typedef std::vector<CameraInfo> CameraInfoVector;

// The categories as C(type, kept member, collect method, property prefix).
#define CATEGORIES(C) C(DeviceInfo, device, collectDeviceInfo, "device") C(OsInfo, os, collectOsInfo, "os") \
	C(DisplayInfoVector, displays, collectDisplayInfo, "display") C(CpuInfoVector, cpus, collectCpuInfo, "cpu") \
	C(GpuInfoVector, gpus, collectGpuInfo, "gpu") C(MultiGpuInfo, multiGpu, collectMultiGpuInfo, "multiGpu") \
	C(MemoryInfo, memory, collectMemoryInfo, "memory") C(StorageInfoVector, storages, collectStorageInfo, "storage") \
	C(BatteryInfoVector, batteries, collectBatteryInfo, "battery") \
	C(CameraInfoVector, cameras, collectCameraInfo, "camera") C(FeatureInfo, features, collectFeatureInfo, "feature") \
	C(SensorInfo, sensors, collectSensorInfo, "sensor")

// Each collect method reads this machine; collectAll runs them through the virtual calls (so a
// director's Java overrides take effect) and keeps the results.
class DeviceInfoCollector {
public:
	virtual ~DeviceInfoCollector() {}
	void collectAll();
#define DECLARE(T, m, collect, key) virtual T collect(); T m;
	CATEGORIES(DECLARE)
};

// One typed value: type is string, int, long, ulong, double or bool.
struct Property {
	std::string type;
	nlohmann::json value;
	std::string getString() const;
	int getInt() const;
	Long getLong() const;
	double getDouble() const;
	bool getBool() const;
};

class Properties {
public:
	std::map<std::string, Property> items;
	Property* get(const std::string& name);
	void set(const std::string& name, const std::string& type, const nlohmann::json& value);
	std::string toJsonString(bool compact) const;
	void updateFromJsonString(const std::string& s);
	void updateFromFolder(const std::string& folder);
	void collect(const DeviceInfoCollector& c);
};

// Walks the properties whose names start with prefix (all of them for an empty prefix), in name order.
struct PropertyIter {
	std::map<std::string, Property>* items;
	std::string prefix;
	std::map<std::string, Property>::iterator it;
	void first() { it = items->lower_bound(prefix); }
	void next() { ++it; }
	bool done() const { return it == items->end() || it->first.compare(0, prefix.size(), prefix) != 0; }
};

// Stands in for the collectors of the systeminfo native library (systeminfo_jni): each category is
// read from this Linux machine; categories it has nothing to read for come back empty.
#include "systeminfo.h"

#include <filesystem>
#include <fstream>
#include <set>
#include <sys/statvfs.h>
#include <sys/sysinfo.h>
#include <sys/utsname.h>
#include <unistd.h>

namespace fs = std::filesystem;

static std::string readLine(const std::string& path)
{
	std::ifstream f(path);
	std::string s;
	std::getline(f, s);
	return s;
}

static std::string trim(const std::string& s)
{
	size_t b = s.find_first_not_of(" \t\""), e = s.find_last_not_of(" \t\"");
	return b == std::string::npos ? "" : s.substr(b, e - b + 1);
}

void DeviceInfoCollector::collectAll()
{
#define KEEP(T, m, collect, key) m = collect();
	CATEGORIES(KEEP)
}

DeviceInfo DeviceInfoCollector::collectDeviceInfo()
{
	std::string dmi = "/sys/class/dmi/id/";
	DeviceInfo d;
	d.manufacturer = readLine(dmi + "sys_vendor");
	d.name = readLine(dmi + "product_name");
	d.chipset = readLine(dmi + "board_name");
	for (const char* k : {"product_version", "board_vendor", "bios_version"}) {
		std::string v = readLine(dmi + k);
		if (!v.empty())
			d.attributes[k] = v;
	}
	return d;
}

OsInfo DeviceInfoCollector::collectOsInfo()
{
	OsInfo o;
	utsname u;
	if (uname(&u) == 0) {
		o.name = u.sysname;
		o.arch = u.machine;
		o.build = u.release;
		o.fingerprint = u.version;
	}
	std::ifstream f("/etc/os-release");
	for (std::string line; std::getline(f, line);) {
		size_t eq = line.find('=');
		if (eq != std::string::npos && line[0] != '#')
			o.attributes[line.substr(0, eq)] = trim(line.substr(eq + 1));
	}
	o.shortName = o.attributes.count("ID") ? o.attributes["ID"] : "";
	o.longName = o.attributes.count("PRETTY_NAME") ? o.attributes["PRETTY_NAME"] : "";
	return o;
}

DisplayInfoVector DeviceInfoCollector::collectDisplayInfo()
{
	return {};
}

// One entry for the machine's processors: threads are the online CPUs, cores the distinct
// (physical id, core id) pairs of /proc/cpuinfo where it lists them.
CpuInfoVector DeviceInfoCollector::collectCpuInfo()
{
	CpuInfo c;
	std::set<std::string> cores;
	std::string package;
	std::ifstream f("/proc/cpuinfo");
	for (std::string line; std::getline(f, line);) {
		size_t colon = line.find(':');
		if (colon == std::string::npos)
			continue;
		std::string key = trim(line.substr(0, colon)), value = trim(line.substr(colon + 1));
		if ((key == "model name" || key == "Hardware") && c.name.empty())
			c.name = value;
		else if (key == "cpu MHz" && c.frequencyMHz == 0)
			c.frequencyMHz = atof(value.c_str());
		else if (key == "physical id")
			package = value;
		else if (key == "core id")
			cores.insert(package + "/" + value);
		else if (key == "vendor_id" || key == "CPU implementer")
			c.attributes["vendor"] = value;
		else if (key == "flags" || key == "Features")
			c.attributes["features"] = value;
	}
	c.threads = (int) sysconf(_SC_NPROCESSORS_ONLN);
	c.cores = cores.empty() ? c.threads : (int) cores.size();
	return {c};
}

GpuInfoVector DeviceInfoCollector::collectGpuInfo()
{
	return {};
}

MultiGpuInfo DeviceInfoCollector::collectMultiGpuInfo()
{
	return {};
}

MemoryInfo DeviceInfoCollector::collectMemoryInfo()
{
	MemoryInfo m;
	struct sysinfo si;
	if (sysinfo(&si) == 0)
		m.sizeBytes = (Long) si.totalram * si.mem_unit;
	return m;
}

StorageInfoVector DeviceInfoCollector::collectStorageInfo()
{
	StorageInfoVector v;
	struct statvfs s;
	if (statvfs("/", &s) == 0) {
		StorageInfo root;
		root.name = "/";
		root.sizeBytes = (Long) s.f_blocks * s.f_frsize;
		root.attributes["freeBytes"] = std::to_string((Long) s.f_bavail * s.f_frsize);
		v.push_back(root);
	}
	return v;
}

// Batteries are the power supplies of type Battery; the others (mains, USB) tell whether a
// charger is connected.
BatteryInfoVector DeviceInfoCollector::collectBatteryInfo()
{
	BatteryInfoVector v;
	bool connected = false;
	std::error_code ec;
	for (const auto& d : fs::directory_iterator("/sys/class/power_supply", ec)) {
		std::string p = d.path().string() + "/";
		if (readLine(p + "type") != "Battery") {
			connected |= readLine(p + "online") == "1";
			continue;
		}
		BatteryInfo b;
		b.name = d.path().filename().string();
		b.levelRatio = atof(readLine(p + "capacity").c_str()) / 100;
		b.capacity_mAh = atof(readLine(p + "charge_full_design").c_str()) / 1000;
		b.isCharging = readLine(p + "status") == "Charging";
		b.technology = readLine(p + "technology");
		v.push_back(b);
	}
	for (BatteryInfo& b : v)
		b.isConnected = connected;
	return v;
}

CameraInfoVector DeviceInfoCollector::collectCameraInfo()
{
	return {};
}

FeatureInfo DeviceInfoCollector::collectFeatureInfo()
{
	return {};
}

SensorInfo DeviceInfoCollector::collectSensorInfo()
{
	return {};
}

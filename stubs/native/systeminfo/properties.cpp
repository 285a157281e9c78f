// Stands in for the Properties store of the systeminfo native library (systeminfo_jni): typed
// values by name, written and read as one JSON object, loaded from a folder of .json files, and
// filled from a DeviceInfoCollector as category/field (category/index/field for vector entries).
#include "systeminfo.h"

#include <algorithm>
#include <filesystem>
#include <fstream>
#include <sstream>

namespace fs = std::filesystem;
using nlohmann::json;

std::string Property::getString() const
{
	return value.is_string() ? value.get<std::string>() : value.dump();
}

Long Property::getLong() const
{
	return value.is_string() ? strtoll(value.get_ref<const std::string&>().c_str(), nullptr, 0) : value.get<Long>();
}

int Property::getInt() const
{
	return (int) getLong();
}

double Property::getDouble() const
{
	return value.is_string() ? atof(value.get_ref<const std::string&>().c_str()) : value.get<double>();
}

bool Property::getBool() const
{
	if (value.is_string())
		return value == "true" || value == "1";
	return value.is_boolean() ? value.get<bool>() : getDouble() != 0;
}

Property* Properties::get(const std::string& name)
{
	auto it = items.find(name);
	return it == items.end() ? nullptr : &it->second;
}

void Properties::set(const std::string& name, const std::string& type, const json& value)
{
	items[name] = Property{type, value};
}

std::string Properties::toJsonString(bool compact) const
{
	json j = json::object();
	for (const auto& [name, p] : items)
		j[name] = p.value;
	return j.dump(compact ? -1 : 4, ' ', false, json::error_handler_t::replace);
}

// Each member becomes a property typed by its JSON value; objects, arrays and null are kept as
// their JSON text.
void Properties::updateFromJsonString(const std::string& s)
{
	json j = json::parse(s);
	for (const auto& [name, v] : j.items()) {
		if (v.is_string())
			set(name, "string", v);
		else if (v.is_boolean())
			set(name, "bool", v);
		else if (v.is_number_float())
			set(name, "double", v);
		else if (v.is_number())
			set(name, v.is_number_unsigned() && v.get<uint64_t>() > INT64_MAX ? "ulong" : "long", v);
		else
			set(name, "string", v.dump());
	}
}

void Properties::updateFromFolder(const std::string& folder)
{
	std::vector<fs::path> files;
	for (const auto& e : fs::directory_iterator(folder))
		if (e.is_regular_file() && e.path().extension() == ".json")
			files.push_back(e.path());
	std::sort(files.begin(), files.end());
	for (const fs::path& f : files) {
		std::ifstream in(f);
		std::stringstream s;
		s << in.rdbuf();
		updateFromJsonString(s.str());
	}
}

static void put(Properties& p, const std::string& name, const Str& v) { p.set(name, "string", v); }
static void put(Properties& p, const std::string& name, Int v) { p.set(name, "int", v); }
static void put(Properties& p, const std::string& name, Long v) { p.set(name, "long", v); }
static void put(Properties& p, const std::string& name, Dbl v) { p.set(name, "double", v); }
static void put(Properties& p, const std::string& name, Bool v) { p.set(name, "bool", v); }

template <class V> static void put(Properties& p, const std::string& name, const std::map<std::string, V>& m)
{
	for (const auto& [k, v] : m)
		put(p, name + "/" + k, v);
}

#define PUT_FIELD(T, f, kind) put(p, name + "/" #f, x.f);
#define PUT_INFO(T, FIELDS) static void put(Properties& p, const std::string& name, const T& x) { FIELDS(PUT_FIELD) }
INFO_TYPES(PUT_INFO)

template <class T> static void put(Properties& p, const std::string& name, const std::vector<T>& v)
{
	for (size_t i = 0; i < v.size(); i++)
		put(p, name + "/" + std::to_string(i), v[i]);
}

void Properties::collect(const DeviceInfoCollector& c)
{
#define PUT_CATEGORY(T, m, collect, key) put(*this, key, c.m);
	CATEGORIES(PUT_CATEGORY)
}

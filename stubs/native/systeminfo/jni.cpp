// Stands in for the SWIG-generated JNI layer of the systeminfo native library (systeminfo_jni):
// swig_module_init binds the natives of net.pelrolia.systeminfo.swig.systeminfolibJNI that the
// proxies call and looks up the SwigDirector_ upcalls through which a Java DeviceInfoCollector
// subclass answers the collect methods.
#include "systeminfo.h"

#include <jni.h>

#define PKG "net/pelrolia/systeminfo/swig/"

static JavaVM* vm;
static jclass jniClass;

static JNIEnv* env()
{
	JNIEnv* e = nullptr;
	vm->GetEnv((void**) &e, JNI_VERSION_1_6);
	return e;
}

static std::string str(JNIEnv* e, jstring s)
{
	if (!s)
		return "";
	const char* c = e->GetStringUTFChars(s, nullptr);
	std::string r(c);
	e->ReleaseStringUTFChars(s, c);
	return r;
}

static jstring jstr(JNIEnv* e, const std::string& s)
{
	return e->NewStringUTF(s.c_str());
}

// How each value kind crosses JNI: its Java type, signature and conversions.
template <class V> struct Jni {
	typedef V J;
	static constexpr const char* sig = std::is_same_v<V, int> ? "I" : std::is_same_v<V, double> ? "D" : "J";
	static J out(JNIEnv*, const V& v) { return v; }
	static V in(JNIEnv*, J v) { return v; }
};
template <> struct Jni<bool> {
	typedef jboolean J;
	static constexpr const char* sig = "Z";
	static J out(JNIEnv*, bool v) { return v; }
	static bool in(JNIEnv*, J v) { return v; }
};
template <> struct Jni<std::string> {
	typedef jstring J;
	static constexpr const char* sig = "Ljava/lang/String;";
	static J out(JNIEnv* e, const std::string& v) { return jstr(e, v); }
	static std::string in(JNIEnv* e, J v) { return str(e, v); }
};

template <class> struct Member;
template <class T, class V> struct Member<V T::*> {
	typedef T Owner;
	typedef V Value;
};

struct Native {
	std::string name, sig;
	void* fn;
};
static std::vector<Native> natives;

static void add(const std::string& name, const std::string& sig, void* fn)
{
	natives.push_back({name, sig, fn});
}

static std::string obj(const std::string& cls)
{
	return "L" PKG + cls + ";";
}

// Info types: new, delete, and a get/set pair per field; map fields hand out their address and
// are set by copy.

template <class T> static jlong make(JNIEnv*, jclass)
{
	return (jlong) new T();
}

template <class T> static void destroy(JNIEnv*, jclass, jlong p)
{
	delete (T*) p;
}

template <auto M, class O = typename Member<decltype(M)>::Owner, class V = typename Member<decltype(M)>::Value>
static typename Jni<V>::J getField(JNIEnv* e, jclass, jlong p, jobject)
{
	return Jni<V>::out(e, ((O*) p)->*M);
}

template <auto M, class O = typename Member<decltype(M)>::Owner, class V = typename Member<decltype(M)>::Value>
static void setField(JNIEnv* e, jclass, jlong p, jobject, typename Jni<V>::J v)
{
	((O*) p)->*M = Jni<V>::in(e, v);
}

template <auto M, class O = typename Member<decltype(M)>::Owner, class V = typename Member<decltype(M)>::Value>
static jlong getMap(JNIEnv*, jclass, jlong p, jobject)
{
	return (jlong) &(((O*) p)->*M);
}

template <auto M, class O = typename Member<decltype(M)>::Owner, class V = typename Member<decltype(M)>::Value>
static void setMap(JNIEnv*, jclass, jlong p, jobject, jlong m, jobject)
{
	if (m)
		((O*) p)->*M = *(V*) m;
}

template <auto M> static void field(const std::string& cls, const std::string& f)
{
	typedef typename Member<decltype(M)>::Value V;
	std::string name = cls + "_" + f, self = "(J" + obj(cls);
	if constexpr (std::is_same_v<V, StringStringMap> || std::is_same_v<V, StringBoolMap>) {
		add(name + "_get", self + ")J", (void*) &getMap<M>);
		add(name + "_set", self + "J" + obj(std::is_same_v<V, StringBoolMap> ? "StringBoolMap" : "StringStringMap") + ")V",
			(void*) &setMap<M>);
	} else {
		add(name + "_get", self + ")" + Jni<V>::sig, (void*) &getField<M>);
		add(name + "_set", self + Jni<V>::sig + ")V", (void*) &setField<M>);
	}
}

// Vectors of info types, as their proxies use them.

template <class V> static jlong vecMake(JNIEnv*, jclass, jlong n)
{
	return (jlong) new V(n);
}

template <class V> static jlong vecSize(JNIEnv*, jclass, jlong p, jobject)
{
	return ((V*) p)->size();
}

template <class V> static jlong vecCapacity(JNIEnv*, jclass, jlong p, jobject)
{
	return ((V*) p)->capacity();
}

template <class V> static void vecReserve(JNIEnv*, jclass, jlong p, jobject, jlong n)
{
	((V*) p)->reserve(n);
}

template <class V> static jboolean vecIsEmpty(JNIEnv*, jclass, jlong p, jobject)
{
	return ((V*) p)->empty();
}

template <class V> static void vecClear(JNIEnv*, jclass, jlong p, jobject)
{
	((V*) p)->clear();
}

template <class V> static void vecAdd(JNIEnv*, jclass, jlong p, jobject, jlong x, jobject)
{
	((V*) p)->push_back(*(typename V::value_type*) x);
}

static bool inRange(JNIEnv* e, size_t size, jint i)
{
	if (i >= 0 && (size_t) i < size)
		return true;
	e->ThrowNew(e->FindClass("java/lang/IndexOutOfBoundsException"), "vector index out of range");
	return false;
}

template <class V> static jlong vecGet(JNIEnv* e, jclass, jlong p, jobject, jint i)
{
	V& v = *(V*) p;
	return inRange(e, v.size(), i) ? (jlong) &v[i] : 0;
}

template <class V> static void vecSet(JNIEnv* e, jclass, jlong p, jobject, jint i, jlong x, jobject)
{
	V& v = *(V*) p;
	if (inRange(e, v.size(), i))
		v[i] = *(typename V::value_type*) x;
}

template <class V> static void vectorNatives(const std::string& cls, const std::string& element)
{
	std::string self = "(J" + obj(cls), elem = "J" + obj(element);
	add("new_" + cls + "__SWIG_0", "()J", (void*) &make<V>);
	add("new_" + cls + "__SWIG_1", "(J)J", (void*) &vecMake<V>);
	add("delete_" + cls, "(J)V", (void*) &destroy<V>);
	add(cls + "_size", self + ")J", (void*) &vecSize<V>);
	add(cls + "_capacity", self + ")J", (void*) &vecCapacity<V>);
	add(cls + "_reserve", self + "J)V", (void*) &vecReserve<V>);
	add(cls + "_isEmpty", self + ")Z", (void*) &vecIsEmpty<V>);
	add(cls + "_clear", self + ")V", (void*) &vecClear<V>);
	add(cls + "_add", self + elem + ")V", (void*) &vecAdd<V>);
	add(cls + "_get", self + "I)J", (void*) &vecGet<V>);
	add(cls + "_set", self + "I" + elem + ")V", (void*) &vecSet<V>);
}

// String-keyed maps; get gives the value type's default for a missing key.

template <class M> static jlong mapCopy(JNIEnv*, jclass, jlong other, jobject)
{
	return (jlong) (other ? new M(*(M*) other) : new M());
}

template <class M> static jlong mapSize(JNIEnv*, jclass, jlong p, jobject)
{
	return ((M*) p)->size();
}

template <class M> static jboolean mapEmpty(JNIEnv*, jclass, jlong p, jobject)
{
	return ((M*) p)->empty();
}

template <class M> static void mapClear(JNIEnv*, jclass, jlong p, jobject)
{
	((M*) p)->clear();
}

template <class M, class V = typename M::mapped_type> static typename Jni<V>::J mapGet(JNIEnv* e, jclass, jlong p, jobject, jstring k)
{
	M& m = *(M*) p;
	auto it = m.find(str(e, k));
	return Jni<V>::out(e, it == m.end() ? V() : it->second);
}

template <class M> static jboolean mapHasKey(JNIEnv* e, jclass, jlong p, jobject, jstring k)
{
	return ((M*) p)->count(str(e, k)) > 0;
}

template <class M, class V = typename M::mapped_type> static void mapSet(JNIEnv* e, jclass, jlong p, jobject, jstring k, typename Jni<V>::J v)
{
	(*(M*) p)[str(e, k)] = Jni<V>::in(e, v);
}

template <class M> static void mapDel(JNIEnv* e, jclass, jlong p, jobject, jstring k)
{
	((M*) p)->erase(str(e, k));
}

template <class M> static void mapNatives(const std::string& cls)
{
	std::string self = "(J" + obj(cls), key = "Ljava/lang/String;", v = Jni<typename M::mapped_type>::sig;
	add("new_" + cls + "__SWIG_0", "()J", (void*) &make<M>);
	add("new_" + cls + "__SWIG_1", self + ")J", (void*) &mapCopy<M>);
	add("delete_" + cls, "(J)V", (void*) &destroy<M>);
	add(cls + "_size", self + ")J", (void*) &mapSize<M>);
	add(cls + "_empty", self + ")Z", (void*) &mapEmpty<M>);
	add(cls + "_clear", self + ")V", (void*) &mapClear<M>);
	add(cls + "_get", self + key + ")" + v, (void*) &mapGet<M>);
	add(cls + "_has_key", self + key + ")Z", (void*) &mapHasKey<M>);
	add(cls + "_set", self + key + v + ")V", (void*) &mapSet<M>);
	add(cls + "_del", self + key + ")V", (void*) &mapDel<M>);
}

// DeviceInfoCollector and its director: each collect method calls up into the Java object's
// collect method (a Java override, or the proxy's own, which comes back to the machine-reading
// one below), so collectAll sees what Java answers.

struct JavaPending {};

#define UPCALL_ID(T, m, collect, key) static jmethodID up_##collect;
CATEGORIES(UPCALL_ID)

struct Director : DeviceInfoCollector {
	jobject self = nullptr;
	bool weak = false;

	void connect(JNIEnv* e, jobject o, bool weakRef)
	{
		if (self)
			weak ? e->DeleteWeakGlobalRef(self) : e->DeleteGlobalRef(self);
		self = weakRef ? e->NewWeakGlobalRef(o) : e->NewGlobalRef(o);
		weak = weakRef;
	}

	~Director()
	{
		if (self)
			weak ? env()->DeleteWeakGlobalRef(self) : env()->DeleteGlobalRef(self);
	}

	template <class T> T upcall(jmethodID m)
	{
		JNIEnv* e = env();
		jobject o = e->NewLocalRef(self);
		jlong r = e->CallStaticLongMethod(jniClass, m, o);
		e->DeleteLocalRef(o);
		if (e->ExceptionCheck())
			throw JavaPending();
		return r ? *(T*) r : T();
	}

#define UPCALL(T, m, collect, key) T collect() override { return upcall<T>(up_##collect); }
	CATEGORIES(UPCALL)
};

static jlong collectorNew(JNIEnv*, jclass)
{
	return (jlong) new Director();
}

static void collectorDelete(JNIEnv*, jclass, jlong p)
{
	delete (Director*) p;
}

static void directorConnect(JNIEnv* e, jclass, jobject o, jlong p, jboolean, jboolean weakGlobal)
{
	((Director*) p)->connect(e, o, weakGlobal);
}

// Taking ownership on the Java side leaves the native side a weak reference; releasing it, a
// strong one that keeps the Java collector alive.
static void changeOwnership(JNIEnv* e, jclass, jobject o, jlong p, jboolean take)
{
	((Director*) p)->connect(e, o, take);
}

static void collectAll(JNIEnv*, jclass, jlong p, jobject)
{
	try {
		((DeviceInfoCollector*) p)->collectAll();
	} catch (JavaPending&) {
	}
}

#define COLLECT(T, m, collect, key) \
	static jlong collect##Native(JNIEnv*, jclass, jlong p, jobject) \
	{ \
		return (jlong) new T(((DeviceInfoCollector*) p)->DeviceInfoCollector::collect()); \
	} \
	static jlong m##Native(JNIEnv*, jclass, jlong p, jobject) \
	{ \
		return (jlong) &((DeviceInfoCollector*) p)->m; \
	}
CATEGORIES(COLLECT)

// Properties, Property and PropertyIter.

template <class F> static void guarded(JNIEnv* e, F f)
{
	try {
		f();
	} catch (std::exception& x) {
		e->ThrowNew(e->FindClass("java/lang/RuntimeException"), x.what());
	}
}

static Properties& props(jlong p)
{
	return *(Properties*) p;
}

static jlong propertiesGet(JNIEnv* e, jclass, jlong p, jobject, jstring name)
{
	return (jlong) props(p).get(str(e, name));
}

static jboolean propertiesHas(JNIEnv* e, jclass, jlong p, jobject, jstring name)
{
	return props(p).get(str(e, name)) != nullptr;
}

static jlong groupIterator(JNIEnv* e, jclass, jlong p, jobject, jstring prefix)
{
	PropertyIter* it = new PropertyIter{&props(p).items, str(e, prefix)};
	it->first();
	return (jlong) it;
}

static jlong iterator(JNIEnv* e, jclass c, jlong p, jobject o)
{
	return groupIterator(e, c, p, o, nullptr);
}

static jstring toJson(JNIEnv* e, jclass, jlong p, jobject, jboolean compact)
{
	return jstr(e, props(p).toJsonString(compact));
}

static jstring toJsonPretty(JNIEnv* e, jclass c, jlong p, jobject o)
{
	return toJson(e, c, p, o, false);
}

template <class V, V (Property::*G)() const> static typename Jni<V>::J propertiesGetOr(JNIEnv* e, jclass, jlong p, jobject, jstring name, typename Jni<V>::J def)
{
	Property* prop = props(p).get(str(e, name));
	return prop ? Jni<V>::out(e, (prop->*G)()) : def;
}

template <class V, V (Property::*G)() const> static typename Jni<V>::J propertiesGetValue(JNIEnv* e, jclass, jlong p, jobject, jstring name)
{
	Property* prop = props(p).get(str(e, name));
	return Jni<V>::out(e, prop ? (prop->*G)() : V());
}

template <class V, V (Property::*G)() const> static typename Jni<V>::J propertyGet(JNIEnv* e, jclass, jlong p, jobject)
{
	return Jni<V>::out(e, (((Property*) p)->*G)());
}

template <class V> static void propertiesSet(JNIEnv* e, jclass, jlong p, jobject, jstring name, typename Jni<V>::J v)
{
	const char* type = std::is_same_v<V, std::string> ? "string" : std::is_same_v<V, int> ? "int" : std::is_same_v<V, bool> ? "bool" : std::is_same_v<V, double> ? "double" : "long";
	props(p).set(str(e, name), type, Jni<V>::in(e, v));
}

// A BigInteger carries an unsigned 64-bit value: its low 64 bits are the value.
static void propertiesSetUnsigned(JNIEnv* e, jclass, jlong p, jobject, jstring name, jobject big)
{
	jlong bits = e->CallLongMethod(big, e->GetMethodID(e->GetObjectClass(big), "longValue", "()J"));
	props(p).set(str(e, name), "ulong", (uint64_t) bits);
}

static void propertiesCollect(JNIEnv*, jclass, jlong p, jobject, jlong c, jobject)
{
	if (c)
		props(p).collect(*(DeviceInfoCollector*) c);
}

static void updateFromJsonString(JNIEnv* e, jclass, jlong p, jobject, jstring s)
{
	guarded(e, [&] { props(p).updateFromJsonString(str(e, s)); });
}

static void updateFromFolder(JNIEnv* e, jclass, jlong p, jobject, jstring folder)
{
	guarded(e, [&] { props(p).updateFromFolder(str(e, folder)); });
}

static jstring propertyType(JNIEnv* e, jclass, jlong p, jobject)
{
	return jstr(e, ((Property*) p)->type);
}

static void iterNext(JNIEnv*, jclass, jlong p, jobject)
{
	((PropertyIter*) p)->next();
}

static void iterFirst(JNIEnv*, jclass, jlong p, jobject)
{
	((PropertyIter*) p)->first();
}

static jboolean iterDone(JNIEnv*, jclass, jlong p, jobject)
{
	return ((PropertyIter*) p)->done();
}

static jstring iterName(JNIEnv* e, jclass, jlong p, jobject)
{
	return jstr(e, ((PropertyIter*) p)->it->first);
}

static jlong iterValue(JNIEnv*, jclass, jlong p, jobject)
{
	return (jlong) &((PropertyIter*) p)->it->second;
}

template <class V, V (Property::*G)() const> static void typed(const std::string& type, const std::string& form)
{
	std::string self = "(J" + obj("Properties") + "Ljava/lang/String;", s = Jni<V>::sig;
	add("Properties_get" + type + "__SWIG_0", self + s + ")" + s, (void*) &propertiesGetOr<V, G>);
	add("Properties_get" + type + "__SWIG_1", self + ")" + s, (void*) &propertiesGetValue<V, G>);
	add("Properties_set" + type, self + s + ")V", (void*) &propertiesSet<V>);
	if (!form.empty())
		add("Properties_set__SWIG_" + form, self + s + ")V", (void*) &propertiesSet<V>);
	add("Property_get" + type, "(J" + obj("Property") + ")" + s, (void*) &propertyGet<V, G>);
}

static void properties()
{
	std::string self = "(J" + obj("Properties"), name = "Ljava/lang/String;", it = "(J" + obj("PropertyIter");
	typed<std::string, &Property::getString>("String", "8");
	typed<Long, &Property::getLong>("Long", "2");
	typed<double, &Property::getDouble>("Double", "7");
	typed<bool, &Property::getBool>("Bool", "0");
	typed<int, &Property::getInt>("Int", "1");
	add("new_Properties", "()J", (void*) &make<Properties>);
	add("delete_Properties", "(J)V", (void*) &destroy<Properties>);
	add("Properties_get", self + name + ")J", (void*) &propertiesGet);
	add("Properties_has", self + name + ")Z", (void*) &propertiesHas);
	add("Properties_iterator", self + ")J", (void*) &iterator);
	add("Properties_groupIterator", self + name + ")J", (void*) &groupIterator);
	add("Properties_toJsonString__SWIG_0", self + "Z)" + name, (void*) &toJson);
	add("Properties_toJsonString__SWIG_1", self + ")" + name, (void*) &toJsonPretty);
	add("Properties_set__SWIG_6", self + name + "Ljava/math/BigInteger;)V", (void*) &propertiesSetUnsigned);
	add("Properties_collect", self + "J" + obj("DeviceInfoCollector") + ")V", (void*) &propertiesCollect);
	add("Properties_updateFromJsonString", self + name + ")V", (void*) &updateFromJsonString);
	add("Properties_updateFromFolder", self + name + ")V", (void*) &updateFromFolder);
	add("delete_Property", "(J)V", (void*) &destroy<Property>);
	add("Property_getType", "(J" + obj("Property") + ")" + name, (void*) &propertyType);
	add("delete_PropertyIter", "(J)V", (void*) &destroy<PropertyIter>);
	add("PropertyIter_next", it + ")V", (void*) &iterNext);
	add("PropertyIter_first", it + ")V", (void*) &iterFirst);
	add("PropertyIter_done", it + ")Z", (void*) &iterDone);
	add("PropertyIter_name", it + ")" + name, (void*) &iterName);
	add("PropertyIter_value", it + ")J", (void*) &iterValue);
}

extern "C" JNIEXPORT void JNICALL Java_net_pelrolia_systeminfo_swig_systeminfolibJNI_swig_1module_1init(JNIEnv* e, jclass cls)
{
	e->GetJavaVM(&vm);
	jniClass = (jclass) e->NewGlobalRef(cls);
	std::string collector = obj("DeviceInfoCollector"), self = "(J" + collector + ")J";
#define UPCALL_LOOKUP(T, m, collect, key) \
	up_##collect = e->GetStaticMethodID(cls, "SwigDirector_DeviceInfoCollector_" #collect, ("(" + collector + ")J").c_str()); \
	add("DeviceInfoCollector_" #collect, self, (void*) &collect##Native); \
	add("DeviceInfoCollector_" #m, self, (void*) &m##Native);
	CATEGORIES(UPCALL_LOOKUP)
	add("new_DeviceInfoCollector", "()J", (void*) &collectorNew);
	add("delete_DeviceInfoCollector", "(J)V", (void*) &collectorDelete);
	add("DeviceInfoCollector_director_connect", "(" + collector + "JZZ)V", (void*) &directorConnect);
	add("DeviceInfoCollector_change_ownership", "(" + collector + "JZ)V", (void*) &changeOwnership);
	add("DeviceInfoCollector_collectAll", "(J" + collector + ")V", (void*) &collectAll);
#define INFO_NEW(T, FIELDS) add("new_" #T, "()J", (void*) &make<T>); add("delete_" #T, "(J)V", (void*) &destroy<T>); FIELDS(INFO_FIELD)
#define INFO_FIELD(T, f, kind) field<&T::f>(#T, #f);
	INFO_TYPES(INFO_NEW)
	vectorNatives<DisplayInfoVector>("DisplayInfoVector", "DisplayInfo");
	vectorNatives<CpuInfoVector>("CpuInfoVector", "CpuInfo");
	vectorNatives<GpuInfoVector>("GpuInfoVector", "GpuInfo");
	vectorNatives<StorageInfoVector>("StorageInfoVector", "StorageInfo");
	vectorNatives<BatteryInfoVector>("BatteryInfoVector", "BatteryInfo");
	vectorNatives<CameraInfoVector>("CameraInfoVector", "CameraInfo");
	mapNatives<StringStringMap>("StringStringMap");
	mapNatives<StringBoolMap>("StringBoolMap");
	properties();
	std::vector<JNINativeMethod> methods;
	for (Native& n : natives)
		methods.push_back({(char*) n.name.c_str(), (char*) n.sig.c_str(), n.fn});
	e->RegisterNatives(cls, methods.data(), methods.size());
}

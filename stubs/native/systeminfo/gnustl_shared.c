/* Stands in for gnustl_shared, the C++ runtime that systeminfolibJNI loads before systeminfo_jni.
 * Empty: systeminfo_jni links the system's C++ runtime itself. */

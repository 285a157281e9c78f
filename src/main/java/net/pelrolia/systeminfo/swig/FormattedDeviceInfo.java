package net.pelrolia.systeminfo.swig;

/**
 * Native FormattedDeviceInfo. Named only as a parameter type in systeminfolibJNI; no proxy member calls it.
 */
public class FormattedDeviceInfo {
}

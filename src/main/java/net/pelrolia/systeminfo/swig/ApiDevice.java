package net.pelrolia.systeminfo.swig;

/**
 * Native ApiDevice. Named only as a parameter type in systeminfolibJNI; no proxy member calls it.
 */
public class ApiDevice {
}

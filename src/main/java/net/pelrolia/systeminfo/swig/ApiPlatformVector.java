package net.pelrolia.systeminfo.swig;

/**
 * Native ApiPlatformVector. Named only as a parameter type in systeminfolibJNI; no proxy member calls it.
 */
public class ApiPlatformVector {
}

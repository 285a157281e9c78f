package net.pelrolia.systeminfo.swig;

/**
 * Native ApiInfo. Named only as a parameter type in systeminfolibJNI; no proxy member calls it.
 */
public class ApiInfo {
}

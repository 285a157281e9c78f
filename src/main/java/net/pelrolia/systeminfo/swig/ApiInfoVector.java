package net.pelrolia.systeminfo.swig;

/**
 * Native ApiInfoVector. Named only as a parameter type in systeminfolibJNI; no proxy member calls it.
 */
public class ApiInfoVector {
}

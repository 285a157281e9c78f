package net.pelrolia.systeminfo.swig;

/**
 * Native PropertyFeature. Named only as a parameter type in systeminfolibJNI; no proxy member calls it.
 */
public class PropertyFeature {
}

package net.pelrolia.systeminfo.swig;

/**
 * Native PropertyFeatureVector. Named only as a parameter type in systeminfolibJNI; no proxy member calls it.
 */
public class PropertyFeatureVector {
}

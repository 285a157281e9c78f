/*
 * Wraps a GLESInfo object behind a long handle and exposes its fields as getters only. Each getter
 * passes the handle and this wrapper to a static method of testfwJNI. The handle and ownership
 * flag set by the constructor decide whether delete() releases the memory, whether delete() is
 * called directly or through finalize(). List-valued fields come back as StringVector wrappers
 * that do not own their handle, and several limits are read by index rather than as arrays.
 */
package net.pelrolia.swig;

public class GLESInfo {
	/**
	 * True only when this wrapper must release the handle; delete() clears it before releasing, so
	 * a repeated call cannot release twice.
	 */
	protected boolean swigCMemOwn;
	private long swigCPtr;

	protected GLESInfo(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(GLESInfo obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Releases an owned handle at most once: the handle is zeroed in both branches, so later calls
	 * do nothing, and a non-owning wrapper just drops its handle.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				testfwJNI.delete_GLESInfo(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public GLESInfo() {
		this(testfwJNI.new_GLESInfo(), true);
	}

	public String getVendor() {
		return testfwJNI.GLESInfo_vendor_get(swigCPtr, this);
	}

	public String getVersion() {
		return testfwJNI.GLESInfo_version_get(swigCPtr, this);
	}

	public String getRenderer() {
		return testfwJNI.GLESInfo_renderer_get(swigCPtr, this);
	}

	public String getShadingLanguageVersion() {
		return testfwJNI.GLESInfo_shadingLanguageVersion_get(swigCPtr, this);
	}

	public StringVector getExtensions() {
		long cPtr = testfwJNI.GLESInfo_extensions_get(swigCPtr, this);
		// A zero handle yields null; otherwise the wrapper is built with ownership false, so
		// deleting it never calls the release method for this list.
		return (cPtr == 0) ? null : new StringVector(cPtr, false);
	}

	public int getMajorVersion() {
		return testfwJNI.GLESInfo_majorVersion_get(swigCPtr, this);
	}

	public int getMinorVersion() {
		return testfwJNI.GLESInfo_minorVersion_get(swigCPtr, this);
	}

	public String getImplementationColorReadType() {
		return testfwJNI.GLESInfo_implementationColorReadType_get(swigCPtr,
				this);
	}

	public String getImplementationColorReadFormat() {
		return testfwJNI.GLESInfo_implementationColorReadFormat_get(swigCPtr,
				this);
	}

	public StringVector getCompressedTextureFormats() {
		long cPtr = testfwJNI.GLESInfo_compressedTextureFormats_get(swigCPtr,
				this);
		return (cPtr == 0) ? null : new StringVector(cPtr, false);
	}

	public StringVector getProgramBinaryFormats() {
		long cPtr = testfwJNI.GLESInfo_programBinaryFormats_get(swigCPtr, this);
		return (cPtr == 0) ? null : new StringVector(cPtr, false);
	}

	public StringVector getShaderBinaryFormats() {
		long cPtr = testfwJNI.GLESInfo_shaderBinaryFormats_get(swigCPtr, this);
		return (cPtr == 0) ? null : new StringVector(cPtr, false);
	}

	public boolean getShaderCompiler() {
		return testfwJNI.GLESInfo_shaderCompiler_get(swigCPtr, this);
	}

	public int getAliasedLineWidthRange(int index) {
		return testfwJNI.GLESInfo_getAliasedLineWidthRange(swigCPtr, this,
				index);
	}

	public int getAliasedPointSizeRange(int index) {
		return testfwJNI.GLESInfo_getAliasedPointSizeRange(swigCPtr, this,
				index);
	}

	public int getMaxComputeWorkGroupCount(int index) {
		return testfwJNI.GLESInfo_getMaxComputeWorkGroupCount(swigCPtr, this,
				index);
	}

	public int getMaxComputeWorkGroupSize(int index) {
		return testfwJNI.GLESInfo_getMaxComputeWorkGroupSize(swigCPtr, this,
				index);
	}

	public int getViewportDims(int index) {
		return testfwJNI.GLESInfo_getViewportDims(swigCPtr, this, index);
	}

	/**
	 * Gives an int count to go with getMaxPropertyName and getMaxPropertyValue, which take the
	 * same int position; the value side is returned as long.
	 */
	public int getNumberOfMaxProperties() {
		return testfwJNI.GLESInfo_getNumberOfMaxProperties(swigCPtr, this);
	}

	public String getMaxPropertyName(int i) {
		return testfwJNI.GLESInfo_getMaxPropertyName(swigCPtr, this, i);
	}

	public long getMaxPropertyValue(int i) {
		return testfwJNI.GLESInfo_getMaxPropertyValue(swigCPtr, this, i);
	}

}

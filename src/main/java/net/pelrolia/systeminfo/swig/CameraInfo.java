/*
 * Wraps a CameraInfo object behind a long handle and exposes every field as a getter and setter
 * pair. Each call passes the handle and this wrapper to a static method of systeminfolibJNI. The
 * fields cover picture and video sizes, their stored resolutions and feature flags. Wrappers from
 * the public constructor own their handle, while those returned by CameraInfoVector.get do not, so
 * only the former release it in delete().
 */
package net.pelrolia.systeminfo.swig;

public class CameraInfo {
	/**
	 * Set false by delete() before the release call, which keeps a second delete() or a later
	 * finalize() from releasing the same handle again.
	 */
	protected boolean swigCMemOwn;
	private long swigCPtr;

	protected CameraInfo(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CameraInfo obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Synchronized so that an explicit call and finalize() on another thread cannot both pass the
	 * nonzero check and release twice.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				systeminfolibJNI.delete_CameraInfo(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public CameraInfo() {
		this(systeminfolibJNI.new_CameraInfo(), true);
	}

	public void setName(String value) {
		systeminfolibJNI.CameraInfo_name_set(swigCPtr, this, value);
	}

	public String getName() {
		return systeminfolibJNI.CameraInfo_name_get(swigCPtr, this);
	}

	public void setType(String value) {
		systeminfolibJNI.CameraInfo_type_set(swigCPtr, this, value);
	}

	public String getType() {
		return systeminfolibJNI.CameraInfo_type_get(swigCPtr, this);
	}

	/**
	 * Only passes the width on; nothing in this class recomputes getPictureResolutionMP from width
	 * and height, and that value is set on its own through setPictureResolutionMP.
	 */
	public void setPictureWidthPixels(int value) {
		systeminfolibJNI.CameraInfo_pictureWidthPixels_set(swigCPtr, this, value);
	}

	public int getPictureWidthPixels() {
		return systeminfolibJNI.CameraInfo_pictureWidthPixels_get(swigCPtr, this);
	}

	public void setPictureHeightPixels(int value) {
		systeminfolibJNI.CameraInfo_pictureHeightPixels_set(swigCPtr, this, value);
	}

	public int getPictureHeightPixels() {
		return systeminfolibJNI.CameraInfo_pictureHeightPixels_get(swigCPtr, this);
	}

	public void setPictureResolutionMP(double value) {
		systeminfolibJNI.CameraInfo_pictureResolutionMP_set(swigCPtr, this, value);
	}

	public double getPictureResolutionMP() {
		return systeminfolibJNI.CameraInfo_pictureResolutionMP_get(swigCPtr, this);
	}

	/**
	 * Video size and resolution are held apart from the picture ones, with the same split between
	 * pixel counts and a separate double resolution value.
	 */
	public void setVideoWidthPixels(int value) {
		systeminfolibJNI.CameraInfo_videoWidthPixels_set(swigCPtr, this, value);
	}

	public int getVideoWidthPixels() {
		return systeminfolibJNI.CameraInfo_videoWidthPixels_get(swigCPtr, this);
	}

	public void setVideoHeightPixels(int value) {
		systeminfolibJNI.CameraInfo_videoHeightPixels_set(swigCPtr, this, value);
	}

	public int getVideoHeightPixels() {
		return systeminfolibJNI.CameraInfo_videoHeightPixels_get(swigCPtr, this);
	}

	public void setVideoResolutionMP(double value) {
		systeminfolibJNI.CameraInfo_videoResolutionMP_set(swigCPtr, this, value);
	}

	public double getVideoResolutionMP() {
		return systeminfolibJNI.CameraInfo_videoResolutionMP_get(swigCPtr, this);
	}

	public void setHasAutofocus(boolean value) {
		systeminfolibJNI.CameraInfo_hasAutofocus_set(swigCPtr, this, value);
	}

	public boolean getHasAutofocus() {
		return systeminfolibJNI.CameraInfo_hasAutofocus_get(swigCPtr, this);
	}

	public void setHasFlash(boolean value) {
		systeminfolibJNI.CameraInfo_hasFlash_set(swigCPtr, this, value);
	}

	public boolean getHasFlash() {
		return systeminfolibJNI.CameraInfo_hasFlash_get(swigCPtr, this);
	}

	public void setHasFaceDetection(boolean value) {
		systeminfolibJNI.CameraInfo_hasFaceDetection_set(swigCPtr, this, value);
	}

	public boolean getHasFaceDetection() {
		return systeminfolibJNI.CameraInfo_hasFaceDetection_get(swigCPtr, this);
	}

	public void setHasHdr(boolean value) {
		systeminfolibJNI.CameraInfo_hasHdr_set(swigCPtr, this, value);
	}

	public boolean getHasHdr() {
		return systeminfolibJNI.CameraInfo_hasHdr_get(swigCPtr, this);
	}

	public void setHasTouchFocus(boolean value) {
		systeminfolibJNI.CameraInfo_hasTouchFocus_set(swigCPtr, this, value);
	}

	public boolean getHasTouchFocus() {
		return systeminfolibJNI.CameraInfo_hasTouchFocus_get(swigCPtr, this);
	}

	/**
	 * Passes the string through unchanged, like the other String setters; this class adds no
	 * checks on its content.
	 */
	public void setFlat(String value) {
		systeminfolibJNI.CameraInfo_flat_set(swigCPtr, this, value);
	}

	public String getFlat() {
		return systeminfolibJNI.CameraInfo_flat_get(swigCPtr, this);
	}

}

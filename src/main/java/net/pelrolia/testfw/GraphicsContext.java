package net.pelrolia.testfw;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

/**
 * An OpenGL ES 2 context with a window surface on the runner's view. The test makes it current on
 * its worker thread; the runner releases it when the test is over.
 */
public class GraphicsContext {

	private final EGLDisplay mDisplay;
	private final EGLContext mContext;
	private final EGLSurface mSurface;

	/**
	 * window is what EGL14.eglCreateWindowSurface takes: a Surface, SurfaceView, SurfaceHolder or
	 * SurfaceTexture.
	 */
	public GraphicsContext(Object window) {
		mDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
		int[] version = new int[2];
		if (!EGL14.eglInitialize(mDisplay, version, 0, version, 1)) {
			throw new RuntimeException("eglInitialize failed: " + EGL14.eglGetError());
		}
		int[] configAttribs = {
			EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
			EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE
		};
		EGLConfig[] configs = new EGLConfig[1];
		int[] numConfigs = new int[1];
		if (!EGL14.eglChooseConfig(mDisplay, configAttribs, 0, configs, 0, 1, numConfigs, 0) || numConfigs[0] == 0) {
			throw new RuntimeException("no EGL config for OpenGL ES 2");
		}
		int[] contextAttribs = { EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE };
		mContext = EGL14.eglCreateContext(mDisplay, configs[0], EGL14.EGL_NO_CONTEXT, contextAttribs, 0);
		mSurface = EGL14.eglCreateWindowSurface(mDisplay, configs[0], window, new int[] { EGL14.EGL_NONE }, 0);
	}

	/** Binds the context and its surface to the calling thread. */
	public void makeCurrent() {
		EGL14.eglMakeCurrent(mDisplay, mSurface, mSurface, mContext);
	}

	public void swapBuffers() {
		EGL14.eglSwapBuffers(mDisplay, mSurface);
	}

	/** Unbinds the context from the calling thread. */
	public void detachThread() {
		EGL14.eglMakeCurrent(mDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
	}

	void release() {
		detachThread();
		EGL14.eglDestroySurface(mDisplay, mSurface);
		EGL14.eglDestroyContext(mDisplay, mContext);
	}
}

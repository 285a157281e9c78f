// Stand-in for the RenderScript support library and its device runtime (no registry serves it).
package android.support.v8.renderscript;

import android.content.Context;

/**
 * The context the allocations and scripts are made with. Kernels compute nothing here, so no work
 * is ever queued.
 */
public class RenderScript {
	private final Context mApplicationContext;

	private RenderScript(Context ctx) {
		mApplicationContext = ctx.getApplicationContext();
	}

	public static RenderScript create(Context ctx) {
		return new RenderScript(ctx);
	}

	public final Context getApplicationContext() {
		return mApplicationContext;
	}

	/** Returns at once: nothing is queued. */
	public void finish() {
	}

	public void destroy() {
	}
}

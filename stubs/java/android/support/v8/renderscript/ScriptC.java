// Stand-in for the RenderScript support library and its device runtime (no registry serves it).
package android.support.v8.renderscript;

import android.content.res.Resources;

/**
 * The base of the generated script wrappers. No compiled script exists here, so the raw resource
 * is not loaded (its id may be 0).
 */
public class ScriptC extends Script {
	protected ScriptC(RenderScript rs, Resources resources, int resourceID) {
	}
}

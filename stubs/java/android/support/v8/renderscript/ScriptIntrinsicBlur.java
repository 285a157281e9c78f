// Stand-in for the RenderScript support library and its device runtime (no registry serves it).
package android.support.v8.renderscript;

/**
 * The device's Gaussian blur. It takes radii in (0, 25] only, as on the device; its launch
 * computes nothing here.
 */
public class ScriptIntrinsicBlur extends Script {
	private ScriptIntrinsicBlur() {
	}

	public static ScriptIntrinsicBlur create(RenderScript rs, Element e) {
		return new ScriptIntrinsicBlur();
	}

	public void setInput(Allocation ain) {
	}

	public void setRadius(float radius) {
		if (radius <= 0 || radius > 25) {
			throw new RSIllegalArgumentException("Radius out of range (0 < r <= 25).");
		}
	}

	public void forEach(Allocation aout) {
	}
}

// Stand-in for the RenderScript support library and its device runtime (no registry serves it).
package android.support.v8.renderscript;

public class RSIllegalArgumentException extends RSRuntimeException {
	public RSIllegalArgumentException(String string) {
		super(string);
	}
}

// Stand-in for the RenderScript support library and its device runtime (no registry serves it).
package android.support.v8.renderscript;

public class RSRuntimeException extends RuntimeException {
	public RSRuntimeException(String string) {
		super(string);
	}
}

// Stand-in for the RenderScript support library and its device runtime (no registry serves it).
package android.support.v8.renderscript;

public class Float4 {
	public float x;
	public float y;
	public float z;
	public float w;

	public Float4() {
	}
}

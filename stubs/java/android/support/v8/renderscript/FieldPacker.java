// Stand-in for the RenderScript support library and its device runtime (no registry serves it).
package android.support.v8.renderscript;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Packs values into bytes as the device lays them out: little-endian, at the current position.
 */
public class FieldPacker {
	private final ByteBuffer mData;

	public FieldPacker(int len) {
		mData = ByteBuffer.allocate(len).order(ByteOrder.LITTLE_ENDIAN);
	}

	public void reset(int i) {
		mData.position(i);
	}

	public void addI32(int v) {
		mData.putInt(v);
	}

	public void addF32(float v) {
		mData.putFloat(v);
	}

	public void addF32(Float4 v) {
		addF32(v.x);
		addF32(v.y);
		addF32(v.z);
		addF32(v.w);
	}

	final byte[] getData() {
		return mData.array();
	}
}

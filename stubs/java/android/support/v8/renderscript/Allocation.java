// Stand-in for the RenderScript support library and its device runtime (no registry serves it).
package android.support.v8.renderscript;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Memory shared with the scripts: count times element-size bytes, zeroed at creation, holding
 * ints and floats little-endian as the device does. Copies in and out move the bytes.
 */
public class Allocation {
	public static final int USAGE_SCRIPT = 1;

	private final Type mType;
	private final ByteBuffer mData;

	private Allocation(Type t) {
		mType = t;
		mData = ByteBuffer.allocate(t.getCount() * t.getElement().getBytesSize()).order(ByteOrder.LITTLE_ENDIAN);
	}

	public static Allocation createTyped(RenderScript rs, Type type, int usage) {
		return new Allocation(type);
	}

	public static Allocation createSized(RenderScript rs, Element e, int count, int usage) {
		return new Allocation(new Type.Builder(rs, e).setX(count).create());
	}

	public Type getType() {
		return mType;
	}

	/**
	 * Writes count cells from cell off on, taken from the start of src. A source smaller than
	 * that throws, as on the device.
	 */
	private void copyIn(int off, int count, ByteBuffer src) {
		int size = mType.getElement().getBytesSize();
		if (src.capacity() < count * size) {
			throw new RSIllegalArgumentException("Array too small for allocation type.");
		}
		mData.put(off * size, src, 0, count * size);
	}

	private static ByteBuffer bytesOf(int len) {
		return ByteBuffer.allocate(len).order(ByteOrder.LITTLE_ENDIAN);
	}

	public void copyFrom(int[] d) {
		ByteBuffer b = bytesOf(d.length * 4);
		b.asIntBuffer().put(d);
		copyIn(0, mType.getCount(), b);
	}

	public void copyFrom(float[] d) {
		ByteBuffer b = bytesOf(d.length * 4);
		b.asFloatBuffer().put(d);
		copyIn(0, mType.getCount(), b);
	}

	public void copyFromUnchecked(byte[] d) {
		copy1DRangeFromUnchecked(0, mType.getCount(), d);
	}

	public void copy1DRangeFromUnchecked(int off, int count, byte[] d) {
		copyIn(off, count, ByteBuffer.wrap(d));
	}

	public void copyTo(byte[] d) {
		mData.get(0, d, 0, mData.capacity());
	}

	public void copyTo(int[] d) {
		mData.asIntBuffer().get(d, 0, mData.capacity() / 4);
	}

	public void copyTo(float[] d) {
		mData.asFloatBuffer().get(d, 0, mData.capacity() / 4);
	}

	/** Writes the packed cells from cell xoff on. */
	public void setFromFieldPacker(int xoff, FieldPacker fp) {
		byte[] data = fp.getData();
		mData.put(xoff * mType.getElement().getBytesSize(), data, 0, data.length);
	}

	/** Writes one field (struct component) of cell xoff. */
	public void setFromFieldPacker(int xoff, int component_number, FieldPacker fp) {
		Element e = mType.getElement();
		byte[] data = fp.getData();
		mData.put(xoff * e.getBytesSize() + e.getOffset(component_number), data, 0, data.length);
	}
}

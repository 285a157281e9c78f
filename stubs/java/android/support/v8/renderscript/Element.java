// Stand-in for the RenderScript support library and its device runtime (no registry serves it).
package android.support.v8.renderscript;

import java.util.ArrayList;
import java.util.List;

/**
 * The type of one cell of an allocation: its size in bytes, and for a struct the byte offset of
 * each field. Elements of the same description match, as the device keeps one element for each.
 */
public class Element {
	private final String mName;
	private final int mSize;
	private final int[] mOffsets;

	private Element(String name, int size, int[] offsets) {
		mName = name;
		mSize = size;
		mOffsets = offsets;
	}

	public static Element U8(RenderScript rs) { return new Element("U8", 1, null); }
	public static Element U8_4(RenderScript rs) { return new Element("U8_4", 4, null); }
	public static Element U16(RenderScript rs) { return new Element("U16", 2, null); }
	public static Element U32(RenderScript rs) { return new Element("U32", 4, null); }
	public static Element I32(RenderScript rs) { return new Element("I32", 4, null); }
	public static Element F32(RenderScript rs) { return new Element("F32", 4, null); }
	public static Element F32_2(RenderScript rs) { return new Element("F32_2", 8, null); }
	public static Element F32_4(RenderScript rs) { return new Element("F32_4", 16, null); }
	// A script's allocation handle, 32 bits wide.
	public static Element ALLOCATION(RenderScript rs) { return new Element("ALLOCATION", 4, null); }

	public int getBytesSize() {
		return mSize;
	}

	int getOffset(int component) {
		return mOffsets[component];
	}

	public boolean isCompatible(Element e) {
		return mName.equals(e.mName);
	}

	/** Builds a struct element: its fields in order, unpadded, its size their summed sizes. */
	public static class Builder {
		private final StringBuilder mName = new StringBuilder("{");
		private final List<Integer> mOffsets = new ArrayList<Integer>();
		private int mSize;

		public Builder(RenderScript rs) {
		}

		public Builder add(Element element, String name) {
			mName.append(element.mName).append(' ').append(name).append(';');
			mOffsets.add(mSize);
			mSize += element.mSize;
			return this;
		}

		public Element create() {
			int[] offsets = new int[mOffsets.size()];
			for (int i = 0; i < offsets.length; i++) offsets[i] = mOffsets.get(i);
			return new Element(mName + "}", mSize, offsets);
		}
	}
}

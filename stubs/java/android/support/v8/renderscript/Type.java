// Stand-in for the RenderScript support library and its device runtime (no registry serves it).
package android.support.v8.renderscript;

/**
 * The shape of an allocation: its element and X and Y sizes (0 for an unused dimension). No Z,
 * faces or mipmaps are ever set here.
 */
public class Type {
	private final Element mElement;
	private final int mX;
	private final int mY;

	private Type(Element e, int x, int y) {
		mElement = e;
		mX = x;
		mY = y;
	}

	public Element getElement() {
		return mElement;
	}

	public int getX() {
		return mX;
	}

	public int getY() {
		return mY;
	}

	public int getZ() {
		return 0;
	}

	public boolean hasFaces() {
		return false;
	}

	public boolean hasMipmaps() {
		return false;
	}

	/** The number of cells, e.g. 1280 x 720 = 921600. */
	public int getCount() {
		return mX * Math.max(mY, 1);
	}

	public static class Builder {
		private final Element mElement;
		private int mX;
		private int mY;

		public Builder(RenderScript rs, Element e) {
			mElement = e;
		}

		public Builder setX(int value) {
			mX = value;
			return this;
		}

		public Builder setY(int value) {
			mY = value;
			return this;
		}

		public Type create() {
			return new Type(mElement, mX, mY);
		}
	}
}

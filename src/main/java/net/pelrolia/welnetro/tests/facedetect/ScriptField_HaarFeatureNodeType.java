/*
 * Java mirror of an array of 16-byte script structs, each holding three floats and one int, kept
 * in step with a RenderScript allocation. Values live in three places: an Item array, a packed
 * FieldPacker covering the whole array, and the allocation itself. Setters update the first two
 * and, when copyNow is true, also upload that one element or field. copyAll packs every Item into
 * the buffer and uploads it in a single call, so setters called with copyNow false and then
 * copyAll batch the writes. Getters read only the Java Items, never the allocation.
 */
package net.pelrolia.welnetro.tests.facedetect;

import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.FieldPacker;
import android.support.v8.renderscript.RSIllegalArgumentException;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.Script;
import android.support.v8.renderscript.Type;

import java.lang.ref.WeakReference;

public class ScriptField_HaarFeatureNodeType extends Script.FieldBase {
    static public class Item {
        /**
         * Three floats and one int at 4 bytes each make 16 bytes; the byte offsets 0, 4, 8 and 12
         * used by the field setters follow from this layout.
         */
        public static final int sizeof = 16;

    float threshold;
    float leftValue;
    float rightValue;
    int rectCount;

    Item() {
    }

    }

    private static WeakReference<Element> mElementCache = new WeakReference<Element>(null);
    private Item mItemArray[];
    private FieldPacker mIOBuffer;

    /**
     * The field order here fixes the byte layout; copyToArrayLocal and the setters' offsets and
     * field indices 0 to 3 depend on it, so reordering means changing all of them.
     */
    public static Element createElement(RenderScript rs) {
        Element.Builder eb = new Element.Builder(rs);
        eb.add(Element.F32(rs), "threshold");
        eb.add(Element.F32(rs), "leftValue");
        eb.add(Element.F32(rs), "rightValue");
        eb.add(Element.I32(rs), "rectCount");
        return eb.create();
    }

    /**
     * Used only by the create* factories; it leaves mAllocation unset so each factory can build it
     * with its own type.
     */
    private ScriptField_HaarFeatureNodeType(RenderScript rs) {
        super();
        mItemArray = null;
        mIOBuffer = null;
        mElement = createElement(rs);
    }

    /**
     * init from Script.FieldBase creates an allocation of count elements of this struct.
     */
    public ScriptField_HaarFeatureNodeType(RenderScript rs, int count) {
        super();
        mItemArray = null;
        mIOBuffer = null;
        mElement = createElement(rs);
        init(rs, count);
    }

    public ScriptField_HaarFeatureNodeType(RenderScript rs, int count, int usages) {
        super();
        mItemArray = null;
        mIOBuffer = null;
        mElement = createElement(rs);
        init(rs, count, usages);
    }

    /**
     * For example, dimX 100 gives a 100-element allocation holding 1600 bytes of struct data.
     */
    public static ScriptField_HaarFeatureNodeType create1D(RenderScript rs, int dimX, int usages) {
        ScriptField_HaarFeatureNodeType obj = new ScriptField_HaarFeatureNodeType(rs);
        obj.mAllocation = Allocation.createSized(rs, obj.mElement, dimX, usages);
        return obj;
    }

    public static ScriptField_HaarFeatureNodeType create1D(RenderScript rs, int dimX) {
        return create1D(rs, dimX, Allocation.USAGE_SCRIPT);
    }

    public static ScriptField_HaarFeatureNodeType create2D(RenderScript rs, int dimX, int dimY) {
        return create2D(rs, dimX, dimY, Allocation.USAGE_SCRIPT);
    }

    public static ScriptField_HaarFeatureNodeType create2D(RenderScript rs, int dimX, int dimY, int usages) {
        ScriptField_HaarFeatureNodeType obj = new ScriptField_HaarFeatureNodeType(rs);
        Type.Builder b = new Type.Builder(rs, obj.mElement);
        b.setX(dimX);
        b.setY(dimY);
        Type t = b.create();
        obj.mAllocation = Allocation.createTyped(rs, t, usages);
        return obj;
    }

    public static Type.Builder createTypeBuilder(RenderScript rs) {
        Element e = createElement(rs);
        return new Type.Builder(rs, e);
    }

    /**
     * The built type's element must be compatible with this instance's element (as that of
     * createTypeBuilder is). Any other element is rejected with RSIllegalArgumentException.
     */
    public static ScriptField_HaarFeatureNodeType createCustom(RenderScript rs, Type.Builder tb, int usages) {
        ScriptField_HaarFeatureNodeType obj = new ScriptField_HaarFeatureNodeType(rs);
        Type t = tb.create();
        if (!t.getElement().isCompatible(obj.mElement)) {
            throw new RSIllegalArgumentException("Type.Builder did not match expected element type.");
        }
        obj.mAllocation = Allocation.createTyped(rs, t, usages);
        return obj;
    }

    /**
     * Writes one Item at the packer's current position in field order; the caller positions the
     * packer first.
     */
    private void copyToArrayLocal(Item i, FieldPacker fp) {
        fp.addF32(i.threshold);
        fp.addF32(i.leftValue);
        fp.addF32(i.rightValue);
        fp.addI32(i.rectCount);
    }

    /**
     * Creates the whole-array buffer on first use at 16 bytes per X element, then moves to the
     * item's slot; for example, index 2 starts at byte 32.
     */
    private void copyToArray(Item i, int index) {
        if (mIOBuffer == null) {
            mIOBuffer = new FieldPacker(Item.sizeof * this.getType().getX());
        }
        mIOBuffer.reset((int)(index * Item.sizeof));
        copyToArrayLocal(i, mIOBuffer);
    }

    /**
     * Stores the reference, not a copy, so later changes to i show up in get but reach the
     * allocation only on another upload. With copyNow, the item is packed into the shared buffer
     * and also into a fresh 16-byte packer uploaded to that one index.
     */
    public synchronized void set(Item i, int index, boolean copyNow) {
        if (mItemArray == null) {
            mItemArray = new Item[this.getType().getX()];
        }
        mItemArray[index] = i;
        if (copyNow) {
            copyToArray(i, index);
            FieldPacker fp = new FieldPacker(Item.sizeof);
            copyToArrayLocal(i, fp);
            mAllocation.setFromFieldPacker(index, fp);
        }
    }

    /**
     * Returns the stored Item, or null if nothing was ever set; no data is read from the
     * allocation.
     */
    public synchronized Item get(int index) {
        if (mItemArray == null) return null;
        return mItemArray[index];
    }

    /**
     * Creates the buffer, Item array and Item on demand, so a single field can be set first. With
     * copyNow, the float goes to byte index*16 of the buffer and to field 0 of that element; for
     * example, index 3 writes buffer byte 48.
     */
    public synchronized void set_threshold(int index, float v, boolean copyNow) {
        if (mIOBuffer == null) {
            mIOBuffer = new FieldPacker(Item.sizeof * this.getType().getX());
        }
        if (mItemArray == null) {
            mItemArray = new Item[this.getType().getX()];
        }
        if (mItemArray[index] == null) {
            mItemArray[index] = new Item();
        }
        mItemArray[index].threshold = v;
        if (copyNow) {
            mIOBuffer.reset(index * Item.sizeof + 0);
            mIOBuffer.addF32(v);
            FieldPacker fp = new FieldPacker(4);
            fp.addF32(v);
            mAllocation.setFromFieldPacker(index, 0, fp);
        }
    }

    /**
     * Same as set_threshold for field 1 at byte offset 4; for example, index 3 writes buffer byte
     * 52.
     */
    public synchronized void set_leftValue(int index, float v, boolean copyNow) {
        if (mIOBuffer == null) {
            mIOBuffer = new FieldPacker(Item.sizeof * this.getType().getX());
        }
        if (mItemArray == null) {
            mItemArray = new Item[this.getType().getX()];
        }
        if (mItemArray[index] == null) {
            mItemArray[index] = new Item();
        }
        mItemArray[index].leftValue = v;
        if (copyNow) {
            mIOBuffer.reset(index * Item.sizeof + 4);
            mIOBuffer.addF32(v);
            FieldPacker fp = new FieldPacker(4);
            fp.addF32(v);
            mAllocation.setFromFieldPacker(index, 1, fp);
        }
    }

    /**
     * Same pattern for field 2 at byte offset 8.
     */
    public synchronized void set_rightValue(int index, float v, boolean copyNow) {
        if (mIOBuffer == null) {
            mIOBuffer = new FieldPacker(Item.sizeof * this.getType().getX());
        }
        if (mItemArray == null) {
            mItemArray = new Item[this.getType().getX()];
        }
        if (mItemArray[index] == null) {
            mItemArray[index] = new Item();
        }
        mItemArray[index].rightValue = v;
        if (copyNow) {
            mIOBuffer.reset(index * Item.sizeof + 8);
            mIOBuffer.addF32(v);
            FieldPacker fp = new FieldPacker(4);
            fp.addF32(v);
            mAllocation.setFromFieldPacker(index, 2, fp);
        }
    }

    /**
     * Same pattern for field 3 at byte offset 12, packed as I32.
     */
    public synchronized void set_rectCount(int index, int v, boolean copyNow) {
        if (mIOBuffer == null) {
            mIOBuffer = new FieldPacker(Item.sizeof * this.getType().getX());
        }
        if (mItemArray == null) {
            mItemArray = new Item[this.getType().getX()];
        }
        if (mItemArray[index] == null) {
            mItemArray[index] = new Item();
        }
        mItemArray[index].rectCount = v;
        if (copyNow) {
            mIOBuffer.reset(index * Item.sizeof + 12);
            mIOBuffer.addI32(v);
            FieldPacker fp = new FieldPacker(4);
            fp.addI32(v);
            mAllocation.setFromFieldPacker(index, 3, fp);
        }
    }

    /**
     * Returns 0 while no Item array exists; once it exists, the slot at index must hold an Item,
     * or the read dereferences null.
     */
    public synchronized float get_threshold(int index) {
        if (mItemArray == null) return 0;
        return mItemArray[index].threshold;
    }

    public synchronized float get_leftValue(int index) {
        if (mItemArray == null) return 0;
        return mItemArray[index].leftValue;
    }

    public synchronized float get_rightValue(int index) {
        if (mItemArray == null) return 0;
        return mItemArray[index].rightValue;
    }

    public synchronized int get_rectCount(int index) {
        if (mItemArray == null) return 0;
        return mItemArray[index].rectCount;
    }


    /**
     * The Item array must exist and every slot in it must hold an Item; each one is packed at
     * index*16, and the whole buffer is then uploaded starting at element 0.
     */
    public synchronized void copyAll() {
        for (int ct = 0; ct < mItemArray.length; ct++) copyToArray(mItemArray[ct], ct);
        mAllocation.setFromFieldPacker(0, mIOBuffer);
    }
}

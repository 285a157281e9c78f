/*
 * Keeps a Java-side copy of an array of camera records (one position and four corner directions,
 * each four floats) and mirrors it into a RenderScript allocation of matching elements.
 * createElement defines the layout, and the constructors and factory methods attach the
 * allocation. The setters store values in a lazily created item array and, when asked, pack them
 * into a staging buffer and push them to the allocation at once. copyAll instead repacks every
 * item and uploads the whole buffer in one call. The item array and staging buffer are sized from
 * the allocation's X dimension, so the allocation must exist before any setter runs.
 */
package net.pelrolia.welnetro.tests.raytrace;

import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.FieldPacker;
import android.support.v8.renderscript.Float4;
import android.support.v8.renderscript.RSIllegalArgumentException;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.Script;
import android.support.v8.renderscript.Type;

import java.lang.ref.WeakReference;

public class ScriptField_s_RSCamera extends Script.FieldBase {
    /**
     * One element held on the Java side; its field order and sizes match createElement and
     * copyToArrayLocal.
     */
    static public class Item {
        Float4 pos;
        Float4 dirTL;
        Float4 dirTR;
        Float4 dirBL;
        Float4 dirBR;

        /**
         * Packed size of one element: five vectors of four 4-byte floats, 5 × 16 = 80 bytes. The
         * setters' byte offsets follow from it: pos 0, dirTL 16, dirTR 32, dirBL 48, dirBR 64.
         */
        static public final int sizeof = 4*4 + 4*4 + 4*4 + 4*4 + 4*4;
        /**
         * Every vector starts as a new Float4, so an item created by a single-field setter can
         * still be packed whole.
         */
        Item(){
            pos = new Float4();
            dirTL = new Float4();
            dirTR = new Float4();
            dirBL = new Float4();
            dirBR = new Float4();
        }

    }
    /**
     * Java-side values indexed by element, created on the first set call; get returns null until
     * then.
     */
    private Item mItemArray[] = null;
    /**
     * Staging buffer for the whole allocation, getX() × 80 bytes; items are written at their own
     * offsets and copyAll uploads it in one piece.
     */
    private FieldPacker mIOBuffer = null;
    private static WeakReference<Element> mElementCache = new WeakReference<Element>(null);
    /**
     * The names and order here must match copyToArrayLocal, which packs in this order, and the
     * setters, which address components by position 0 to 4.
     */
    static public Element createElement(RenderScript rs) {
        Element.Builder b;
        Element e;
        b = new Element.Builder(rs);
        b.add(Element.F32_4(rs), "pos");
        b.add(Element.F32_4(rs), "dirTL");
        b.add(Element.F32_4(rs), "dirTR");
        b.add(Element.F32_4(rs), "dirBL");
        b.add(Element.F32_4(rs), "dirBR");
        e = b.create();
        return e;
    }
    /**
     * Sets only the element and leaves the allocation for the factory method that calls it to
     * attach.
     */
    private ScriptField_s_RSCamera(RenderScript rs) {
        super();
        Element e = ScriptField_s_RSCamera.createElement(rs);
        mElement = e;

    }
    /**
     * After the element is built, the base class's init receives the count and usage flags.
     */
    public ScriptField_s_RSCamera(RenderScript rs, int count) {
        super();
        Element e = ScriptField_s_RSCamera.createElement(rs);
        mElement = e;
        init(rs, count);
    }
    public ScriptField_s_RSCamera(RenderScript rs, int count, int usages) {
        super();
        Element e = ScriptField_s_RSCamera.createElement(rs);
        mElement = e;
        init(rs, count, usages);
    }
    /**
     * Creates a one-dimensional allocation of dimX elements with the given usage flags.
     */
    static public ScriptField_s_RSCamera create1D(RenderScript rs, int dimX, int usages) {
        ScriptField_s_RSCamera db = new ScriptField_s_RSCamera(rs);
        db.mAllocation = Allocation.createSized(rs, db.mElement, dimX, usages);
        return db;
    }
    static public ScriptField_s_RSCamera create1D(RenderScript rs, int dimX) {
        return create1D(rs, dimX, 1);
    }
    static public ScriptField_s_RSCamera create2D(RenderScript rs, int dimX, int dimY) {
        return create2D(rs, dimX, dimY, 1);
    }
    /**
     * Creates a two-dimensional allocation; the item array and staging buffer are still sized from
     * the X dimension alone.
     */
    static public ScriptField_s_RSCamera create2D(RenderScript rs, int dimX, int dimY, int usages) {
        ScriptField_s_RSCamera db = new ScriptField_s_RSCamera(rs);
        Type.Builder b = new Type.Builder(rs, db.mElement);
        b.setX(dimX);
        b.setY(dimY);
        Type t = b.create();
        db.mAllocation = Allocation.createTyped(rs, t, usages);
        return db;
    }
    /**
     * Returns a builder that already carries this element, so a caller can set dimensions and then
     * pass it to createCustom.
     */
    static public Type.Builder createTypeBuilder(RenderScript rs) {
        Element e = ScriptField_s_RSCamera.createElement(rs);
        return new Type.Builder(rs, e);
    }
    static public ScriptField_s_RSCamera createCustom(RenderScript rs, Type.Builder tb, int usages) {
        ScriptField_s_RSCamera db = new ScriptField_s_RSCamera(rs);
        Type t = tb.create();
        // The built type's element must be compatible with this field's element. Otherwise this
        // throws before any allocation is made.
        if (!t.getElement().isCompatible(db.mElement)) {
            throw new RSIllegalArgumentException("Type.Builder did not match expected element type.");
        }
        db.mAllocation = Allocation.createTyped(rs, t, usages);
        return db;
    }
    /**
     * Appends the five vectors at fp's current position in element order, 80 bytes in all.
     */
    private void copyToArrayLocal(Item i, FieldPacker fp) {
        fp.addF32(i.pos);
        fp.addF32(i.dirTL);
        fp.addF32(i.dirTR);
        fp.addF32(i.dirBL);
        fp.addF32(i.dirBR);
    }
    /**
     * Moves the staging buffer to the start of the element before packing it, e.g. index 2 starts
     * at 2 × 80 = byte 160.
     */
    private void copyToArray(Item i, int index) {
        if (mIOBuffer == null) {
            mIOBuffer = new FieldPacker(getType().getX() * Item.sizeof);
        }
        mIOBuffer.reset(index * Item.sizeof);
        copyToArrayLocal(i, mIOBuffer);
    }
    /**
     * Stores the caller's item itself, not a copy. With copyNow it also updates the staging buffer
     * and uploads only this element through a separate 80-byte packer, leaving the other elements
     * unchanged.
     */
    public synchronized void set(Item i, int index, boolean copyNow) {
        if (mItemArray == null) {
            mItemArray = new Item[getType().getX()];
        }
        mItemArray[index] = i;
        if (copyNow) {
            copyToArray(i, index);
            FieldPacker fp = new FieldPacker(Item.sizeof);
            copyToArrayLocal(i, fp);
            mAllocation.setFromFieldPacker(index, fp);
        }
    }
    public synchronized Item get(int index) {
        if (mItemArray == null) return null;
        return mItemArray[index];
    }
    /**
     * Replaces one vector, creating a zero-filled item first if the slot is empty. With copyNow
     * the value goes to staging offset index × 80 + 0 and is uploaded as component 0 of that
     * element alone.
     */
    public synchronized void set_pos(int index, Float4 v, boolean copyNow) {
        if (mIOBuffer == null) {
            mIOBuffer = new FieldPacker(getType().getX() * Item.sizeof);
        }
        if (mItemArray == null) {
            mItemArray = new Item[getType().getX()];
        }
        if (mItemArray[index] == null) {
            mItemArray[index] = new Item();
        }
        mItemArray[index].pos = v;
        if (copyNow) {
            mIOBuffer.reset(index * Item.sizeof + 0);
            mIOBuffer.addF32(v);
            FieldPacker fp = new FieldPacker(16);
            fp.addF32(v);
            mAllocation.setFromFieldPacker(index, 0, fp);
        }
    }
    /**
     * Same steps as set_pos, for component 1 at byte offset 16; e.g. index 3 writes staging bytes
     * 256 to 271.
     */
    public synchronized void set_dirTL(int index, Float4 v, boolean copyNow) {
        if (mIOBuffer == null) {
            mIOBuffer = new FieldPacker(getType().getX() * Item.sizeof);
        }
        if (mItemArray == null) {
            mItemArray = new Item[getType().getX()];
        }
        if (mItemArray[index] == null) {
            mItemArray[index] = new Item();
        }
        mItemArray[index].dirTL = v;
        if (copyNow) {
            mIOBuffer.reset(index * Item.sizeof + 16);
            mIOBuffer.addF32(v);
            FieldPacker fp = new FieldPacker(16);
            fp.addF32(v);
            mAllocation.setFromFieldPacker(index, 1, fp);
        }
    }
    /**
     * Component 2, at byte offset 32 within the element.
     */
    public synchronized void set_dirTR(int index, Float4 v, boolean copyNow) {
        if (mIOBuffer == null) {
            mIOBuffer = new FieldPacker(getType().getX() * Item.sizeof);
        }
        if (mItemArray == null) {
            mItemArray = new Item[getType().getX()];
        }
        if (mItemArray[index] == null) {
            mItemArray[index] = new Item();
        }
        mItemArray[index].dirTR = v;
        if (copyNow) {
            mIOBuffer.reset(index * Item.sizeof + 32);
            mIOBuffer.addF32(v);
            FieldPacker fp = new FieldPacker(16);
            fp.addF32(v);
            mAllocation.setFromFieldPacker(index, 2, fp);
        }
    }
    /**
     * Component 3, at byte offset 48 within the element.
     */
    public synchronized void set_dirBL(int index, Float4 v, boolean copyNow) {
        if (mIOBuffer == null) {
            mIOBuffer = new FieldPacker(getType().getX() * Item.sizeof);
        }
        if (mItemArray == null) {
            mItemArray = new Item[getType().getX()];
        }
        if (mItemArray[index] == null) {
            mItemArray[index] = new Item();
        }
        mItemArray[index].dirBL = v;
        if (copyNow) {
            mIOBuffer.reset(index * Item.sizeof + 48);
            mIOBuffer.addF32(v);
            FieldPacker fp = new FieldPacker(16);
            fp.addF32(v);
            mAllocation.setFromFieldPacker(index, 3, fp);
        }
    }
    /**
     * Component 4, at byte offset 64, the last 16 bytes of the element.
     */
    public synchronized void set_dirBR(int index, Float4 v, boolean copyNow) {
        if (mIOBuffer == null) {
            mIOBuffer = new FieldPacker(getType().getX() * Item.sizeof);
        }
        if (mItemArray == null) {
            mItemArray = new Item[getType().getX()];
        }
        if (mItemArray[index] == null) {
            mItemArray[index] = new Item();
        }
        mItemArray[index].dirBR = v;
        if (copyNow) {
            mIOBuffer.reset(index * Item.sizeof + 64);
            mIOBuffer.addF32(v);
            FieldPacker fp = new FieldPacker(16);
            fp.addF32(v);
            mAllocation.setFromFieldPacker(index, 4, fp);
        }
    }
    /**
     * Returns the stored reference itself, or null while no set call has created the item array.
     */
    public synchronized Float4 get_pos(int index) {
        return mItemArray == null ? null : mItemArray[index].pos;
    }
    public synchronized Float4 get_dirTL(int index) {
        return mItemArray == null ? null : mItemArray[index].dirTL;
    }
    public synchronized Float4 get_dirTR(int index) {
        return mItemArray == null ? null : mItemArray[index].dirTR;
    }
    public synchronized Float4 get_dirBL(int index) {
        return mItemArray == null ? null : mItemArray[index].dirBL;
    }
    public synchronized Float4 get_dirBR(int index) {
        return mItemArray == null ? null : mItemArray[index].dirBR;
    }
    /**
     * Packs every slot into the staging buffer at its own offset, then uploads the whole buffer
     * from element 0. Every slot must hold an item, since each one is packed.
     */
    public synchronized void copyAll() {
        for (int ct=0; ct < mItemArray.length; ct++)
            copyToArray(mItemArray[ct], ct);
        mAllocation.setFromFieldPacker(0, mIOBuffer);
    }
}

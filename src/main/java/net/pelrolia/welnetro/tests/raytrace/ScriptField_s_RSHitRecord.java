/*
 * Keeps a Java-side copy of an array of small records (one 32-bit int followed by three floats)
 * and mirrors it into a RenderScript allocation built from the matching element. Constructors and
 * factory methods attach the allocation. The setters write into a lazily created item array and
 * can push a whole element or a single field at once. copyAll packs every item into a staging
 * buffer and uploads it together. The item array and buffer are both sized from the allocation's X
 * dimension, so they exist only after the allocation does.
 */
package net.pelrolia.welnetro.tests.raytrace;

import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.FieldPacker;
import android.support.v8.renderscript.RSIllegalArgumentException;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.Script;
import android.support.v8.renderscript.Type;

import java.lang.ref.WeakReference;

public class ScriptField_s_RSHitRecord extends Script.FieldBase {
    /**
     * One element held in Java; the field order matches createElement and copyToArrayLocal.
     */
    static public class Item {
        int triId;
        float tHit;
        float b1;
        float b2;

        /**
         * Four 4-byte fields give 16 bytes per element, so triId sits at offset 0, tHit at 4, b1
         * at 8 and b2 at 12.
         */
        static public final int sizeof = 4 + 4 + 4 + 4;
        /**
         * Fields keep Java's default of zero, so an item created by a single-field setter packs
         * zeros for the others.
         */
        Item(){
        }

    }
    /**
     * Created on the first set call; until then get returns null and the field getters return 0.
     */
    private Item mItemArray[] = null;
    /**
     * Staging buffer of getX() × 16 bytes covering every element, written per item and uploaded
     * whole by copyAll.
     */
    private FieldPacker mIOBuffer = null;
    private static WeakReference<Element> mElementCache = new WeakReference<Element>(null);
    /**
     * The first component is a signed 32-bit int and the rest are 32-bit floats; the setters use
     * this order as component numbers 0 to 3.
     */
    static public Element createElement(RenderScript rs) {
        Element.Builder b;
        Element e;
        b = new Element.Builder(rs);
        b.add(Element.I32(rs), "triId");
        b.add(Element.F32(rs), "tHit");
        b.add(Element.F32(rs), "b1");
        b.add(Element.F32(rs), "b2");
        e = b.create();
        return e;
    }
    /**
     * Sets the element only; the factory method that calls it sets the allocation.
     */
    private ScriptField_s_RSHitRecord(RenderScript rs) {
        super();
        Element e = ScriptField_s_RSHitRecord.createElement(rs);
        mElement = e;

    }
    public ScriptField_s_RSHitRecord(RenderScript rs, int count) {
        super();
        Element e = ScriptField_s_RSHitRecord.createElement(rs);
        mElement = e;
        init(rs, count);
    }
    public ScriptField_s_RSHitRecord(RenderScript rs, int count, int usages) {
        super();
        Element e = ScriptField_s_RSHitRecord.createElement(rs);
        mElement = e;
        init(rs, count, usages);
    }
    /**
     * One-dimensional allocation of dimX elements with the given usage flags.
     */
    static public ScriptField_s_RSHitRecord create1D(RenderScript rs, int dimX, int usages) {
        ScriptField_s_RSHitRecord db = new ScriptField_s_RSHitRecord(rs);
        db.mAllocation = Allocation.createSized(rs, db.mElement, dimX, usages);
        return db;
    }
    static public ScriptField_s_RSHitRecord create1D(RenderScript rs, int dimX) {
        return create1D(rs, dimX, 1);
    }
    static public ScriptField_s_RSHitRecord create2D(RenderScript rs, int dimX, int dimY) {
        return create2D(rs, dimX, dimY, 1);
    }
    /**
     * Two-dimensional allocation; the Java-side array and buffer still have only getX() entries.
     */
    static public ScriptField_s_RSHitRecord create2D(RenderScript rs, int dimX, int dimY, int usages) {
        ScriptField_s_RSHitRecord db = new ScriptField_s_RSHitRecord(rs);
        Type.Builder b = new Type.Builder(rs, db.mElement);
        b.setX(dimX);
        b.setY(dimY);
        Type t = b.create();
        db.mAllocation = Allocation.createTyped(rs, t, usages);
        return db;
    }
    /**
     * Returns a builder already holding this element, to be passed to createCustom.
     */
    static public Type.Builder createTypeBuilder(RenderScript rs) {
        Element e = ScriptField_s_RSHitRecord.createElement(rs);
        return new Type.Builder(rs, e);
    }
    static public ScriptField_s_RSHitRecord createCustom(RenderScript rs, Type.Builder tb, int usages) {
        ScriptField_s_RSHitRecord db = new ScriptField_s_RSHitRecord(rs);
        Type t = tb.create();
        // Throws unless the built type's element is compatible with this field's element, before
        // any allocation is made.
        if (!t.getElement().isCompatible(db.mElement)) {
            throw new RSIllegalArgumentException("Type.Builder did not match expected element type.");
        }
        db.mAllocation = Allocation.createTyped(rs, t, usages);
        return db;
    }
    /**
     * Writes the int with addI32 and the three floats with addF32, 16 bytes in all, in element
     * order.
     */
    private void copyToArrayLocal(Item i, FieldPacker fp) {
        fp.addI32(i.triId);
        fp.addF32(i.tHit);
        fp.addF32(i.b1);
        fp.addF32(i.b2);
    }
    /**
     * Seeks to the element's start before packing; e.g. index 5 starts at 5 × 16 = byte 80.
     */
    private void copyToArray(Item i, int index) {
        if (mIOBuffer == null) {
            mIOBuffer = new FieldPacker(getType().getX() * Item.sizeof);
        }
        mIOBuffer.reset(index * Item.sizeof);
        copyToArrayLocal(i, mIOBuffer);
    }
    /**
     * Stores the caller's item by reference. With copyNow it also updates the staging buffer and
     * uploads only this element through a separate 16-byte packer.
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
     * Sets the int field, creating a zeroed item first if the slot is empty. With copyNow it packs
     * 4 bytes at staging offset index × 16 and uploads them as component 0.
     */
    public synchronized void set_triId(int index, int v, boolean copyNow) {
        if (mIOBuffer == null) {
            mIOBuffer = new FieldPacker(getType().getX() * Item.sizeof);
        }
        if (mItemArray == null) {
            mItemArray = new Item[getType().getX()];
        }
        if (mItemArray[index] == null) {
            mItemArray[index] = new Item();
        }
        mItemArray[index].triId = v;
        if (copyNow) {
            mIOBuffer.reset(index * Item.sizeof + 0);
            mIOBuffer.addI32(v);
            FieldPacker fp = new FieldPacker(4);
            fp.addI32(v);
            mAllocation.setFromFieldPacker(index, 0, fp);
        }
    }
    /**
     * Float at offset 4, component 1; e.g. index 2 writes staging bytes 36 to 39.
     */
    public synchronized void set_tHit(int index, float v, boolean copyNow) {
        if (mIOBuffer == null) {
            mIOBuffer = new FieldPacker(getType().getX() * Item.sizeof);
        }
        if (mItemArray == null) {
            mItemArray = new Item[getType().getX()];
        }
        if (mItemArray[index] == null) {
            mItemArray[index] = new Item();
        }
        mItemArray[index].tHit = v;
        if (copyNow) {
            mIOBuffer.reset(index * Item.sizeof + 4);
            mIOBuffer.addF32(v);
            FieldPacker fp = new FieldPacker(4);
            fp.addF32(v);
            mAllocation.setFromFieldPacker(index, 1, fp);
        }
    }
    /**
     * Float at offset 8, component 2; e.g. index 5 writes staging bytes 88 to 91.
     */
    public synchronized void set_b1(int index, float v, boolean copyNow) {
        if (mIOBuffer == null) {
            mIOBuffer = new FieldPacker(getType().getX() * Item.sizeof);
        }
        if (mItemArray == null) {
            mItemArray = new Item[getType().getX()];
        }
        if (mItemArray[index] == null) {
            mItemArray[index] = new Item();
        }
        mItemArray[index].b1 = v;
        if (copyNow) {
            mIOBuffer.reset(index * Item.sizeof + 8);
            mIOBuffer.addF32(v);
            FieldPacker fp = new FieldPacker(4);
            fp.addF32(v);
            mAllocation.setFromFieldPacker(index, 2, fp);
        }
    }
    /**
     * Float at offset 12, component 3, the last 4 bytes of the element.
     */
    public synchronized void set_b2(int index, float v, boolean copyNow) {
        if (mIOBuffer == null) {
            mIOBuffer = new FieldPacker(getType().getX() * Item.sizeof);
        }
        if (mItemArray == null) {
            mItemArray = new Item[getType().getX()];
        }
        if (mItemArray[index] == null) {
            mItemArray[index] = new Item();
        }
        mItemArray[index].b2 = v;
        if (copyNow) {
            mIOBuffer.reset(index * Item.sizeof + 12);
            mIOBuffer.addF32(v);
            FieldPacker fp = new FieldPacker(4);
            fp.addF32(v);
            mAllocation.setFromFieldPacker(index, 3, fp);
        }
    }
    /**
     * Returns 0 while no item array exists, which can't be told apart from a stored 0.
     */
    public synchronized int get_triId(int index) {
        return mItemArray == null ? 0 : mItemArray[index].triId;
    }
    public synchronized float get_tHit(int index) {
        return mItemArray == null ? 0 : mItemArray[index].tHit;
    }
    public synchronized float get_b1(int index) {
        return mItemArray == null ? 0 : mItemArray[index].b1;
    }
    public synchronized float get_b2(int index) {
        return mItemArray == null ? 0 : mItemArray[index].b2;
    }
    /**
     * Packs every slot at index × 16, then uploads the whole buffer from element 0; every slot
     * must hold an item.
     */
    public synchronized void copyAll() {
        for (int ct=0; ct < mItemArray.length; ct++)
            copyToArray(mItemArray[ct], ct);
        mAllocation.setFromFieldPacker(0, mIOBuffer);
    }
}

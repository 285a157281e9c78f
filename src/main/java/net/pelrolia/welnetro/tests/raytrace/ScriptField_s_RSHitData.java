/*
 * Keeps a Java-side copy of an array of hit records (position, normal and color, each four floats)
 * and mirrors it into a RenderScript allocation whose element createElement defines. Factories and
 * constructors attach the allocation. The setters fill a lazily made item array and can push
 * single elements or single fields at once. copyAll packs all items into a shared staging buffer
 * and uploads it in one call. Both the array and the buffer take their length from the
 * allocation's X dimension.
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

public class ScriptField_s_RSHitData extends Script.FieldBase {
    /**
     * One element on the Java side; the field order here is the order of packing and of
     * components.
     */
    static public class Item {
        Float4 hitPosition;
        Float4 hitNormal;
        Float4 hitColor;

        /**
         * Three vectors of four 4-byte floats, 3 × 16 = 48 bytes, which puts hitPosition at offset
         * 0, hitNormal at 16 and hitColor at 32.
         */
        static public final int sizeof = 4*4 + 4*4 + 4*4;
        Item(){
            hitPosition = new Float4();
            hitNormal = new Float4();
            hitColor = new Float4();
        }

    }
    /**
     * Created on the first set call; get returns null until then.
     */
    private Item mItemArray[] = null;
    /**
     * Whole-allocation staging buffer of getX() × 48 bytes, uploaded as one piece by copyAll.
     */
    private FieldPacker mIOBuffer = null;
    private static WeakReference<Element> mElementCache = new WeakReference<Element>(null);
    /**
     * The order here must match copyToArrayLocal and the component numbers 0 to 2 used by the
     * setters.
     */
    static public Element createElement(RenderScript rs) {
        Element.Builder b;
        Element e;
        b = new Element.Builder(rs);
        b.add(Element.F32_4(rs), "hitPosition");
        b.add(Element.F32_4(rs), "hitNormal");
        b.add(Element.F32_4(rs), "hitColor");
        e = b.create();
        return e;
    }
    /**
     * Gives the object only its element; the calling factory assigns the allocation.
     */
    private ScriptField_s_RSHitData(RenderScript rs) {
        super();
        Element e = ScriptField_s_RSHitData.createElement(rs);
        mElement = e;

    }
    public ScriptField_s_RSHitData(RenderScript rs, int count) {
        super();
        Element e = ScriptField_s_RSHitData.createElement(rs);
        mElement = e;
        init(rs, count);
    }
    public ScriptField_s_RSHitData(RenderScript rs, int count, int usages) {
        super();
        Element e = ScriptField_s_RSHitData.createElement(rs);
        mElement = e;
        init(rs, count, usages);
    }
    /**
     * One-dimensional allocation of dimX elements with the given usage flags.
     */
    static public ScriptField_s_RSHitData create1D(RenderScript rs, int dimX, int usages) {
        ScriptField_s_RSHitData db = new ScriptField_s_RSHitData(rs);
        db.mAllocation = Allocation.createSized(rs, db.mElement, dimX, usages);
        return db;
    }
    static public ScriptField_s_RSHitData create1D(RenderScript rs, int dimX) {
        return create1D(rs, dimX, 1);
    }
    static public ScriptField_s_RSHitData create2D(RenderScript rs, int dimX, int dimY) {
        return create2D(rs, dimX, dimY, 1);
    }
    /**
     * Two-dimensional allocation; the Java-side array still covers only getX() entries.
     */
    static public ScriptField_s_RSHitData create2D(RenderScript rs, int dimX, int dimY, int usages) {
        ScriptField_s_RSHitData db = new ScriptField_s_RSHitData(rs);
        Type.Builder b = new Type.Builder(rs, db.mElement);
        b.setX(dimX);
        b.setY(dimY);
        Type t = b.create();
        db.mAllocation = Allocation.createTyped(rs, t, usages);
        return db;
    }
    /**
     * Builder preset with this element, meant for createCustom.
     */
    static public Type.Builder createTypeBuilder(RenderScript rs) {
        Element e = ScriptField_s_RSHitData.createElement(rs);
        return new Type.Builder(rs, e);
    }
    static public ScriptField_s_RSHitData createCustom(RenderScript rs, Type.Builder tb, int usages) {
        ScriptField_s_RSHitData db = new ScriptField_s_RSHitData(rs);
        Type t = tb.create();
        // Throws unless the type's element is compatible with this field's element.
        if (!t.getElement().isCompatible(db.mElement)) {
            throw new RSIllegalArgumentException("Type.Builder did not match expected element type.");
        }
        db.mAllocation = Allocation.createTyped(rs, t, usages);
        return db;
    }
    /**
     * Packs the three vectors at fp's current position, 48 bytes in all.
     */
    private void copyToArrayLocal(Item i, FieldPacker fp) {
        fp.addF32(i.hitPosition);
        fp.addF32(i.hitNormal);
        fp.addF32(i.hitColor);
    }
    /**
     * Seeks to the element's start before packing; e.g. index 4 starts at 4 × 48 = byte 192.
     */
    private void copyToArray(Item i, int index) {
        if (mIOBuffer == null) {
            mIOBuffer = new FieldPacker(getType().getX() * Item.sizeof);
        }
        mIOBuffer.reset(index * Item.sizeof);
        copyToArrayLocal(i, mIOBuffer);
    }
    /**
     * Keeps the caller's item by reference. With copyNow it updates the staging buffer and sends
     * only this element, through its own 48-byte packer.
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
     * Sets one vector, making a zero-filled item first if the slot is empty. With copyNow it
     * writes staging offset index × 48 + 0 and uploads component 0 of that element only.
     */
    public synchronized void set_hitPosition(int index, Float4 v, boolean copyNow) {
        if (mIOBuffer == null) {
            mIOBuffer = new FieldPacker(getType().getX() * Item.sizeof);
        }
        if (mItemArray == null) {
            mItemArray = new Item[getType().getX()];
        }
        if (mItemArray[index] == null) {
            mItemArray[index] = new Item();
        }
        mItemArray[index].hitPosition = v;
        if (copyNow) {
            mIOBuffer.reset(index * Item.sizeof + 0);
            mIOBuffer.addF32(v);
            FieldPacker fp = new FieldPacker(16);
            fp.addF32(v);
            mAllocation.setFromFieldPacker(index, 0, fp);
        }
    }
    /**
     * As set_hitPosition, but for component 1 at offset 16; index 1 writes staging bytes 64 to 79.
     */
    public synchronized void set_hitNormal(int index, Float4 v, boolean copyNow) {
        if (mIOBuffer == null) {
            mIOBuffer = new FieldPacker(getType().getX() * Item.sizeof);
        }
        if (mItemArray == null) {
            mItemArray = new Item[getType().getX()];
        }
        if (mItemArray[index] == null) {
            mItemArray[index] = new Item();
        }
        mItemArray[index].hitNormal = v;
        if (copyNow) {
            mIOBuffer.reset(index * Item.sizeof + 16);
            mIOBuffer.addF32(v);
            FieldPacker fp = new FieldPacker(16);
            fp.addF32(v);
            mAllocation.setFromFieldPacker(index, 1, fp);
        }
    }
    /**
     * Component 2 at offset 32; e.g. index 2 writes staging bytes 128 to 143.
     */
    public synchronized void set_hitColor(int index, Float4 v, boolean copyNow) {
        if (mIOBuffer == null) {
            mIOBuffer = new FieldPacker(getType().getX() * Item.sizeof);
        }
        if (mItemArray == null) {
            mItemArray = new Item[getType().getX()];
        }
        if (mItemArray[index] == null) {
            mItemArray[index] = new Item();
        }
        mItemArray[index].hitColor = v;
        if (copyNow) {
            mIOBuffer.reset(index * Item.sizeof + 32);
            mIOBuffer.addF32(v);
            FieldPacker fp = new FieldPacker(16);
            fp.addF32(v);
            mAllocation.setFromFieldPacker(index, 2, fp);
        }
    }
    /**
     * Returns the stored vector reference, or null while no item array exists.
     */
    public synchronized Float4 get_hitPosition(int index) {
        return mItemArray == null ? null : mItemArray[index].hitPosition;
    }
    public synchronized Float4 get_hitNormal(int index) {
        return mItemArray == null ? null : mItemArray[index].hitNormal;
    }
    public synchronized Float4 get_hitColor(int index) {
        return mItemArray == null ? null : mItemArray[index].hitColor;
    }
    /**
     * Repacks every slot at its offset, then uploads the buffer from element 0; every slot must
     * hold an item.
     */
    public synchronized void copyAll() {
        for (int ct=0; ct < mItemArray.length; ct++)
            copyToArray(mItemArray[ct], ct);
        mAllocation.setFromFieldPacker(0, mIOBuffer);
    }
}

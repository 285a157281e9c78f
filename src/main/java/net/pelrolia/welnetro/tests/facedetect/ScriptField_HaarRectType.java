/*
 * Keeps a script allocation of five-field window structs and two Java copies of it: an Item per
 * slot and a packed byte buffer laid out like the allocation. The only way to get an instance is
 * create1D, which builds the allocation with dimX elements of createElement's layout. Both Java
 * copies are created lazily by the first setter and sized from the allocation's X count. A setter
 * always updates the Item, and with copyNow also writes that one field into the packed buffer and
 * the allocation. copyAll repacks every Item and uploads the whole buffer.
 */
package net.pelrolia.welnetro.tests.facedetect;

import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.FieldPacker;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.Script;

/**
 * Java mirror of an array of script structs, one search window each: x, y, width, height and
 * scale, packed in that order.
 */
public class ScriptField_HaarRectType extends Script.FieldBase {
    /**
     * Its fields are package-private, so code outside this package sets them only through the set_
     * methods.
     */
    static public class Item {
        /**
         * Four 4-byte ints and one 4-byte float give 20 bytes, the fields at byte offsets 0, 4, 8,
         * 12 and 16.
         */
        public static final int sizeof = 20;

    /**
     * Declared in the same order as createElement adds the fields, which is the order the setters'
     * byte offsets and field numbers follow.
     */
    int x;
    int y;
    int width;
    int height;
    float scale;

    Item() {
    }

    }

    /**
     * Length is the allocation's X count; a slot stays null until a setter writes that index.
     */
    private Item mItemArray[];
    /**
     * Holds Item.sizeof bytes per element, for example 200 bytes for ten windows.
     */
    private FieldPacker mIOBuffer;

    /**
     * The order of the adds fixes the field numbers 0 to 4 that the setters pass to
     * setFromFieldPacker, so reordering them breaks every setter.
     */
    public static Element createElement(RenderScript rs) {
        Element.Builder eb = new Element.Builder(rs);
        eb.add(Element.I32(rs), "x");
        eb.add(Element.I32(rs), "y");
        eb.add(Element.I32(rs), "width");
        eb.add(Element.I32(rs), "height");
        eb.add(Element.F32(rs), "scale");
        return eb.create();
    }

    private ScriptField_HaarRectType(RenderScript rs) {
        super();
        mItemArray = null;
        mIOBuffer = null;
        // mAllocation is left unset here; create1D fills it.
        mElement = createElement(rs);
    }

    public static ScriptField_HaarRectType create1D(RenderScript rs, int dimX) {
        ScriptField_HaarRectType obj = new ScriptField_HaarRectType(rs);
        obj.mAllocation = Allocation.createSized(rs, obj.mElement, dimX, Allocation.USAGE_SCRIPT);
        return obj;
    }

    private void copyToArrayLocal(Item i, FieldPacker fp) {
        fp.addI32(i.x);
        fp.addI32(i.y);
        fp.addI32(i.width);
        fp.addI32(i.height);
        fp.addF32(i.scale);
    }

    private void copyToArray(Item i, int index) {
        if (mIOBuffer == null) {
            mIOBuffer = new FieldPacker(Item.sizeof * this.getType().getX());
        }
        // Moves the packer to the start of the element, so index 3 writes bytes 60 to 79.
        mIOBuffer.reset((int)(index * Item.sizeof));
        copyToArrayLocal(i, mIOBuffer);
    }

    public synchronized void set_x(int index, int v, boolean copyNow) {
        if (mIOBuffer == null) {
            mIOBuffer = new FieldPacker(Item.sizeof * this.getType().getX());
        }
        if (mItemArray == null) {
            mItemArray = new Item[this.getType().getX()];
        }
        if (mItemArray[index] == null) {
            mItemArray[index] = new Item();
        }
        // With copyNow false only this Java copy changes and the allocation keeps its old value
        // until copyAll.
        mItemArray[index].x = v;
        if (copyNow) {
            // Offset 0 within the element for x; the other setters use 4, 8, 12 and 16.
            mIOBuffer.reset(index * Item.sizeof + 0);
            mIOBuffer.addI32(v);
            FieldPacker fp = new FieldPacker(4);
            fp.addI32(v);
            // A fresh 4-byte packer sends only field 0 of element index, leaving the other fields
            // of the allocation as they are.
            mAllocation.setFromFieldPacker(index, 0, fp);
        }
    }

    public synchronized void set_y(int index, int v, boolean copyNow) {
        if (mIOBuffer == null) {
            mIOBuffer = new FieldPacker(Item.sizeof * this.getType().getX());
        }
        if (mItemArray == null) {
            mItemArray = new Item[this.getType().getX()];
        }
        if (mItemArray[index] == null) {
            mItemArray[index] = new Item();
        }
        mItemArray[index].y = v;
        if (copyNow) {
            mIOBuffer.reset(index * Item.sizeof + 4);
            mIOBuffer.addI32(v);
            FieldPacker fp = new FieldPacker(4);
            fp.addI32(v);
            mAllocation.setFromFieldPacker(index, 1, fp);
        }
    }

    public synchronized void set_width(int index, int v, boolean copyNow) {
        if (mIOBuffer == null) {
            mIOBuffer = new FieldPacker(Item.sizeof * this.getType().getX());
        }
        if (mItemArray == null) {
            mItemArray = new Item[this.getType().getX()];
        }
        if (mItemArray[index] == null) {
            mItemArray[index] = new Item();
        }
        mItemArray[index].width = v;
        if (copyNow) {
            mIOBuffer.reset(index * Item.sizeof + 8);
            mIOBuffer.addI32(v);
            FieldPacker fp = new FieldPacker(4);
            fp.addI32(v);
            mAllocation.setFromFieldPacker(index, 2, fp);
        }
    }

    public synchronized void set_height(int index, int v, boolean copyNow) {
        if (mIOBuffer == null) {
            mIOBuffer = new FieldPacker(Item.sizeof * this.getType().getX());
        }
        if (mItemArray == null) {
            mItemArray = new Item[this.getType().getX()];
        }
        if (mItemArray[index] == null) {
            mItemArray[index] = new Item();
        }
        mItemArray[index].height = v;
        if (copyNow) {
            mIOBuffer.reset(index * Item.sizeof + 12);
            mIOBuffer.addI32(v);
            FieldPacker fp = new FieldPacker(4);
            fp.addI32(v);
            mAllocation.setFromFieldPacker(index, 3, fp);
        }
    }

    public synchronized void set_scale(int index, float v, boolean copyNow) {
        if (mIOBuffer == null) {
            mIOBuffer = new FieldPacker(Item.sizeof * this.getType().getX());
        }
        if (mItemArray == null) {
            mItemArray = new Item[this.getType().getX()];
        }
        if (mItemArray[index] == null) {
            mItemArray[index] = new Item();
        }
        mItemArray[index].scale = v;
        if (copyNow) {
            mIOBuffer.reset(index * Item.sizeof + 16);
            mIOBuffer.addF32(v);
            FieldPacker fp = new FieldPacker(4);
            fp.addF32(v);
            mAllocation.setFromFieldPacker(index, 4, fp);
        }
    }

    /**
     * Every slot in mItemArray must hold an Item. The whole staging buffer is then uploaded
     * starting at element 0.
     */
    public synchronized void copyAll() {
        // A slot never written is null and fails in copyToArrayLocal; with no setter called at
        // all, mItemArray itself is null.
        for (int ct = 0; ct < mItemArray.length; ct++) copyToArray(mItemArray[ct], ct);
        // The buffer spans all X elements, so starting at element 0 rewrites the whole allocation.
        mAllocation.setFromFieldPacker(0, mIOBuffer);
    }
}

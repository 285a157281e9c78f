/*
 * Java binding for the RenderScript script in the raw resource named "yuvtorgba". It exposes six
 * script globals in slots 0 to 5: three allocations and three int strides. It also exposes one
 * root kernel that writes an allocation of four unsigned bytes per cell. Set all six globals, then
 * call forEach_root with the output. Each setter sends its value to the script and caches it;
 * getters return only that cache, not the value held by the script.
 */
package net.pelrolia.welnetro;

import android.content.res.Resources;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.FieldPacker;
import android.support.v8.renderscript.RSRuntimeException;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.Script;
import android.support.v8.renderscript.ScriptC;

public class ScriptC_yuvtorgba extends ScriptC {
    private static final String __rs_resource_name = "yuvtorgba";
    // Constructor
    public  ScriptC_yuvtorgba(RenderScript rs) {
        // Finds the resource by name among the package's raw resources; getIdentifier returns 0
        // when none exists.
        this(rs,
             rs.getApplicationContext().getResources(),
             rs.getApplicationContext().getResources().getIdentifier(
                 __rs_resource_name, "raw",
                 rs.getApplicationContext().getPackageName()));
    }

    public  ScriptC_yuvtorgba(RenderScript rs, Resources resources, int id) {
        super(rs, resources, id);
        // The elements are created once for this RenderScript context; forEach_root checks the
        // output against __U8_4.
        __ALLOCATION = Element.ALLOCATION(rs);
        __I32 = Element.I32(rs);
        __U8_4 = Element.U8_4(rs);
    }

    private Element __ALLOCATION;
    private Element __I32;
    private Element __U8_4;
    private FieldPacker __rs_fp_ALLOCATION;
    private FieldPacker __rs_fp_I32;
    private final static int mExportVarIdx_yChannel = 0;
    private Allocation mExportVar_yChannel;
    /**
     * Synchronized so that the value sent to the script and the cached copy come from the same
     * call when threads set it concurrently.
     */
    public synchronized void set_yChannel(Allocation v) {
        setVar(mExportVarIdx_yChannel, v);
        mExportVar_yChannel = v;
    }

    public Allocation get_yChannel() {
        return mExportVar_yChannel;
    }

    /**
     * The FieldID names this slot so it can be connected between scripts in a ScriptGroup.
     */
    public Script.FieldID getFieldID_yChannel() {
        return createFieldID(mExportVarIdx_yChannel, null);
    }

    private final static int mExportVarIdx_uChannel = 1;
    private Allocation mExportVar_uChannel;
    public synchronized void set_uChannel(Allocation v) {
        setVar(mExportVarIdx_uChannel, v);
        mExportVar_uChannel = v;
    }

    public Allocation get_uChannel() {
        return mExportVar_uChannel;
    }

    public Script.FieldID getFieldID_uChannel() {
        return createFieldID(mExportVarIdx_uChannel, null);
    }

    private final static int mExportVarIdx_vChannel = 2;
    private Allocation mExportVar_vChannel;
    public synchronized void set_vChannel(Allocation v) {
        setVar(mExportVarIdx_vChannel, v);
        mExportVar_vChannel = v;
    }

    public Allocation get_vChannel() {
        return mExportVar_vChannel;
    }

    public Script.FieldID getFieldID_vChannel() {
        return createFieldID(mExportVarIdx_vChannel, null);
    }

    private final static int mExportVarIdx_yStride = 3;
    private int mExportVar_yStride;
    public synchronized void set_yStride(int v) {
        setVar(mExportVarIdx_yStride, v);
        mExportVar_yStride = v;
    }

    public int get_yStride() {
        return mExportVar_yStride;
    }

    public Script.FieldID getFieldID_yStride() {
        return createFieldID(mExportVarIdx_yStride, null);
    }

    private final static int mExportVarIdx_uStride = 4;
    private int mExportVar_uStride;
    public synchronized void set_uStride(int v) {
        setVar(mExportVarIdx_uStride, v);
        mExportVar_uStride = v;
    }

    public int get_uStride() {
        return mExportVar_uStride;
    }

    public Script.FieldID getFieldID_uStride() {
        return createFieldID(mExportVarIdx_uStride, null);
    }

    private final static int mExportVarIdx_vStride = 5;
    private int mExportVar_vStride;
    public synchronized void set_vStride(int v) {
        setVar(mExportVarIdx_vStride, v);
        mExportVar_vStride = v;
    }

    public int get_vStride() {
        return mExportVar_vStride;
    }

    public Script.FieldID getFieldID_vStride() {
        return createFieldID(mExportVarIdx_vStride, null);
    }

    private final static int mExportForEachIdx_root = 0;
    /**
     * The KernelID identifies the root kernel for use in a ScriptGroup.
     */
    public Script.KernelID getKernelID_root() {
        return createKernelID(mExportForEachIdx_root, 2, null, null);
    }

    public void forEach_root(Allocation aout) {
        forEach_root(aout, null);
    }

    /**
     * Runs the kernel over the cells of aout with no input allocation. An aout whose element is
     * not compatible with U8_4 throws RSRuntimeException before launch. A non-null sc can restrict
     * the range, and null covers all of aout.
     */
    public void forEach_root(Allocation aout, Script.LaunchOptions sc) {
        // check aout
        if (!aout.getType().getElement().isCompatible(__U8_4)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        forEach(mExportForEachIdx_root, null, aout, null, sc);
    }

}

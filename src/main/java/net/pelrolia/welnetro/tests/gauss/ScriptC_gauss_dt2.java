/*
 * Loads a compiled script from a raw resource and gives Java access to it: it sets the script's
 * two allocation globals and launches its one kernel over a buffer of four-byte cells. The
 * constructor loads the script and fills a five-entry weight table. The allocation setters push to
 * the script and then cache the value for their getters. forEach_gauss1DBuffer validates the
 * input's element type and then runs kernel slot 1.
 */
package net.pelrolia.welnetro.tests.gauss;

import android.content.res.Resources;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.FieldPacker;
import android.support.v8.renderscript.RSRuntimeException;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.Script;
import android.support.v8.renderscript.ScriptC;

public class ScriptC_gauss_dt2
        extends ScriptC {
    private static final String __rs_resource_name = "gauss_dt2";
    // Constructor
    public  ScriptC_gauss_dt2(RenderScript rs) {
        // The raw resource is resolved by name in the app's own package. If it is absent,
        // getIdentifier returns 0 and that id is used unchecked.
        this(rs,
             rs.getApplicationContext().getResources(),
             rs.getApplicationContext().getResources().getIdentifier(
                 __rs_resource_name, "raw",
                 rs.getApplicationContext().getPackageName()));
    }

    public  ScriptC_gauss_dt2(RenderScript rs, Resources resources, int id) {
        super(rs, resources, id);
        // The weights mirror exactly about index 2 (entry i equals entry 4 − i). They add up to
        // 1.0000000: 2·0.0346615 + 2·0.238962 + 0.452753. A constant input therefore stays
        // unchanged under the weighted sum.
        mExportVar_filterWeights = new float[5];
        mExportVar_filterWeights[0] = 0.0346615f;
        mExportVar_filterWeights[1] = 0.238962f;
        mExportVar_filterWeights[2] = 0.452753f;
        mExportVar_filterWeights[3] = 0.238962f;
        mExportVar_filterWeights[4] = 0.0346615f;
        __F32 = Element.F32(rs);
        __ALLOCATION = Element.ALLOCATION(rs);
        __U8_4 = Element.U8_4(rs);

    }

    private Element __F32;
    private Element __ALLOCATION;
    private Element __U8_4;
    private FieldPacker __rs_fp_F32;
    private FieldPacker __rs_fp_ALLOCATION;
    /**
     * These indexes are the script's global slots: 0 for the weights, 1 for the input and 2 for
     * the output allocation.
     */
    private final static int mExportVarIdx_filterWeights = 0;
    private float[] mExportVar_filterWeights;
    /**
     * Returns the array itself, not a copy. No setVar call ever targets slot 0, so edits are not
     * sent to the script.
     */
    public float[] get_filterWeights() {
        return mExportVar_filterWeights;
    }
    public Script.FieldID getFieldID_filterWeights() {
        return createFieldID(mExportVarIdx_filterWeights, null);
    }
    private final static int mExportVarIdx_allocIn = 1;
    private Allocation mExportVar_allocIn;
    /**
     * The value is sent to the script before it is cached, and the lock keeps both steps together;
     * get_allocIn reads without the lock.
     */
    public synchronized void set_allocIn(Allocation v) {
        setVar(mExportVarIdx_allocIn, v);
        mExportVar_allocIn = v;
    }

    public Allocation get_allocIn() {
        return mExportVar_allocIn;
    }

    public Script.FieldID getFieldID_allocIn() {
        return createFieldID(mExportVarIdx_allocIn, null);
    }

    private final static int mExportVarIdx_allocOut = 2;
    private Allocation mExportVar_allocOut;
    public synchronized void set_allocOut(Allocation v) {
        setVar(mExportVarIdx_allocOut, v);
        mExportVar_allocOut = v;
    }

    public Allocation get_allocOut() {
        return mExportVar_allocOut;
    }

    public Script.FieldID getFieldID_allocOut() {
        return createFieldID(mExportVarIdx_allocOut, null);
    }

    /**
     * Kernel slots are numbered apart from global slots.
     */
    private final static int mExportForEachIdx_gauss1DBuffer = 1;
    public Script.KernelID getKernelID_gauss1DBuffer() {
        return createKernelID(mExportForEachIdx_gauss1DBuffer, 1, null, null);
    }

    public void forEach_gauss1DBuffer(Allocation ain) {
        forEach_gauss1DBuffer(ain, null);
    }

    /**
     * A null ain throws NullPointerException at getType(). A null sc covers the whole allocation.
     */
    public void forEach_gauss1DBuffer(Allocation ain, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(__U8_4)) {
            // Inputs whose element is not compatible with four unsigned bytes are rejected before
            // the launch.
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        // The launch receives only ain; the output and user-data arguments are null.
        forEach(mExportForEachIdx_gauss1DBuffer, ain, null, null, sc);
    }

}

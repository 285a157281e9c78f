/*
 * Loads a compiled script from a raw resource and gives Java access to it: it sets the script's
 * two allocation globals and launches its one kernel over a buffer of four-byte cells. The
 * constructor loads the script and fills a seven-entry weight table. Each allocation setter sends
 * its value to the script and then caches it for the getter. forEach_gauss1DBuffer checks the
 * input's element type and then starts kernel slot 1.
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

public class ScriptC_gauss_dt3
        extends ScriptC {
    private static final String __rs_resource_name = "gauss_dt3";
    // Constructor
    public  ScriptC_gauss_dt3(RenderScript rs) {
        // The raw resource id is looked up by name in the app's own package. getIdentifier gives 0
        // when nothing matches, and that id is passed on without a check.
        this(rs,
             rs.getApplicationContext().getResources(),
             rs.getApplicationContext().getResources().getIdentifier(
                 __rs_resource_name, "raw",
                 rs.getApplicationContext().getPackageName()));
    }

    public  ScriptC_gauss_dt3(RenderScript rs, Resources resources, int id) {
        super(rs, resources, id);
        // The weights mirror exactly about index 3 (entry i equals entry 6 − i). They add up to
        // 1.0000002: 2·(0.0147486 + 0.0834275 + 0.235485) + 0.332678. A constant input is
        // therefore kept almost unchanged.
        mExportVar_filterWeights = new float[7];
        mExportVar_filterWeights[0] = 0.0147486f;
        mExportVar_filterWeights[1] = 0.0834275f;
        mExportVar_filterWeights[2] = 0.235485f;
        mExportVar_filterWeights[3] = 0.332678f;
        mExportVar_filterWeights[4] = 0.235485f;
        mExportVar_filterWeights[5] = 0.0834275f;
        mExportVar_filterWeights[6] = 0.0147486f;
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
     * Returns the array itself rather than a copy. Since slot 0 is never sent through setVar,
     * changes to it stay in Java.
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
     * The value is pushed to the script before it is cached, and synchronized keeps the two steps
     * paired; the getter reads without the lock.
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
     * Kernel slots and global slots are numbered independently.
     */
    private final static int mExportForEachIdx_gauss1DBuffer = 1;
    public Script.KernelID getKernelID_gauss1DBuffer() {
        return createKernelID(mExportForEachIdx_gauss1DBuffer, 1, null, null);
    }

    public void forEach_gauss1DBuffer(Allocation ain) {
        forEach_gauss1DBuffer(ain, null);
    }

    /**
     * A null ain raises NullPointerException at getType(). A null sc processes every cell of ain.
     */
    public void forEach_gauss1DBuffer(Allocation ain, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(__U8_4)) {
            // Any input whose element is not compatible with four unsigned bytes is refused here.
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        // Only ain is passed to the launch; the output and user-data arguments are null.
        forEach(mExportForEachIdx_gauss1DBuffer, ain, null, null, sc);
    }

}

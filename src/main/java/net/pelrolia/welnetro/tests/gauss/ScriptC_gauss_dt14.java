/*
 * Loads a compiled script from a raw resource and gives Java access to it: it sets the script's
 * two allocation globals and launches its single kernel over a buffer of four-byte cells. The
 * constructor loads the script and fills a 29-entry weight table. The two allocation setters push
 * a value to the script before caching it for the getter. forEach_gauss1DBuffer validates the
 * input's element type and then runs kernel slot 1. The FieldID and KernelID getters expose those
 * slots for use in script groups.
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

public class ScriptC_gauss_dt14
        extends ScriptC {
    private static final String __rs_resource_name = "gauss_dt14";
    // Constructor
    public  ScriptC_gauss_dt14(RenderScript rs) {
        // The raw resource is found by name in the app's own package. getIdentifier returns 0 if
        // it is missing, and that id goes unchecked into the loading constructor.
        this(rs,
             rs.getApplicationContext().getResources(),
             rs.getApplicationContext().getResources().getIdentifier(
                 __rs_resource_name, "raw",
                 rs.getApplicationContext().getPackageName()));
    }

    public  ScriptC_gauss_dt14(RenderScript rs, Resources resources, int id) {
        super(rs, resources, id);
        // The table is symmetric about index 14, with entry i equal to entry 28 − i. The entries
        // add up to 1.0000000 to seven places, so a weighted sum over 29 neighbours leaves a
        // constant input unchanged.
        mExportVar_filterWeights = new float[29];
        mExportVar_filterWeights[0] = 0.00126374f;
        mExportVar_filterWeights[1] = 0.00224771f;
        mExportVar_filterWeights[2] = 0.00383089f;
        mExportVar_filterWeights[3] = 0.00625652f;
        mExportVar_filterWeights[4] = 0.00979131f;
        mExportVar_filterWeights[5] = 0.0146833f;
        mExportVar_filterWeights[6] = 0.0211f;
        mExportVar_filterWeights[7] = 0.0290547f;
        mExportVar_filterWeights[8] = 0.0383376f;
        mExportVar_filterWeights[9] = 0.0484741f;
        mExportVar_filterWeights[10] = 0.0587313f;
        mExportVar_filterWeights[11] = 0.0681875f;
        mExportVar_filterWeights[12] = 0.0758605f;
        mExportVar_filterWeights[13] = 0.0808728f;
        mExportVar_filterWeights[14] = 0.0826161f;
        mExportVar_filterWeights[15] = 0.0808728f;
        mExportVar_filterWeights[16] = 0.0758605f;
        mExportVar_filterWeights[17] = 0.0681875f;
        mExportVar_filterWeights[18] = 0.0587313f;
        mExportVar_filterWeights[19] = 0.0484741f;
        mExportVar_filterWeights[20] = 0.0383376f;
        mExportVar_filterWeights[21] = 0.0290547f;
        mExportVar_filterWeights[22] = 0.0211f;
        mExportVar_filterWeights[23] = 0.0146833f;
        mExportVar_filterWeights[24] = 0.00979131f;
        mExportVar_filterWeights[25] = 0.00625652f;
        mExportVar_filterWeights[26] = 0.00383089f;
        mExportVar_filterWeights[27] = 0.00224771f;
        mExportVar_filterWeights[28] = 0.00126374f;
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
     * These indexes are the script's global slots: 0 for the weights, 1 for the input allocation
     * and 2 for the output allocation. setVar and createFieldID address globals by these numbers.
     */
    private final static int mExportVarIdx_filterWeights = 0;
    private float[] mExportVar_filterWeights;
    /**
     * Returns the live array, not a copy. Nothing here passes slot 0 to setVar, so changes to it
     * are not sent to the script.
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
     * The value is pushed to the script first and cached second, so get_allocIn only returns what
     * the script already holds. The lock keeps the two steps paired across threads, but the getter
     * reads without it.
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
    /**
     * Same pattern as set_allocIn, on global slot 2.
     */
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
     * Kernel slots are numbered apart from global slots, so this 1 is unrelated to the allocIn
     * slot.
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
            // Inputs whose element is not compatible with four unsigned bytes, for example F32
            // data, stop here before reaching the script.
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        // Only ain is handed to the launch; the output and user-data arguments are null.
        forEach(mExportForEachIdx_gauss1DBuffer, ain, null, null, sc);
    }

}

/*
 * Loads a compiled script from a raw resource and gives Java access to it: it sets the script's
 * two allocation globals and launches its single kernel over a buffer of four-byte cells. The
 * constructor loads the script and fills a 27-entry weight table. set_allocIn and set_allocOut
 * each push an allocation to the script and then cache it for the matching getter.
 * forEach_gauss1DBuffer checks the input's element type and then runs kernel slot 1. The FieldID
 * and KernelID getters expose the same slots for use in script groups.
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

public class ScriptC_gauss_dt13
        extends ScriptC {
    private static final String __rs_resource_name = "gauss_dt13";
    // Constructor
    public  ScriptC_gauss_dt13(RenderScript rs) {
        // The resource id is looked up by name in the app's own package. getIdentifier returns 0
        // when no raw resource of that name exists, and that id is passed on as is to the loading
        // constructor.
        this(rs,
             rs.getApplicationContext().getResources(),
             rs.getApplicationContext().getResources().getIdentifier(
                 __rs_resource_name, "raw",
                 rs.getApplicationContext().getPackageName()));
    }

    public  ScriptC_gauss_dt13(RenderScript rs, Resources resources, int id) {
        super(rs, resources, id);
        // The table is symmetric about index 13, with entry i equal to entry 26 − i (entries 2 and
        // 24 differ only in the last digit). The entries add up to 1.0000002, so a weighted sum
        // over 27 neighbours leaves a constant input almost unchanged.
        mExportVar_filterWeights = new float[27];
        mExportVar_filterWeights[0] = 0.00139042f;
        mExportVar_filterWeights[1] = 0.00257121f;
        mExportVar_filterWeights[2] = 0.00452655f;
        mExportVar_filterWeights[3] = 0.00758644f;
        mExportVar_filterWeights[4] = 0.0121045f;
        mExportVar_filterWeights[5] = 0.0183865f;
        mExportVar_filterWeights[6] = 0.0265883f;
        mExportVar_filterWeights[7] = 0.0366035f;
        mExportVar_filterWeights[8] = 0.0479729f;
        mExportVar_filterWeights[9] = 0.0598564f;
        mExportVar_filterWeights[10] = 0.0710994f;
        mExportVar_filterWeights[11] = 0.0804013f;
        mExportVar_filterWeights[12] = 0.0865568f;
        mExportVar_filterWeights[13] = 0.0887116f;
        mExportVar_filterWeights[14] = 0.0865568f;
        mExportVar_filterWeights[15] = 0.0804013f;
        mExportVar_filterWeights[16] = 0.0710994f;
        mExportVar_filterWeights[17] = 0.0598564f;
        mExportVar_filterWeights[18] = 0.0479729f;
        mExportVar_filterWeights[19] = 0.0366035f;
        mExportVar_filterWeights[20] = 0.0265883f;
        mExportVar_filterWeights[21] = 0.0183865f;
        mExportVar_filterWeights[22] = 0.0121045f;
        mExportVar_filterWeights[23] = 0.00758644f;
        mExportVar_filterWeights[24] = 0.00452656f;
        mExportVar_filterWeights[25] = 0.00257121f;
        mExportVar_filterWeights[26] = 0.00139042f;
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
     * Returns the live array, not a copy. No method here sends slot 0 to setVar, so changes made
     * to this array stay on the Java side.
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
     * setVar runs before the field is written, so the getter never reports an allocation the
     * script has not received. synchronized keeps that pair together when two threads set at once,
     * but the getter reads without the lock.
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
     * Kernel slots are numbered apart from global slots, so this 1 is not the allocIn slot.
     */
    private final static int mExportForEachIdx_gauss1DBuffer = 1;
    public Script.KernelID getKernelID_gauss1DBuffer() {
        return createKernelID(mExportForEachIdx_gauss1DBuffer, 1, null, null);
    }

    public void forEach_gauss1DBuffer(Allocation ain) {
        forEach_gauss1DBuffer(ain, null);
    }

    /**
     * A null ain fails with NullPointerException at getType(). A null sc runs the kernel over the
     * whole allocation.
     */
    public void forEach_gauss1DBuffer(Allocation ain, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(__U8_4)) {
            // An input whose element is not compatible with four unsigned bytes, such as an F32
            // buffer, is rejected here before the script sees it.
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        // ain is the only allocation passed; the output and user-data arguments are null.
        forEach(mExportForEachIdx_gauss1DBuffer, ain, null, null, sc);
    }

}

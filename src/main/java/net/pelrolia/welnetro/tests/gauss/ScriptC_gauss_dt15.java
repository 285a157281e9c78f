/*
 * Loads a compiled script from a raw resource and gives Java access to it: it sets the script's
 * two allocation globals and launches its single kernel over a buffer of four-byte cells.
 * Construction loads the script and fills a 31-entry weight table. Each allocation setter sends
 * its value to the script and then caches it for the getter. forEach_gauss1DBuffer checks the
 * input element type and then runs kernel slot 1. The FieldID and KernelID getters expose the
 * global and kernel slots for use in script groups.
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

public class ScriptC_gauss_dt15
        extends ScriptC {
    private static final String __rs_resource_name = "gauss_dt15";
    // Constructor
    public  ScriptC_gauss_dt15(RenderScript rs) {
        // The id comes from a by-name lookup of a raw resource in the app's own package.
        // getIdentifier returns 0 when that resource is missing, and the id is passed on without a
        // check.
        this(rs,
             rs.getApplicationContext().getResources(),
             rs.getApplicationContext().getResources().getIdentifier(
                 __rs_resource_name, "raw",
                 rs.getApplicationContext().getPackageName()));
    }

    public  ScriptC_gauss_dt15(RenderScript rs, Resources resources, int id) {
        super(rs, resources, id);
        // The table is symmetric about index 15, with entry i equal to entry 30 − i (entries 13
        // and 17 differ only in the last digit). The entries add up to 1.0000002, so a weighted
        // sum over 31 neighbours leaves a constant input almost unchanged.
        mExportVar_filterWeights = new float[31];
        mExportVar_filterWeights[0] = 0.00115773f;
        mExportVar_filterWeights[1] = 0.00198965f;
        mExportVar_filterWeights[2] = 0.00329405f;
        mExportVar_filterWeights[3] = 0.00525367f;
        mExportVar_filterWeights[4] = 0.00807192f;
        mExportVar_filterWeights[5] = 0.0119474f;
        mExportVar_filterWeights[6] = 0.0170352f;
        mExportVar_filterWeights[7] = 0.0233995f;
        mExportVar_filterWeights[8] = 0.0309631f;
        mExportVar_filterWeights[9] = 0.0394698f;
        mExportVar_filterWeights[10] = 0.0484693f;
        mExportVar_filterWeights[11] = 0.0573389f;
        mExportVar_filterWeights[12] = 0.0653453f;
        mExportVar_filterWeights[13] = 0.0717398f;
        mExportVar_filterWeights[14] = 0.0758732f;
        mExportVar_filterWeights[15] = 0.0773032f;
        mExportVar_filterWeights[16] = 0.0758732f;
        mExportVar_filterWeights[17] = 0.0717399f;
        mExportVar_filterWeights[18] = 0.0653453f;
        mExportVar_filterWeights[19] = 0.0573389f;
        mExportVar_filterWeights[20] = 0.0484693f;
        mExportVar_filterWeights[21] = 0.0394698f;
        mExportVar_filterWeights[22] = 0.0309631f;
        mExportVar_filterWeights[23] = 0.0233995f;
        mExportVar_filterWeights[24] = 0.0170352f;
        mExportVar_filterWeights[25] = 0.0119474f;
        mExportVar_filterWeights[26] = 0.00807192f;
        mExportVar_filterWeights[27] = 0.00525367f;
        mExportVar_filterWeights[28] = 0.00329405f;
        mExportVar_filterWeights[29] = 0.00198965f;
        mExportVar_filterWeights[30] = 0.00115773f;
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
     * Returns the live array rather than a copy. Because no method passes slot 0 to setVar,
     * changes made through this reference stay in Java.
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
     * setVar comes before the field write, so the getter never reports an allocation the script
     * lacks. synchronized keeps the push and the cache together across threads, while the getter
     * reads unlocked.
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
     * Follows the same order as set_allocIn, on global slot 2.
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
     * Kernel slots and global slots are numbered separately, so this 1 does not refer to allocIn.
     */
    private final static int mExportForEachIdx_gauss1DBuffer = 1;
    public Script.KernelID getKernelID_gauss1DBuffer() {
        return createKernelID(mExportForEachIdx_gauss1DBuffer, 1, null, null);
    }

    public void forEach_gauss1DBuffer(Allocation ain) {
        forEach_gauss1DBuffer(ain, null);
    }

    /**
     * Passing a null ain raises NullPointerException at getType(). A null sc launches over every
     * cell of ain.
     */
    public void forEach_gauss1DBuffer(Allocation ain, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(__U8_4)) {
            // An input whose element is not compatible with four unsigned bytes, such as a float
            // buffer, is refused before the launch.
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        // ain is the sole allocation given to the launch; the output and user-data arguments are
        // null.
        forEach(mExportForEachIdx_gauss1DBuffer, ain, null, null, sc);
    }

}

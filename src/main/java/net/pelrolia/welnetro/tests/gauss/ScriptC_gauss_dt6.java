/*
 * Binds the script in the raw resource gauss_dt6 and runs its kernel over buffers of four unsigned
 * bytes per cell. The instance holds a Java copy of 13 filter weights set at construction. It also
 * keeps cached references to the input and output allocations, which the setters write into script
 * slots 1 and 2. Launching goes through forEach_gauss1DBuffer, which type-checks the input and
 * then starts kernel slot 1.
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

public class ScriptC_gauss_dt6 extends ScriptC {
    public ScriptC_gauss_dt6(RenderScript rs) {
        // If no raw resource of that name exists, getIdentifier returns 0, and that id is passed
        // on unchanged.
        this(rs, rs.getApplicationContext().getResources(), rs.getApplicationContext().getResources().getIdentifier(__rs_resource_name, "raw", rs.getApplicationContext().getPackageName()));
    }

    public ScriptC_gauss_dt6(RenderScript rs, Resources resources, int id) {
        super(rs, resources, id);
        // Thirteen weights rising to 0.183002 at index 6 and falling away on both sides; their sum
        // is 1.0000 to four places.
        mExportVar_filterWeights = new float[13];
        mExportVar_filterWeights[0] = 0.00422818f;
        mExportVar_filterWeights[1] = 0.0133726f;
        mExportVar_filterWeights[2] = 0.0343009f;
        mExportVar_filterWeights[3] = 0.0713596f;
        mExportVar_filterWeights[4] = 0.120416f;
        mExportVar_filterWeights[5] = 0.164822f;
        mExportVar_filterWeights[6] = 0.183002f;
        mExportVar_filterWeights[7] = 0.164822f;
        mExportVar_filterWeights[8] = 0.120416f;
        mExportVar_filterWeights[9] = 0.0713597f;
        mExportVar_filterWeights[10] = 0.0343009f;
        mExportVar_filterWeights[11] = 0.0133726f;
        mExportVar_filterWeights[12] = 0.00422818f;
        __F32 = Element.F32(rs);
        __ALLOCATION = Element.ALLOCATION(rs);
        __U8_4 = Element.U8_4(rs);
    }

    private final static int mExportVarIdx_filterWeights = 0;
    private float[] mExportVar_filterWeights;
    /**
     * Exposes the internal array rather than a copy; there is no matching setter, so this class
     * never pushes new weights to the script.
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
     * Sends the allocation to script slot 1 before storing it locally, so a failing setVar leaves
     * the cached reference as it was.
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

    private final static int mExportForEachIdx_gauss1DBuffer = 1;
    public Script.KernelID getKernelID_gauss1DBuffer() {
        // Builds a kernel handle for slot 1 whose kernel takes an input only, the same shape
        // forEach_gauss1DBuffer launches.
        return createKernelID(mExportForEachIdx_gauss1DBuffer, 1, null, null);
    }

    public void forEach_gauss1DBuffer(Allocation ain) {
        forEach_gauss1DBuffer(ain, null);
    }

    public void forEach_gauss1DBuffer(Allocation ain, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(__U8_4)) {
            // Thrown before any launch when the input element is not compatible with U8_4, that
            // is, four unsigned 8-bit channels.
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        forEach(mExportForEachIdx_gauss1DBuffer, ain, null, null, sc);
    }

    private Element __F32;
    private Element __ALLOCATION;
    private Element __U8_4;
    private FieldPacker __rs_fp_F32;
    private FieldPacker __rs_fp_ALLOCATION;
    private final static String __rs_resource_name = "gauss_dt6";
}

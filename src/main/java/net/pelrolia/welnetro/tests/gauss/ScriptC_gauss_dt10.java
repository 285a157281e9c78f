/*
 * Java binding for the gauss1DBuffer kernel in the raw resource gauss_dt10, which holds a 21-tap
 * weight table. Callers bind the source and destination allocations with set_allocIn and
 * set_allocOut and then launch over a U8_4 allocation, because the launch passes only that
 * iterated allocation. The literal slot numbers in the calls (0 for the weights, 1 and 2 for the
 * allocations, 1 for the kernel) follow the index constants and must stay in step with the script.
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

public class ScriptC_gauss_dt10 extends ScriptC {
    private static final String __rs_resource_name = "gauss_dt10";
    /**
     * Twenty-one weights, ten on each side of the peak 0.113905 at index 10, mirrored so that
     * entries i and 20 - i are equal. Added up they give 1.00000022, which is 1 within float
     * rounding.
     */
    private float[] mExportVar_filterWeights = new float[21];
    private static final int mExportVarIdx_filterWeights = 0;
    private static final int mExportForEachIdx_gauss1DBuffer = 1;
    private FieldPacker __rs_fp_ALLOCATION;
    private FieldPacker __rs_fp_F32;
    private Element __F32;
    private Element __ALLOCATION;
    private Allocation mExportVar_allocIn;
    private static final int mExportVarIdx_allocIn = 1;
    private Allocation mExportVar_allocOut;
    private static final int mExportVarIdx_allocOut = 2;
    private Element __U8_4;

    public ScriptC_gauss_dt10(RenderScript renderScript) {
        // Finds gauss_dt10 among the app's raw resources by name. getIdentifier yields 0 when it
        // is absent.
        this(renderScript, renderScript.getApplicationContext().getResources(), renderScript.getApplicationContext().getResources().getIdentifier("gauss_dt10", "raw", renderScript.getApplicationContext().getPackageName()));
    }

    public ScriptC_gauss_dt10(RenderScript renderScript, Resources resources, int id) {
        super(renderScript, resources, id);
        this.mExportVar_filterWeights[0] = 0.0019763F;
        this.mExportVar_filterWeights[1] = 0.00426967F;
        this.mExportVar_filterWeights[2] = 0.00850584F;
        this.mExportVar_filterWeights[3] = 0.0156251F;
        this.mExportVar_filterWeights[4] = 0.0264673F;
        this.mExportVar_filterWeights[5] = 0.0413412F;
        this.mExportVar_filterWeights[6] = 0.0595445F;
        this.mExportVar_filterWeights[7] = 0.0790836F;
        this.mExportVar_filterWeights[8] = 0.0968541F;
        this.mExportVar_filterWeights[9] = 0.10938F;
        this.mExportVar_filterWeights[10] = 0.113905F;
        this.mExportVar_filterWeights[11] = 0.10938F;
        this.mExportVar_filterWeights[12] = 0.0968541F;
        this.mExportVar_filterWeights[13] = 0.0790836F;
        this.mExportVar_filterWeights[14] = 0.0595445F;
        this.mExportVar_filterWeights[15] = 0.0413412F;
        this.mExportVar_filterWeights[16] = 0.0264673F;
        this.mExportVar_filterWeights[17] = 0.0156251F;
        this.mExportVar_filterWeights[18] = 0.00850584F;
        this.mExportVar_filterWeights[19] = 0.00426967F;
        this.mExportVar_filterWeights[20] = 0.0019763F;
        __F32 = Element.F32(renderScript);
        this.__ALLOCATION = Element.ALLOCATION(renderScript);
        // Cached for the element check in forEach_gauss1DBuffer.
        __U8_4 = Element.U8_4(renderScript);
    }

    /**
     * Returns the internal array, not a copy. Because no setVar call sends it, editing it changes
     * nothing in the kernel.
     */
    public float[] get_filterWeights() {
        return this.mExportVar_filterWeights;
    }

    /**
     * Field handle for global slot 0, the weight table.
     */
    public Script.FieldID getFieldID_filterWeights() {
        return createFieldID(0, null);
    }

    /**
     * Binds the allocation to global 1 and records it for the getter. The lock keeps the two steps
     * paired if another thread sets the value at the same time.
     */
    public synchronized void set_allocIn(Allocation v) {
        setVar(1, v);
        mExportVar_allocIn = v;
    }

    public Allocation get_allocIn() {
        return mExportVar_allocIn;
    }

    public Script.FieldID getFieldID_allocIn() {
        return createFieldID(1, null);
    }

    /**
     * Global 2, bound and recorded in the same way as allocIn.
     */
    public synchronized void set_allocOut(Allocation v) {
        setVar(2, v);
        mExportVar_allocOut = v;
    }

    public Allocation get_allocOut() {
        return mExportVar_allocOut;
    }

    public Script.FieldID getFieldID_allocOut() {
        return createFieldID(2, null);
    }

    /**
     * Kernel slot 1 as a handle for script groups.
     */
    public Script.KernelID getKernelID_gauss1DBuffer() {
        return createKernelID(1, 1, null, null);
    }

    public void forEach_gauss1DBuffer(Allocation ain) {
        forEach_gauss1DBuffer(ain, null);
    }

    /**
     * Launching with a non-U8_4 allocation throws RSRuntimeException before any work is queued,
     * and a null ain fails earlier at getType. Passing null launchOptions covers the full
     * allocation.
     */
    public void forEach_gauss1DBuffer(Allocation ain, Script.LaunchOptions launchOptions) {
        if (!ain.getType().getElement().isCompatible(__U8_4)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        forEach(1, ain, null, null, launchOptions);
    }
}

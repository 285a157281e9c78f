/*
 * Java binding for the gauss1DBuffer kernel in the raw resource gauss_dt1. It carries a three-tap
 * weight table, binds allocIn and allocOut as script globals, and launches the kernel over a U8_4
 * allocation. Only the iterated allocation is passed at launch, so any other allocation the kernel
 * needs must be bound with the setters beforehand. Each call names its script slot by literal
 * number, and these numbers must stay in line with the index constants.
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

public class ScriptC_gauss_dt1 extends ScriptC {
    private static final String __rs_resource_name = "gauss_dt1";
    /**
     * Three weights, 0.157669, 0.684662 and 0.157669, that sum to exactly 1.0 and are symmetric
     * around index 1.
     */
    private float[] mExportVar_filterWeights = new float[3];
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

    public ScriptC_gauss_dt1(RenderScript renderScript) {
        // Resolves the raw resource gauss_dt1 by name in the app package. A missing resource gives
        // id 0.
        this(renderScript, renderScript.getApplicationContext().getResources(), renderScript.getApplicationContext().getResources().getIdentifier("gauss_dt1", "raw", renderScript.getApplicationContext().getPackageName()));
    }

    public ScriptC_gauss_dt1(RenderScript renderScript, Resources resources, int id) {
        super(renderScript, resources, id);
        this.mExportVar_filterWeights[0] = 0.157669F;
        this.mExportVar_filterWeights[1] = 0.684662F;
        this.mExportVar_filterWeights[2] = 0.157669F;
        __F32 = Element.F32(renderScript);
        this.__ALLOCATION = Element.ALLOCATION(renderScript);
        // Kept for the element check in every launch.
        __U8_4 = Element.U8_4(renderScript);
    }

    /**
     * Hands out the internal array itself. Nothing here sends it to the script, so changes made
     * through it have no effect on the kernel.
     */
    public float[] get_filterWeights() {
        return this.mExportVar_filterWeights;
    }

    public Script.FieldID getFieldID_filterWeights() {
        return createFieldID(0, null);
    }

    /**
     * setVar binds global 1 in the script, and the field keeps a copy for get_allocIn. Both steps
     * happen under the object's lock.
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
     * Binds global 2 and caches it, under the same lock as set_allocIn.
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
     * Handle to kernel slot 1 for script-group use.
     */
    public Script.KernelID getKernelID_gauss1DBuffer() {
        return createKernelID(1, 1, null, null);
    }

    public void forEach_gauss1DBuffer(Allocation ain) {
        forEach_gauss1DBuffer(ain, null);
    }

    /**
     * Refuses any allocation whose element is not compatible with U8_4 by throwing
     * RSRuntimeException before anything runs. A null ain throws NullPointerException at getType.
     * With null launchOptions the kernel covers every cell of ain.
     */
    public void forEach_gauss1DBuffer(Allocation ain, Script.LaunchOptions launchOptions) {
        if (!ain.getType().getElement().isCompatible(__U8_4)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        forEach(1, ain, null, null, launchOptions);
    }
}

/*
 * Java binding for the gauss1DBuffer kernel held in the raw resource gauss_dt0. It keeps a
 * one-entry weight array set to 1.0, binds input and output allocations as script globals, and
 * launches the kernel over an RGBA byte allocation. The launch passes only the iterated
 * allocation, so any other allocation the kernel uses has to be bound through the setters first.
 * The slot numbers used in the calls (0 to 2 for globals, 1 for the kernel) must match the index
 * constants and the script's own layout.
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

public class ScriptC_gauss_dt0 extends ScriptC {
    private static final String __rs_resource_name = "gauss_dt0";
    /**
     * Mirrors the script's initial single weight of 1.0.
     */
    private float[] mExportVar_filterWeights = new float[1];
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

    public ScriptC_gauss_dt0(RenderScript renderScript) {
        // Looks up the compiled script by name among the app's raw resources. getIdentifier
        // returns 0 when no such resource exists.
        this(renderScript, renderScript.getApplicationContext().getResources(), renderScript.getApplicationContext().getResources().getIdentifier("gauss_dt0", "raw", renderScript.getApplicationContext().getPackageName()));
    }

    public ScriptC_gauss_dt0(RenderScript renderScript, Resources resources, int id) {
        super(renderScript, resources, id);
        this.mExportVar_filterWeights[0] = 1.0F;
        __F32 = Element.F32(renderScript);
        this.__ALLOCATION = Element.ALLOCATION(renderScript);
        // Built once so that every launch checks against the same element.
        __U8_4 = Element.U8_4(renderScript);
    }

    /**
     * Returns the live array, not a copy. No method here passes it to setVar, so edits stay on the
     * Java side and never reach the script.
     */
    public float[] get_filterWeights() {
        return this.mExportVar_filterWeights;
    }

    public Script.FieldID getFieldID_filterWeights() {
        return createFieldID(0, null);
    }

    /**
     * Binds the allocation to script global 1, then caches it so get_allocIn returns the last
     * value set. synchronized keeps the bind and the cache together against another thread's set.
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
     * Same pattern as set_allocIn, but for global slot 2.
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
     * Kernel slot 1, as a handle for building script groups instead of launching directly.
     */
    public Script.KernelID getKernelID_gauss1DBuffer() {
        return createKernelID(1, 1, null, null);
    }

    public void forEach_gauss1DBuffer(Allocation ain) {
        forEach_gauss1DBuffer(ain, null);
    }

    /**
     * Checks the element before launching: any element not compatible with U8_4, such as a
     * single-byte plane, throws RSRuntimeException, and a null ain throws NullPointerException. A
     * null launchOptions runs over the whole allocation.
     */
    public void forEach_gauss1DBuffer(Allocation ain, Script.LaunchOptions launchOptions) {
        if (!ain.getType().getElement().isCompatible(__U8_4)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        forEach(1, ain, null, null, launchOptions);
    }
}

package net.pelrolia.welnetro.tests.facedetect;

import android.content.res.Resources;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RSRuntimeException;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptC;

/**
 * Java binding for the "sat" script: summed-area tables of the intensity image and of its
 * squares. The globals use slots 0 to 4 and the kernels slots 1 and 2.
 */
public class ScriptC_sat extends ScriptC {
    public  ScriptC_sat(RenderScript rs, Resources resources, int id) {
        super(rs, resources, id);
        __F32 = Element.F32(rs);
    }

    private Element __F32;
    private final static int mExportVarIdx_intensity = 0;
    public synchronized void set_intensity(Allocation v) {
        setVar(mExportVarIdx_intensity, v);
    }

    private final static int mExportVarIdx_srcSat = 1;
    public synchronized void set_srcSat(Allocation v) {
        setVar(mExportVarIdx_srcSat, v);
    }

    private final static int mExportVarIdx_destSat = 2;
    public synchronized void set_destSat(Allocation v) {
        setVar(mExportVarIdx_destSat, v);
    }

    private final static int mExportVarIdx_srcQuadSat = 3;
    public synchronized void set_srcQuadSat(Allocation v) {
        setVar(mExportVarIdx_srcQuadSat, v);
    }

    private final static int mExportVarIdx_destQuadSat = 4;
    public synchronized void set_destQuadSat(Allocation v) {
        setVar(mExportVarIdx_destQuadSat, v);
    }

    /**
     * Input-only kernels: the F32 allocation launched over sets the number of invocations, one
     * per column for satVertical and one per row for satHorizontal.
     */
    private final static int mExportForEachIdx_satVertical = 1;
    public void forEach_satVertical(Allocation ain) {
        // check ain
        if (!ain.getType().getElement().isCompatible(__F32)) {
            throw new RSRuntimeException("Type mismatch with F32!");
        }
        forEach(mExportForEachIdx_satVertical, ain, null, null, null);
    }

    private final static int mExportForEachIdx_satHorizontal = 2;
    public void forEach_satHorizontal(Allocation ain) {
        // check ain
        if (!ain.getType().getElement().isCompatible(__F32)) {
            throw new RSRuntimeException("Type mismatch with F32!");
        }
        forEach(mExportForEachIdx_satHorizontal, ain, null, null, null);
    }

}

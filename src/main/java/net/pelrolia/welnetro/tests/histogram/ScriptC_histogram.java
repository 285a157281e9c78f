/*
 * Java binding for the compiled histogram script, loaded from the raw resource named histogram in
 * the application package. Four allocation globals are bound by export index 0 to 3; each setter
 * pushes the binding into the script and keeps a Java copy that the getter returns. Four kernels
 * occupy launch slots 1 to 4. Each launcher checks the element type of its allocations before
 * calling forEach, and the normalisation launcher also checks that input and output shapes match.
 * The KernelID and FieldID accessors expose the same indices for use in script groups.
 */
package net.pelrolia.welnetro.tests.histogram;

import android.content.res.Resources;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.FieldPacker;
import android.support.v8.renderscript.RSRuntimeException;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.Script;
import android.support.v8.renderscript.ScriptC;
import android.support.v8.renderscript.Type;

public class ScriptC_histogram extends ScriptC {
    private static final String __rs_resource_name = "histogram";
    // Constructor
    public  ScriptC_histogram(RenderScript rs) {
        // getIdentifier returns 0 when no raw resource named histogram exists in the package.
        this(rs,
             rs.getApplicationContext().getResources(),
             rs.getApplicationContext().getResources().getIdentifier(
                 __rs_resource_name, "raw",
                 rs.getApplicationContext().getPackageName()));
    }

    public  ScriptC_histogram(RenderScript rs, Resources resources, int id) {
        super(rs, resources, id);
        // The elements are created once so that every launch can check compatibility without
        // allocating.
        __ALLOCATION = Element.ALLOCATION(rs);
        __U8_4 = Element.U8_4(rs);
        __U32 = Element.U32(rs);
    }

    private Element __ALLOCATION;
    private Element __U8_4;
    private Element __U32;
    private FieldPacker __rs_fp_ALLOCATION;
    /**
     * The export index must equal the global's position in the compiled script; a mismatch binds
     * the wrong variable.
     */
    private final static int mExportVarIdx_allocImage = 0;
    private Allocation mExportVar_allocImage;
    /**
     * synchronized so two setters on this object cannot interleave the script update and the Java
     * copy; the getter returns that copy rather than reading from the script.
     */
    public synchronized void set_allocImage(Allocation v) {
        setVar(mExportVarIdx_allocImage, v);
        mExportVar_allocImage = v;
    }

    public Allocation get_allocImage() {
        return mExportVar_allocImage;
    }

    /**
     * Builds a field handle from the same export index, for binding this global inside a script
     * group.
     */
    public Script.FieldID getFieldID_allocImage() {
        return createFieldID(mExportVarIdx_allocImage, null);
    }

    private final static int mExportVarIdx_allocLHistogramBin = 1;
    private Allocation mExportVar_allocLHistogramBin;
    public synchronized void set_allocLHistogramBin(Allocation v) {
        setVar(mExportVarIdx_allocLHistogramBin, v);
        mExportVar_allocLHistogramBin = v;
    }

    public Allocation get_allocLHistogramBin() {
        return mExportVar_allocLHistogramBin;
    }

    public Script.FieldID getFieldID_allocLHistogramBin() {
        return createFieldID(mExportVarIdx_allocLHistogramBin, null);
    }

    private final static int mExportVarIdx_allocGHistogramBin = 2;
    private Allocation mExportVar_allocGHistogramBin;
    public synchronized void set_allocGHistogramBin(Allocation v) {
        setVar(mExportVarIdx_allocGHistogramBin, v);
        mExportVar_allocGHistogramBin = v;
    }

    public Allocation get_allocGHistogramBin() {
        return mExportVar_allocGHistogramBin;
    }

    public Script.FieldID getFieldID_allocGHistogramBin() {
        return createFieldID(mExportVarIdx_allocGHistogramBin, null);
    }

    private final static int mExportVarIdx_allocGHistogramCdfMin = 3;
    private Allocation mExportVar_allocGHistogramCdfMin;
    public synchronized void set_allocGHistogramCdfMin(Allocation v) {
        setVar(mExportVarIdx_allocGHistogramCdfMin, v);
        mExportVar_allocGHistogramCdfMin = v;
    }

    public Allocation get_allocGHistogramCdfMin() {
        return mExportVar_allocGHistogramCdfMin;
    }

    public Script.FieldID getFieldID_allocGHistogramCdfMin() {
        return createFieldID(mExportVarIdx_allocGHistogramCdfMin, null);
    }

    private final static int mExportForEachIdx_histogramBin = 1;
    public Script.KernelID getKernelID_histogramBin() {
        // The signature argument matches how the launchers call forEach: 1 for input only, 2 for
        // output only, 3 for both input and output.
        return createKernelID(mExportForEachIdx_histogramBin, 1, null, null);
    }

    public void forEach_histogramBin(Allocation ain) {
        // A null LaunchOptions launches over every element of the allocation.
        forEach_histogramBin(ain, null);
    }

    public void forEach_histogramBin(Allocation ain, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(__U8_4)) {
            // Only the element type is checked: passing the U32 gHistogramBin here throws, while a
            // U8_4 allocation of any size passes.
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        forEach(mExportForEachIdx_histogramBin, ain, null, null, sc);
    }

    private final static int mExportForEachIdx_histogramReduce = 2;
    public Script.KernelID getKernelID_histogramReduce() {
        return createKernelID(mExportForEachIdx_histogramReduce, 1, null, null);
    }

    public void forEach_histogramReduce(Allocation ain) {
        forEach_histogramReduce(ain, null);
    }

    public void forEach_histogramReduce(Allocation ain, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(__U32)) {
            throw new RSRuntimeException("Type mismatch with U32!");
        }
        // Launched with an input and no output allocation, so it runs once per element of ain,
        // e.g. 256 times for gHistogramBin.
        forEach(mExportForEachIdx_histogramReduce, ain, null, null, sc);
    }

    private final static int mExportForEachIdx_histogramReduceEx = 3;
    public Script.KernelID getKernelID_histogramReduceEx() {
        return createKernelID(mExportForEachIdx_histogramReduceEx, 2, null, null);
    }

    public void forEach_histogramReduceEx(Allocation aout) {
        forEach_histogramReduceEx(aout, null);
    }

    public void forEach_histogramReduceEx(Allocation aout, Script.LaunchOptions sc) {
        // check aout
        if (!aout.getType().getElement().isCompatible(__U32)) {
            throw new RSRuntimeException("Type mismatch with U32!");
        }
        // No input is passed; the kernel runs once per element of aout, which is once for the
        // single-element CDF buffer.
        forEach(mExportForEachIdx_histogramReduceEx, null, aout, null, sc);
    }

    private final static int mExportForEachIdx_histogramNorm = 4;
    public Script.KernelID getKernelID_histogramNorm() {
        return createKernelID(mExportForEachIdx_histogramNorm, 3, null, null);
    }

    public void forEach_histogramNorm(Allocation ain, Allocation aout) {
        forEach_histogramNorm(ain, aout, null);
    }

    public void forEach_histogramNorm(Allocation ain, Allocation aout, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(__U8_4)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        // check aout
        if (!aout.getType().getElement().isCompatible(__U8_4)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        // Verify dimensions
        Type tIn = ain.getType();
        Type tOut = aout.getType();
        // Shapes must match exactly: 1280x720 in and out pass, but 1280x720 against 720x1280
        // throws, although both count 921,600 cells.
        if ((tIn.getCount() != tOut.getCount()) ||
            (tIn.getX() != tOut.getX()) ||
            (tIn.getY() != tOut.getY()) ||
            (tIn.getZ() != tOut.getZ()) ||
            (tIn.hasFaces()  != tOut.hasFaces()) ||
            (tIn.hasMipmaps() != tOut.hasMipmaps())) {
            throw new RSRuntimeException("Dimension mismatch between input and output parameters!");
        }
        // Input and output are both passed, so each output pixel pairs with the input pixel at the
        // same coordinates.
        forEach(mExportForEachIdx_histogramNorm, ain, aout, null, sc);
    }

}

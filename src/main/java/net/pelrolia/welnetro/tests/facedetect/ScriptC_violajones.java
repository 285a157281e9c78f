/*
 * Java binding for a RenderScript script loaded from the raw resource named by __rs_resource_name:
 * it keeps Java-side copies of the script's globals, pushes allocations into the script through
 * setVar and bindAllocation, and launches its root kernel. Callers bind the struct buffers and set
 * the image and rectangle allocations first, then call forEach_root. forEach_root checks that
 * input and output are I32 allocations of the same shape before it dispatches. The three per-stage
 * tables are built in the constructor and exposed through getters and field IDs; each stage offset
 * is the running total of the node counts before it. Setters are synchronized so the pushed value
 * and the cached copy change together.
 */
package net.pelrolia.welnetro.tests.facedetect;

import android.content.res.Resources;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.FieldPacker;
import android.support.v8.renderscript.RSRuntimeException;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.Script;
import android.support.v8.renderscript.ScriptC;
import android.support.v8.renderscript.Type;

/**
 * Each exported global has a fixed slot index (mExportVarIdx_*) that setVar, bindAllocation and
 * createFieldID use to address it, so changing an index makes the call target a different script
 * global.
 */
public class ScriptC_violajones extends ScriptC {
    /**
     * The one-argument constructor looks this name up as a raw resource in the application's own
     * package.
     */
    private static final String __rs_resource_name = "violajones";
    // Constructor
    public  ScriptC_violajones(RenderScript rs) {
        // The compiled script's resource id is resolved from the application context;
        // getIdentifier returns 0 when the package has no raw resource with that name.
        this(rs,
             rs.getApplicationContext().getResources(),
             rs.getApplicationContext().getResources().getIdentifier(
                 __rs_resource_name, "raw",
                 rs.getApplicationContext().getPackageName()));
    }

    /**
     * Loads the script from the given resource, creates the element descriptors used by the type
     * checks, and fills the three per-stage tables held on the Java side.
     */
    public  ScriptC_violajones(RenderScript rs, Resources resources, int id) {
        super(rs, resources, id);
        __ALLOCATION = Element.ALLOCATION(rs);
        // Node counts for the 22 stages; together they total 2135, which equals the last offset
        // 1922 plus the last count 213.
        mExportVar_stageNodeCounts = new int[22];
        mExportVar_stageNodeCounts[0] = 3;
        mExportVar_stageNodeCounts[1] = 16;
        mExportVar_stageNodeCounts[2] = 21;
        mExportVar_stageNodeCounts[3] = 39;
        mExportVar_stageNodeCounts[4] = 33;
        mExportVar_stageNodeCounts[5] = 44;
        mExportVar_stageNodeCounts[6] = 50;
        mExportVar_stageNodeCounts[7] = 51;
        mExportVar_stageNodeCounts[8] = 56;
        mExportVar_stageNodeCounts[9] = 71;
        mExportVar_stageNodeCounts[10] = 80;
        mExportVar_stageNodeCounts[11] = 103;
        mExportVar_stageNodeCounts[12] = 111;
        mExportVar_stageNodeCounts[13] = 102;
        mExportVar_stageNodeCounts[14] = 135;
        mExportVar_stageNodeCounts[15] = 137;
        mExportVar_stageNodeCounts[16] = 140;
        mExportVar_stageNodeCounts[17] = 160;
        mExportVar_stageNodeCounts[18] = 177;
        mExportVar_stageNodeCounts[19] = 182;
        mExportVar_stageNodeCounts[20] = 211;
        mExportVar_stageNodeCounts[21] = 213;
        __U16 = Element.U16(rs);
        // Each offset is the sum of all earlier counts, so the stage ranges are consecutive and
        // never overlap: offset[1] = 0 + 3 = 3, offset[2] = 3 + 16 = 19, offset[3] = 19 + 21 = 40.
        // Editing one count means updating every later offset.
        mExportVar_stageNodeOffsets = new int[22];
        mExportVar_stageNodeOffsets[0] = 0;
        mExportVar_stageNodeOffsets[1] = 3;
        mExportVar_stageNodeOffsets[2] = 19;
        mExportVar_stageNodeOffsets[3] = 40;
        mExportVar_stageNodeOffsets[4] = 79;
        mExportVar_stageNodeOffsets[5] = 112;
        mExportVar_stageNodeOffsets[6] = 156;
        mExportVar_stageNodeOffsets[7] = 206;
        mExportVar_stageNodeOffsets[8] = 257;
        mExportVar_stageNodeOffsets[9] = 313;
        mExportVar_stageNodeOffsets[10] = 384;
        mExportVar_stageNodeOffsets[11] = 464;
        mExportVar_stageNodeOffsets[12] = 567;
        mExportVar_stageNodeOffsets[13] = 678;
        mExportVar_stageNodeOffsets[14] = 780;
        mExportVar_stageNodeOffsets[15] = 915;
        mExportVar_stageNodeOffsets[16] = 1052;
        mExportVar_stageNodeOffsets[17] = 1192;
        mExportVar_stageNodeOffsets[18] = 1352;
        mExportVar_stageNodeOffsets[19] = 1529;
        mExportVar_stageNodeOffsets[20] = 1711;
        mExportVar_stageNodeOffsets[21] = 1922;
        // One float per stage, in the same stage order as the two tables above.
        mExportVar_stageThresholds = new float[22];
        mExportVar_stageThresholds[0] = 0.822689f;
        mExportVar_stageThresholds[1] = 6.95661f;
        mExportVar_stageThresholds[2] = 9.49854f;
        mExportVar_stageThresholds[3] = 18.413f;
        mExportVar_stageThresholds[4] = 15.3241f;
        mExportVar_stageThresholds[5] = 21.0106f;
        mExportVar_stageThresholds[6] = 23.9188f;
        mExportVar_stageThresholds[7] = 24.5279f;
        mExportVar_stageThresholds[8] = 27.1534f;
        mExportVar_stageThresholds[9] = 34.5541f;
        mExportVar_stageThresholds[10] = 39.1073f;
        mExportVar_stageThresholds[11] = 50.6105f;
        mExportVar_stageThresholds[12] = 54.6201f;
        mExportVar_stageThresholds[13] = 50.1697f;
        mExportVar_stageThresholds[14] = 66.6691f;
        mExportVar_stageThresholds[15] = 67.6989f;
        mExportVar_stageThresholds[16] = 69.2299f;
        mExportVar_stageThresholds[17] = 79.2491f;
        mExportVar_stageThresholds[18] = 87.696f;
        mExportVar_stageThresholds[19] = 90.2533f;
        mExportVar_stageThresholds[20] = 104.749f;
        mExportVar_stageThresholds[21] = 105.761f;
        __F32 = Element.F32(rs);
        // forEach_root checks both allocations against __I32.
        __I32 = Element.I32(rs);
    }

    private Element __ALLOCATION;
    private Element __F32;
    private Element __I32;
    private Element __U16;
    private FieldPacker __rs_fp_ALLOCATION;
    private FieldPacker __rs_fp_F32;
    private FieldPacker __rs_fp_U16;
    private final static int mExportVarIdx_haarFeatureNode_t = 0;
    /**
     * Java handle of the struct buffer bound to script slot 0; the getter returns whatever was
     * last passed in, and null before any bind.
     */
    private ScriptField_HaarFeatureNodeType mExportVar_haarFeatureNode_t;
    /**
     * The cached reference is replaced before binding; a null v unbinds slot 0 instead of passing
     * an allocation.
     */
    public void bind_haarFeatureNode_t(ScriptField_HaarFeatureNodeType v) {
        mExportVar_haarFeatureNode_t = v;
        if (v == null) bindAllocation(null, mExportVarIdx_haarFeatureNode_t); else bindAllocation(v.getAllocation(), mExportVarIdx_haarFeatureNode_t);
    }

    public ScriptField_HaarFeatureNodeType get_haarFeatureNode_t() {
        return mExportVar_haarFeatureNode_t;
    }

    private final static int mExportVarIdx_haarRect_t = 1;
    private ScriptField_HaarRectType mExportVar_haarRect_t;
    /**
     * Same contract as bind_haarFeatureNode_t, for slot 1.
     */
    public void bind_haarRect_t(ScriptField_HaarRectType v) {
        mExportVar_haarRect_t = v;
        if (v == null) bindAllocation(null, mExportVarIdx_haarRect_t); else bindAllocation(v.getAllocation(), mExportVarIdx_haarRect_t);
    }

    public ScriptField_HaarRectType get_haarRect_t() {
        return mExportVar_haarRect_t;
    }

    private final static int mExportVarIdx_integralImage = 2;
    /**
     * Cached copy of the last allocation passed to set_integralImage; null until then, and never
     * read back from the script.
     */
    private Allocation mExportVar_integralImage;
    /**
     * Pushes v into slot 2 before caching it, so if setVar throws, the cache keeps the previous
     * allocation; synchronized so concurrent setters cannot leave the cache and the script
     * disagreeing.
     */
    public synchronized void set_integralImage(Allocation v) {
        setVar(mExportVarIdx_integralImage, v);
        mExportVar_integralImage = v;
    }

    public Allocation get_integralImage() {
        return mExportVar_integralImage;
    }

    /**
     * Identifies script slot 2 so this global can be referenced from a ScriptGroup.
     */
    public FieldID getFieldID_integralImage() {
        return createFieldID(mExportVarIdx_integralImage, null);
    }

    private final static int mExportVarIdx_integral2Image = 3;
    private Allocation mExportVar_integral2Image;
    /**
     * Same push-then-cache order as set_integralImage, for slot 3.
     */
    public synchronized void set_integral2Image(Allocation v) {
        setVar(mExportVarIdx_integral2Image, v);
        mExportVar_integral2Image = v;
    }

    public Allocation get_integral2Image() {
        return mExportVar_integral2Image;
    }

    public FieldID getFieldID_integral2Image() {
        return createFieldID(mExportVarIdx_integral2Image, null);
    }

    private final static int mExportVarIdx_featureNodes = 4;
    private Allocation mExportVar_featureNodes;
    /**
     * Same push-then-cache order, for slot 4.
     */
    public synchronized void set_featureNodes(Allocation v) {
        setVar(mExportVarIdx_featureNodes, v);
        mExportVar_featureNodes = v;
    }

    public Allocation get_featureNodes() {
        return mExportVar_featureNodes;
    }

    public FieldID getFieldID_featureNodes() {
        return createFieldID(mExportVarIdx_featureNodes, null);
    }

    /**
     * Slots 5 to 10 hold three window and weight allocation pairs numbered 0 to 2, and each setter
     * follows the same push-then-cache order.
     */
    private final static int mExportVarIdx_haarRectangleWindow0 = 5;
    private Allocation mExportVar_haarRectangleWindow0;
    public synchronized void set_haarRectangleWindow0(Allocation v) {
        setVar(mExportVarIdx_haarRectangleWindow0, v);
        mExportVar_haarRectangleWindow0 = v;
    }

    public Allocation get_haarRectangleWindow0() {
        return mExportVar_haarRectangleWindow0;
    }

    public FieldID getFieldID_haarRectangleWindow0() {
        return createFieldID(mExportVarIdx_haarRectangleWindow0, null);
    }

    private final static int mExportVarIdx_haarRectangleWeight0 = 6;
    private Allocation mExportVar_haarRectangleWeight0;
    public synchronized void set_haarRectangleWeight0(Allocation v) {
        setVar(mExportVarIdx_haarRectangleWeight0, v);
        mExportVar_haarRectangleWeight0 = v;
    }

    public Allocation get_haarRectangleWeight0() {
        return mExportVar_haarRectangleWeight0;
    }

    public FieldID getFieldID_haarRectangleWeight0() {
        return createFieldID(mExportVarIdx_haarRectangleWeight0, null);
    }

    private final static int mExportVarIdx_haarRectangleWindow1 = 7;
    private Allocation mExportVar_haarRectangleWindow1;
    public synchronized void set_haarRectangleWindow1(Allocation v) {
        setVar(mExportVarIdx_haarRectangleWindow1, v);
        mExportVar_haarRectangleWindow1 = v;
    }

    public Allocation get_haarRectangleWindow1() {
        return mExportVar_haarRectangleWindow1;
    }

    public FieldID getFieldID_haarRectangleWindow1() {
        return createFieldID(mExportVarIdx_haarRectangleWindow1, null);
    }

    private final static int mExportVarIdx_haarRectangleWeight1 = 8;
    private Allocation mExportVar_haarRectangleWeight1;
    public synchronized void set_haarRectangleWeight1(Allocation v) {
        setVar(mExportVarIdx_haarRectangleWeight1, v);
        mExportVar_haarRectangleWeight1 = v;
    }

    public Allocation get_haarRectangleWeight1() {
        return mExportVar_haarRectangleWeight1;
    }

    public FieldID getFieldID_haarRectangleWeight1() {
        return createFieldID(mExportVarIdx_haarRectangleWeight1, null);
    }

    private final static int mExportVarIdx_haarRectangleWindow2 = 9;
    private Allocation mExportVar_haarRectangleWindow2;
    public synchronized void set_haarRectangleWindow2(Allocation v) {
        setVar(mExportVarIdx_haarRectangleWindow2, v);
        mExportVar_haarRectangleWindow2 = v;
    }

    public Allocation get_haarRectangleWindow2() {
        return mExportVar_haarRectangleWindow2;
    }

    public FieldID getFieldID_haarRectangleWindow2() {
        return createFieldID(mExportVarIdx_haarRectangleWindow2, null);
    }

    private final static int mExportVarIdx_haarRectangleWeight2 = 10;
    private Allocation mExportVar_haarRectangleWeight2;
    public synchronized void set_haarRectangleWeight2(Allocation v) {
        setVar(mExportVarIdx_haarRectangleWeight2, v);
        mExportVar_haarRectangleWeight2 = v;
    }

    public Allocation get_haarRectangleWeight2() {
        return mExportVar_haarRectangleWeight2;
    }

    public FieldID getFieldID_haarRectangleWeight2() {
        return createFieldID(mExportVarIdx_haarRectangleWeight2, null);
    }

    private final static int mExportVarIdx_stageNodeCounts = 11;
    /**
     * Unlike the allocation globals, the stage tables have no setter: the constructor fills only
     * these Java arrays and never calls setVar for slots 11 to 13.
     */
    private int[] mExportVar_stageNodeCounts;
    /**
     * Returns the live array, not a copy, so a caller's writes are seen by later callers of this
     * getter but do not reach the script through this class.
     */
    public int[] get_stageNodeCounts() {
        return mExportVar_stageNodeCounts;
    }

    public FieldID getFieldID_stageNodeCounts() {
        return createFieldID(mExportVarIdx_stageNodeCounts, null);
    }

    private final static int mExportVarIdx_stageNodeOffsets = 12;
    private int[] mExportVar_stageNodeOffsets;
    public int[] get_stageNodeOffsets() {
        return mExportVar_stageNodeOffsets;
    }

    public FieldID getFieldID_stageNodeOffsets() {
        return createFieldID(mExportVarIdx_stageNodeOffsets, null);
    }

    private final static int mExportVarIdx_stageThresholds = 13;
    private float[] mExportVar_stageThresholds;
    public float[] get_stageThresholds() {
        return mExportVar_stageThresholds;
    }

    public FieldID getFieldID_stageThresholds() {
        return createFieldID(mExportVarIdx_stageThresholds, null);
    }

    /**
     * Kernel slot 0 addresses the root kernel for both getKernelID_root and forEach.
     */
    private final static int mExportForEachIdx_root = 0;
    public Script.KernelID getKernelID_root() {
        return createKernelID(mExportForEachIdx_root, 3, null, null);
    }

    /**
     * Launches over the whole allocation with no launch options.
     */
    public void forEach_root(Allocation ain, Allocation aout) {
        forEach_root(ain, aout, null);
    }

    /**
     * Both checks below run before dispatch; any failure throws RSRuntimeException and the kernel
     * never runs.
     */
    public void forEach_root(Allocation ain, Allocation aout, Script.LaunchOptions sc) {
        // The element check comes first, so a U8 or F32 allocation is rejected here even when its
        // shape matches.
        if (!ain.getType().getElement().isCompatible(__I32)) {
            throw new RSRuntimeException("Type mismatch with I32!");
        }
        if (!aout.getType().getElement().isCompatible(__I32)) {
            throw new RSRuntimeException("Type mismatch with I32!");
        }
        Type tIn = ain.getType();
        Type tOut = aout.getType();
        // Shapes must match field by field; for example, a 640x480 input with a 640x479 output
        // differs in Y and throws, even though the element types already passed.
        if ((tIn.getCount() != tOut.getCount()) || (tIn.getX() != tOut.getX()) ||
            (tIn.getY() != tOut.getY()) || (tIn.getZ() != tOut.getZ()) ||
            (tIn.hasFaces() != tOut.hasFaces()) || (tIn.hasMipmaps() != tOut.hasMipmaps())) {
            throw new RSRuntimeException("Dimension mismatch between input and output parameters!");
        }
        // No user data is packed for the kernel, which is why the FieldPacker argument is null;
        // sc, when given, limits the launch range.
        forEach(mExportForEachIdx_root, ain, aout, null, sc);
    }

}

/*
 * Connects Java code to a RenderScript script loaded from a raw resource named raytrace. It gives
 * each script global and each kernel a fixed slot number, passes Allocations and struct buffers
 * into those globals, and launches kernels after checking element types and shapes. Globals 0 to
 * 22 are plain Allocations written with setVar, and globals 23 to 30 are struct buffers attached
 * with bindAllocation. Kernels use forEach slots 1 to 7. Each setter and binder also caches its
 * argument in a Java field, so a getter returns the last value passed through this object, or null
 * before any call.
 */
package net.pelrolia.welnetro.tests.raytrace;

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
 * Extending ScriptC gives setVar, bindAllocation, createFieldID, createKernelID and forEach, which
 * all address the loaded script by number. If a slot constant here changes, these calls write to
 * or launch a different slot of the script.
 */
public class ScriptC_raytrace extends ScriptC {
    /**
     * Name looked up among the application's raw resources by the one-argument constructor.
     */
    private static final String __rs_resource_name = "raytrace";
    // Constructor
    public  ScriptC_raytrace(RenderScript rs) {
        // Resolves the script by name. Android's getIdentifier returns 0 when no raw resource with
        // this name exists in the application package, and that id goes unchanged to the
        // three-argument constructor.
        this(rs,
             rs.getApplicationContext().getResources(),
             rs.getApplicationContext().getResources().getIdentifier(
                 __rs_resource_name, "raw",
                 rs.getApplicationContext().getPackageName()));
    }

    /**
     * Loads the script from an explicit Resources and id. The element fields are filled only after
     * super has created the script object.
     */
    public  ScriptC_raytrace(RenderScript rs, Resources resources, int id) {
        super(rs, resources, id);
        __ALLOCATION = Element.ALLOCATION(rs);
        // Four 32-bit floats per cell. The launch checks of clearFloat4, the input of
        // convertUchar4, generatePrimaryRays and both sides of shadeScene compare against it.
        __F32_4 = Element.F32_4(rs);
        // Four unsigned bytes per cell, checked only for the output of convertUchar4.
        __U8_4 = Element.U8_4(rs);
        // Element of the hit-record struct. The output of intersectScene and the inputs of both
        // generateHitData kernels must be compatible with it.
        __ScriptField_s_RSHitRecord = ScriptField_s_RSHitRecord.createElement(rs);
    }

    private Element __ALLOCATION;
    /**
     * Elements belong to the RenderScript context given to the constructor, so each instance
     * builds its own rather than sharing static ones.
     */
    private Element __F32_4;
    private Element __U8_4;
    private FieldPacker __rs_fp_ALLOCATION;
    private Element __ScriptField_s_RSHitRecord;
    /**
     * Variable slot 0 of the script, written by set_allocImageFloat4.
     */
    private final static int mExportVarIdx_allocImageFloat4 = 0;
    /**
     * Caches the last value passed to the setter. The script's copy is set only through setVar,
     * never from this field.
     */
    private Allocation mExportVar_allocImageFloat4;
    /**
     * Sends the Allocation to the script first and caches it afterwards, so if setVar throws, the
     * cached field keeps its old value. Because the method is synchronized on this object,
     * concurrent setters cannot interleave the write and the cache update.
     */
    public synchronized void set_allocImageFloat4(Allocation v) {
        setVar(mExportVarIdx_allocImageFloat4, v);
        mExportVar_allocImageFloat4 = v;
    }

    /**
     * Returns the cached reference rather than reading anything back from the script. It stays
     * null until the setter has run.
     */
    public Allocation get_allocImageFloat4() {
        return mExportVar_allocImageFloat4;
    }

    public Script.FieldID getFieldID_allocImageFloat4() {
        // Builds a field handle for slot 0, for library calls that take a Script.FieldID, such as
        // wiring kernels into a ScriptGroup. The null argument supplies no element.
        return createFieldID(mExportVarIdx_allocImageFloat4, null);
    }

    private final static int mExportVarIdx_allocImageUchar4 = 1;
    private Allocation mExportVar_allocImageUchar4;
    public synchronized void set_allocImageUchar4(Allocation v) {
        setVar(mExportVarIdx_allocImageUchar4, v);
        mExportVar_allocImageUchar4 = v;
    }

    public Allocation get_allocImageUchar4() {
        return mExportVar_allocImageUchar4;
    }

    public Script.FieldID getFieldID_allocImageUchar4() {
        return createFieldID(mExportVarIdx_allocImageUchar4, null);
    }

    /**
     * Slots 2 through 22 follow the same set, get and FieldID pattern as slot 0, and each uses its
     * own constant as the slot number.
     */
    private final static int mExportVarIdx_allocCamera = 2;
    private Allocation mExportVar_allocCamera;
    public synchronized void set_allocCamera(Allocation v) {
        setVar(mExportVarIdx_allocCamera, v);
        mExportVar_allocCamera = v;
    }

    public Allocation get_allocCamera() {
        return mExportVar_allocCamera;
    }

    public Script.FieldID getFieldID_allocCamera() {
        return createFieldID(mExportVarIdx_allocCamera, null);
    }

    /**
     * Rays and ray weights come in four pairs: slots 3 and 4, then Shadow at 5 and 6, Reflect at 7
     * and 8, and Refract at 9 and 10. Each is set on its own, so replacing one member of a pair
     * leaves the other unchanged.
     */
    private final static int mExportVarIdx_allocRays = 3;
    private Allocation mExportVar_allocRays;
    public synchronized void set_allocRays(Allocation v) {
        setVar(mExportVarIdx_allocRays, v);
        mExportVar_allocRays = v;
    }

    public Allocation get_allocRays() {
        return mExportVar_allocRays;
    }

    public Script.FieldID getFieldID_allocRays() {
        return createFieldID(mExportVarIdx_allocRays, null);
    }

    private final static int mExportVarIdx_allocRayWeights = 4;
    private Allocation mExportVar_allocRayWeights;
    public synchronized void set_allocRayWeights(Allocation v) {
        setVar(mExportVarIdx_allocRayWeights, v);
        mExportVar_allocRayWeights = v;
    }

    public Allocation get_allocRayWeights() {
        return mExportVar_allocRayWeights;
    }

    public Script.FieldID getFieldID_allocRayWeights() {
        return createFieldID(mExportVarIdx_allocRayWeights, null);
    }

    private final static int mExportVarIdx_allocRaysShadow = 5;
    private Allocation mExportVar_allocRaysShadow;
    public synchronized void set_allocRaysShadow(Allocation v) {
        setVar(mExportVarIdx_allocRaysShadow, v);
        mExportVar_allocRaysShadow = v;
    }

    public Allocation get_allocRaysShadow() {
        return mExportVar_allocRaysShadow;
    }

    public Script.FieldID getFieldID_allocRaysShadow() {
        return createFieldID(mExportVarIdx_allocRaysShadow, null);
    }

    private final static int mExportVarIdx_allocRayWeightsShadow = 6;
    private Allocation mExportVar_allocRayWeightsShadow;
    public synchronized void set_allocRayWeightsShadow(Allocation v) {
        setVar(mExportVarIdx_allocRayWeightsShadow, v);
        mExportVar_allocRayWeightsShadow = v;
    }

    public Allocation get_allocRayWeightsShadow() {
        return mExportVar_allocRayWeightsShadow;
    }

    public Script.FieldID getFieldID_allocRayWeightsShadow() {
        return createFieldID(mExportVarIdx_allocRayWeightsShadow, null);
    }

    private final static int mExportVarIdx_allocRaysReflect = 7;
    private Allocation mExportVar_allocRaysReflect;
    public synchronized void set_allocRaysReflect(Allocation v) {
        setVar(mExportVarIdx_allocRaysReflect, v);
        mExportVar_allocRaysReflect = v;
    }

    public Allocation get_allocRaysReflect() {
        return mExportVar_allocRaysReflect;
    }

    public Script.FieldID getFieldID_allocRaysReflect() {
        return createFieldID(mExportVarIdx_allocRaysReflect, null);
    }

    private final static int mExportVarIdx_allocRayWeightsReflect = 8;
    private Allocation mExportVar_allocRayWeightsReflect;
    public synchronized void set_allocRayWeightsReflect(Allocation v) {
        setVar(mExportVarIdx_allocRayWeightsReflect, v);
        mExportVar_allocRayWeightsReflect = v;
    }

    public Allocation get_allocRayWeightsReflect() {
        return mExportVar_allocRayWeightsReflect;
    }

    public Script.FieldID getFieldID_allocRayWeightsReflect() {
        return createFieldID(mExportVarIdx_allocRayWeightsReflect, null);
    }

    private final static int mExportVarIdx_allocRaysRefract = 9;
    private Allocation mExportVar_allocRaysRefract;
    public synchronized void set_allocRaysRefract(Allocation v) {
        setVar(mExportVarIdx_allocRaysRefract, v);
        mExportVar_allocRaysRefract = v;
    }

    public Allocation get_allocRaysRefract() {
        return mExportVar_allocRaysRefract;
    }

    public Script.FieldID getFieldID_allocRaysRefract() {
        return createFieldID(mExportVarIdx_allocRaysRefract, null);
    }

    private final static int mExportVarIdx_allocRayWeightsRefract = 10;
    private Allocation mExportVar_allocRayWeightsRefract;
    public synchronized void set_allocRayWeightsRefract(Allocation v) {
        setVar(mExportVarIdx_allocRayWeightsRefract, v);
        mExportVar_allocRayWeightsRefract = v;
    }

    public Allocation get_allocRayWeightsRefract() {
        return mExportVar_allocRayWeightsRefract;
    }

    public Script.FieldID getFieldID_allocRayWeightsRefract() {
        return createFieldID(mExportVarIdx_allocRayWeightsRefract, null);
    }

    /**
     * Slots 11 and 12 receive whatever Allocation is passed, with no element check. The hit-record
     * launches below check only the Allocation given as a launch argument.
     */
    private final static int mExportVarIdx_allocHitRecord = 11;
    private Allocation mExportVar_allocHitRecord;
    public synchronized void set_allocHitRecord(Allocation v) {
        setVar(mExportVarIdx_allocHitRecord, v);
        mExportVar_allocHitRecord = v;
    }

    public Allocation get_allocHitRecord() {
        return mExportVar_allocHitRecord;
    }

    public Script.FieldID getFieldID_allocHitRecord() {
        return createFieldID(mExportVarIdx_allocHitRecord, null);
    }

    /**
     * Shadow counterpart of slot 11, cached and sent to the script independently of it.
     */
    private final static int mExportVarIdx_allocHitRecordShadow = 12;
    private Allocation mExportVar_allocHitRecordShadow;
    public synchronized void set_allocHitRecordShadow(Allocation v) {
        setVar(mExportVarIdx_allocHitRecordShadow, v);
        mExportVar_allocHitRecordShadow = v;
    }

    public Allocation get_allocHitRecordShadow() {
        return mExportVar_allocHitRecordShadow;
    }

    public Script.FieldID getFieldID_allocHitRecordShadow() {
        return createFieldID(mExportVarIdx_allocHitRecordShadow, null);
    }

    /**
     * Like every setVar slot in this class, the scene buffers from 13 to 22 are passed on without
     * any element or size check in Java.
     */
    private final static int mExportVarIdx_allocHitData = 13;
    private Allocation mExportVar_allocHitData;
    public synchronized void set_allocHitData(Allocation v) {
        setVar(mExportVarIdx_allocHitData, v);
        mExportVar_allocHitData = v;
    }

    public Allocation get_allocHitData() {
        return mExportVar_allocHitData;
    }

    public Script.FieldID getFieldID_allocHitData() {
        return createFieldID(mExportVarIdx_allocHitData, null);
    }

    private final static int mExportVarIdx_allocTriangles = 14;
    private Allocation mExportVar_allocTriangles;
    public synchronized void set_allocTriangles(Allocation v) {
        setVar(mExportVarIdx_allocTriangles, v);
        mExportVar_allocTriangles = v;
    }

    public Allocation get_allocTriangles() {
        return mExportVar_allocTriangles;
    }

    public Script.FieldID getFieldID_allocTriangles() {
        return createFieldID(mExportVarIdx_allocTriangles, null);
    }

    /**
     * Normals, uvs and texture at 15, 16 and 17 are separate slots, so each must be set by its own
     * call.
     */
    private final static int mExportVarIdx_allocNormals = 15;
    private Allocation mExportVar_allocNormals;
    public synchronized void set_allocNormals(Allocation v) {
        setVar(mExportVarIdx_allocNormals, v);
        mExportVar_allocNormals = v;
    }

    public Allocation get_allocNormals() {
        return mExportVar_allocNormals;
    }

    public Script.FieldID getFieldID_allocNormals() {
        return createFieldID(mExportVarIdx_allocNormals, null);
    }

    private final static int mExportVarIdx_allocUvs = 16;
    private Allocation mExportVar_allocUvs;
    public synchronized void set_allocUvs(Allocation v) {
        setVar(mExportVarIdx_allocUvs, v);
        mExportVar_allocUvs = v;
    }

    public Allocation get_allocUvs() {
        return mExportVar_allocUvs;
    }

    public Script.FieldID getFieldID_allocUvs() {
        return createFieldID(mExportVarIdx_allocUvs, null);
    }

    private final static int mExportVarIdx_allocTexture = 17;
    private Allocation mExportVar_allocTexture;
    public synchronized void set_allocTexture(Allocation v) {
        setVar(mExportVarIdx_allocTexture, v);
        mExportVar_allocTexture = v;
    }

    public Allocation get_allocTexture() {
        return mExportVar_allocTexture;
    }

    public Script.FieldID getFieldID_allocTexture() {
        return createFieldID(mExportVarIdx_allocTexture, null);
    }

    /**
     * Material ids at 18 and material data at 19 are independent slots set one at a time.
     */
    private final static int mExportVarIdx_allocMatIds = 18;
    private Allocation mExportVar_allocMatIds;
    public synchronized void set_allocMatIds(Allocation v) {
        setVar(mExportVarIdx_allocMatIds, v);
        mExportVar_allocMatIds = v;
    }

    public Allocation get_allocMatIds() {
        return mExportVar_allocMatIds;
    }

    public Script.FieldID getFieldID_allocMatIds() {
        return createFieldID(mExportVarIdx_allocMatIds, null);
    }

    private final static int mExportVarIdx_allocMaterials = 19;
    private Allocation mExportVar_allocMaterials;
    public synchronized void set_allocMaterials(Allocation v) {
        setVar(mExportVarIdx_allocMaterials, v);
        mExportVar_allocMaterials = v;
    }

    public Allocation get_allocMaterials() {
        return mExportVar_allocMaterials;
    }

    public Script.FieldID getFieldID_allocMaterials() {
        return createFieldID(mExportVarIdx_allocMaterials, null);
    }

    private final static int mExportVarIdx_allocAabb = 20;
    private Allocation mExportVar_allocAabb;
    public synchronized void set_allocAabb(Allocation v) {
        setVar(mExportVarIdx_allocAabb, v);
        mExportVar_allocAabb = v;
    }

    public Allocation get_allocAabb() {
        return mExportVar_allocAabb;
    }

    public Script.FieldID getFieldID_allocAabb() {
        return createFieldID(mExportVarIdx_allocAabb, null);
    }

    /**
     * Slots 21 and 22 are the last globals written with setVar. Struct buffers start at 23.
     */
    private final static int mExportVarIdx_allocKdnodePool = 21;
    private Allocation mExportVar_allocKdnodePool;
    public synchronized void set_allocKdnodePool(Allocation v) {
        setVar(mExportVarIdx_allocKdnodePool, v);
        mExportVar_allocKdnodePool = v;
    }

    public Allocation get_allocKdnodePool() {
        return mExportVar_allocKdnodePool;
    }

    public Script.FieldID getFieldID_allocKdnodePool() {
        return createFieldID(mExportVarIdx_allocKdnodePool, null);
    }

    private final static int mExportVarIdx_allocKdtriRegistry = 22;
    private Allocation mExportVar_allocKdtriRegistry;
    public synchronized void set_allocKdtriRegistry(Allocation v) {
        setVar(mExportVarIdx_allocKdtriRegistry, v);
        mExportVar_allocKdtriRegistry = v;
    }

    public Allocation get_allocKdtriRegistry() {
        return mExportVar_allocKdtriRegistry;
    }

    public Script.FieldID getFieldID_allocKdtriRegistry() {
        return createFieldID(mExportVarIdx_allocKdtriRegistry, null);
    }

    /**
     * From slot 23 on, globals are struct buffers attached with bindAllocation instead of setVar,
     * and no FieldID method is offered for them.
     */
    private final static int mExportVarIdx_rscamera = 23;
    private ScriptField_s_RSCamera mExportVar_rscamera;
    /**
     * Caches the wrapper first, then binds its backing Allocation. Passing null binds null to slot
     * 23, and get_rscamera then returns null.
     */
    public void bind_rscamera(ScriptField_s_RSCamera v) {
        mExportVar_rscamera = v;
        if (v == null) bindAllocation(null, mExportVarIdx_rscamera);
        else bindAllocation(v.getAllocation(), mExportVarIdx_rscamera);
    }

    /**
     * Returns the wrapper last passed to bind_rscamera, or null if none was passed.
     */
    public ScriptField_s_RSCamera get_rscamera() {
        return mExportVar_rscamera;
    }

    private final static int mExportVarIdx_rsray = 24;
    private ScriptField_s_RSRay mExportVar_rsray;
    /**
     * Same binding pattern on slot 24. Passing null unbinds the slot.
     */
    public void bind_rsray(ScriptField_s_RSRay v) {
        mExportVar_rsray = v;
        if (v == null) bindAllocation(null, mExportVarIdx_rsray);
        else bindAllocation(v.getAllocation(), mExportVarIdx_rsray);
    }

    public ScriptField_s_RSRay get_rsray() {
        return mExportVar_rsray;
    }

    private final static int mExportVarIdx_rstriangle = 25;
    private ScriptField_s_RSTriangle mExportVar_rstriangle;
    public void bind_rstriangle(ScriptField_s_RSTriangle v) {
        mExportVar_rstriangle = v;
        if (v == null) bindAllocation(null, mExportVarIdx_rstriangle);
        else bindAllocation(v.getAllocation(), mExportVarIdx_rstriangle);
    }

    public ScriptField_s_RSTriangle get_rstriangle() {
        return mExportVar_rstriangle;
    }

    private final static int mExportVarIdx_rshitrecord = 26;
    private ScriptField_s_RSHitRecord mExportVar_rshitrecord;
    /**
     * The hit-record buffer bound here at slot 26 is separate from the allocHitRecord global at
     * slot 11. Binding one does not set the other.
     */
    public void bind_rshitrecord(ScriptField_s_RSHitRecord v) {
        mExportVar_rshitrecord = v;
        if (v == null) bindAllocation(null, mExportVarIdx_rshitrecord);
        else bindAllocation(v.getAllocation(), mExportVarIdx_rshitrecord);
    }

    public ScriptField_s_RSHitRecord get_rshitrecord() {
        return mExportVar_rshitrecord;
    }

    private final static int mExportVarIdx_rshitdata = 27;
    private ScriptField_s_RSHitData mExportVar_rshitdata;
    public void bind_rshitdata(ScriptField_s_RSHitData v) {
        mExportVar_rshitdata = v;
        if (v == null) bindAllocation(null, mExportVarIdx_rshitdata);
        else bindAllocation(v.getAllocation(), mExportVarIdx_rshitdata);
    }

    public ScriptField_s_RSHitData get_rshitdata() {
        return mExportVar_rshitdata;
    }

    private final static int mExportVarIdx_rsaabb2x4 = 28;
    private ScriptField_s_RSAABB2x4 mExportVar_rsaabb2x4;
    /**
     * Slot 28 takes the box wrapper. Like the other binders, it does no element check in Java.
     */
    public void bind_rsaabb2x4(ScriptField_s_RSAABB2x4 v) {
        mExportVar_rsaabb2x4 = v;
        if (v == null) bindAllocation(null, mExportVarIdx_rsaabb2x4);
        else bindAllocation(v.getAllocation(), mExportVarIdx_rsaabb2x4);
    }

    public ScriptField_s_RSAABB2x4 get_rsaabb2x4() {
        return mExportVar_rsaabb2x4;
    }

    private final static int mExportVarIdx_rsmaterial = 29;
    private ScriptField_s_RSMaterial mExportVar_rsmaterial;
    public void bind_rsmaterial(ScriptField_s_RSMaterial v) {
        mExportVar_rsmaterial = v;
        if (v == null) bindAllocation(null, mExportVarIdx_rsmaterial);
        else bindAllocation(v.getAllocation(), mExportVarIdx_rsmaterial);
    }

    public ScriptField_s_RSMaterial get_rsmaterial() {
        return mExportVar_rsmaterial;
    }

    private final static int mExportVarIdx_rskdnode = 30;
    private ScriptField_s_RSKDNode mExportVar_rskdnode;
    /**
     * Slot 30 is the highest variable slot used in this class.
     */
    public void bind_rskdnode(ScriptField_s_RSKDNode v) {
        mExportVar_rskdnode = v;
        if (v == null) bindAllocation(null, mExportVarIdx_rskdnode);
        else bindAllocation(v.getAllocation(), mExportVarIdx_rskdnode);
    }

    public ScriptField_s_RSKDNode get_rskdnode() {
        return mExportVar_rskdnode;
    }

    /**
     * Kernel slot 1. Kernel slots are numbered apart from variable slots, so this 1 does not clash
     * with allocImageUchar4's index 1.
     */
    private final static int mExportForEachIdx_clearFloat4 = 1;
    public Script.KernelID getKernelID_clearFloat4() {
        // The signature value 2 marks a kernel with an output and no input, which matches the null
        // input passed at launch.
        return createKernelID(mExportForEachIdx_clearFloat4, 2, null, null);
    }

    /**
     * Launches with null options, which leaves the launch range to the library's default.
     */
    public void forEach_clearFloat4(Allocation aout) {
        forEach_clearFloat4(aout, null);
    }

    /**
     * Rejects an output whose element is not F32_4 before launching. A null aout fails with
     * NullPointerException at getType.
     */
    public void forEach_clearFloat4(Allocation aout, Script.LaunchOptions sc) {
        // check aout
        if (!aout.getType().getElement().isCompatible(__F32_4)) {
            throw new RSRuntimeException("Type mismatch with F32_4!");
        }
        // The cast gives the null input a definite type, so the call resolves to the
        // single-Allocation forEach overload.
        forEach(mExportForEachIdx_clearFloat4, (Allocation) null, aout, null, sc);
    }

    private final static int mExportForEachIdx_convertUchar4 = 2;
    public Script.KernelID getKernelID_convertUchar4() {
        // The signature value 3 marks a kernel with both an input and an output.
        return createKernelID(mExportForEachIdx_convertUchar4, 3, null, null);
    }

    public void forEach_convertUchar4(Allocation ain, Allocation aout) {
        forEach_convertUchar4(ain, aout, null);
    }

    /**
     * Needs F32_4 in, U8_4 out and the same shape. For example, a 640x480 float4 image into a
     * 640x480 uchar4 image passes, but a 320x240 output throws before anything runs.
     */
    public void forEach_convertUchar4(Allocation ain, Allocation aout, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(__F32_4)) {
            throw new RSRuntimeException("Type mismatch with F32_4!");
        }
        // check aout
        if (!aout.getType().getElement().isCompatible(__U8_4)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        // Verify dimensions
        Type tIn = ain.getType();
        Type tOut = aout.getType();
        // Compares count, X, Y, Z, faces and mipmaps. Any single difference throws, so equal
        // totals with a different layout still fail.
        if ((tIn.getCount() != tOut.getCount()) ||
            (tIn.getX() != tOut.getX()) ||
            (tIn.getY() != tOut.getY()) ||
            (tIn.getZ() != tOut.getZ()) ||
            (tIn.hasFaces() != tOut.hasFaces()) ||
            (tIn.hasMipmaps() != tOut.hasMipmaps())) {
            throw new RSRuntimeException("Dimension mismatch between input and output parameters!");
        }
        // The kernel runs only after both the element checks and the shape check have passed.
        forEach(mExportForEachIdx_convertUchar4, ain, aout, null, sc);
    }

    private final static int mExportForEachIdx_generatePrimaryRays = 3;
    public Script.KernelID getKernelID_generatePrimaryRays() {
        // The signature value 1 marks a kernel with an input and no output.
        return createKernelID(mExportForEachIdx_generatePrimaryRays, 1, null, null);
    }

    public void forEach_generatePrimaryRays(Allocation ain) {
        forEach_generatePrimaryRays(ain, null);
    }

    /**
     * Checks only the input element. No output Allocation is passed, so this launch hands nothing
     * back to Java through its arguments.
     */
    public void forEach_generatePrimaryRays(Allocation ain, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(__F32_4)) {
            throw new RSRuntimeException("Type mismatch with F32_4!");
        }
        forEach(mExportForEachIdx_generatePrimaryRays, ain, null, null, sc);
    }

    private final static int mExportForEachIdx_intersectScene = 4;
    public Script.KernelID getKernelID_intersectScene() {
        // Output only, like clearFloat4, but the output element is the hit-record struct.
        return createKernelID(mExportForEachIdx_intersectScene, 2, null, null);
    }

    public void forEach_intersectScene(Allocation aout) {
        forEach_intersectScene(aout, null);
    }

    /**
     * The output must carry the hit-record element. With no input given, aout alone defines the
     * cells covered by the launch.
     */
    public void forEach_intersectScene(Allocation aout, Script.LaunchOptions sc) {
        // check aout
        if (!aout.getType().getElement().isCompatible(__ScriptField_s_RSHitRecord)) {
            throw new RSRuntimeException("Type mismatch with ScriptField_s_RSHitRecord!");
        }
        forEach(mExportForEachIdx_intersectScene, (Allocation) null, aout, null, sc);
    }

    private final static int mExportForEachIdx_generateHitData = 5;
    public Script.KernelID getKernelID_generateHitData() {
        // Input-only kernel at slot 5.
        return createKernelID(mExportForEachIdx_generateHitData, 1, null, null);
    }

    public void forEach_generateHitData(Allocation ain) {
        forEach_generateHitData(ain, null);
    }

    /**
     * ain must carry the hit-record element, the same element intersectScene's output is checked
     * against, so that output can be passed straight in.
     */
    public void forEach_generateHitData(Allocation ain, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(__ScriptField_s_RSHitRecord)) {
            throw new RSRuntimeException("Type mismatch with ScriptField_s_RSHitRecord!");
        }
        forEach(mExportForEachIdx_generateHitData, ain, null, null, sc);
    }

    private final static int mExportForEachIdx_generateHitDataCutOff = 6;
    public Script.KernelID getKernelID_generateHitDataCutOff() {
        return createKernelID(mExportForEachIdx_generateHitDataCutOff, 1, null, null);
    }

    public void forEach_generateHitDataCutOff(Allocation ain) {
        forEach_generateHitDataCutOff(ain, null);
    }

    /**
     * Same check and argument shape as forEach_generateHitData, but it launches kernel slot 6.
     */
    public void forEach_generateHitDataCutOff(Allocation ain, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(__ScriptField_s_RSHitRecord)) {
            throw new RSRuntimeException("Type mismatch with ScriptField_s_RSHitRecord!");
        }
        forEach(mExportForEachIdx_generateHitDataCutOff, ain, null, null, sc);
    }

    private final static int mExportForEachIdx_shadeScene = 7;
    public Script.KernelID getKernelID_shadeScene() {
        // The signature value 3 marks a kernel with both an input and an output, as for
        // convertUchar4.
        return createKernelID(mExportForEachIdx_shadeScene, 3, null, null);
    }

    public void forEach_shadeScene(Allocation ain, Allocation aout) {
        forEach_shadeScene(ain, aout, null);
    }

    /**
     * Both sides must be F32_4 with the same shape. For example, a 32x32 input against a 64x16
     * output has an equal count of 1024 cells but still throws, because X and Y are compared too.
     */
    public void forEach_shadeScene(Allocation ain, Allocation aout, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(__F32_4)) {
            throw new RSRuntimeException("Type mismatch with F32_4!");
        }
        // check aout
        if (!aout.getType().getElement().isCompatible(__F32_4)) {
            throw new RSRuntimeException("Type mismatch with F32_4!");
        }
        // Verify dimensions
        Type tIn = ain.getType();
        Type tOut = aout.getType();
        if ((tIn.getCount() != tOut.getCount()) ||
            (tIn.getX() != tOut.getX()) ||
            (tIn.getY() != tOut.getY()) ||
            (tIn.getZ() != tOut.getZ()) ||
            (tIn.hasFaces() != tOut.hasFaces()) ||
            (tIn.hasMipmaps() != tOut.hasMipmaps())) {
            throw new RSRuntimeException("Dimension mismatch between input and output parameters!");
        }
        // The launch runs only after both the element checks and the shape check pass. Until then
        // the script is not touched.
        forEach(mExportForEachIdx_shadeScene, ain, aout, null, sc);
    }

}

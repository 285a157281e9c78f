/*
 * Java binding for the particles script. It loads the script from a raw resource, exposes the
 * script's nine globals by fixed slot index, and wraps its four kernels with argument checks.
 * Scalar and allocation globals are written with setVar and mirrored in Java fields, so each
 * getter returns the last value set from Java rather than reading the script. pGInteractions and
 * pHList are instead bound as pointers with bindAllocation. Each forEach wrapper checks element
 * types, and for list_create also shapes, throwing RSRuntimeException before any launch. Slot and
 * kernel indices must match the script's own layout.
 */
package net.pelrolia.welnetro.tests.particles;

import android.content.res.Resources;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.FieldPacker;
import android.support.v8.renderscript.RSRuntimeException;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.Script;
import android.support.v8.renderscript.ScriptC;
import android.support.v8.renderscript.Type;

public class ScriptC_particles extends ScriptC {
    private static final String __rs_resource_name = "particles";
    // Constructor
    public  ScriptC_particles(RenderScript rs) {
        // Resolves the raw resource id from the name particles in the application's package, then
        // defers to the three-argument constructor.
        this(rs,
             rs.getApplicationContext().getResources(),
             rs.getApplicationContext().getResources().getIdentifier(
                 "particles", "raw",
                 rs.getApplicationContext().getPackageName()));
    }

    public  ScriptC_particles(RenderScript rs, Resources resources, int id) {
        super(rs, resources, id);
        // These elements are created once and serve as the reference types for every kernel
        // argument check.
        __F32 = Element.F32(rs);
        __I32 = Element.I32(rs);
        __ALLOCATION = Element.ALLOCATION(rs);
        __F32_4 = Element.F32_4(rs);
    }

    private Element __F32;
    private Element __I32;
    private Element __ALLOCATION;
    private Element __F32_4;
    private FieldPacker __rs_fp_F32;
    private FieldPacker __rs_fp_I32;
    private FieldPacker __rs_fp_ALLOCATION;
    /**
     * Java-side copies of the globals, changed only by the setters and bind methods below.
     */
    private float mExportVar_phase;
    private float mExportVar_particleRadius;
    private int mExportVar_gridSize;
    private Allocation mExportVar_pGInteractions;
    private Allocation mExportVar_pHList;
    private Allocation mExportVar_allocPList;
    private Allocation mExportVar_allocPos;
    private Allocation mExportVar_allocVel0;
    private Allocation mExportVar_allocVel1;
    private static final int mExportVarIdx_phase = 0;
    /**
     * Synchronized, so the script write and the cached copy change together when several threads
     * set the phase.
     */
    public synchronized void set_phase(float v) {
        setVar(mExportVarIdx_phase, v);
        mExportVar_phase = v;
    }

    /**
     * Returns the cached value; before any set_phase call it is 0, whatever the script itself
     * starts with.
     */
    public float get_phase() {
        return mExportVar_phase;
    }

    /**
     * Builds a field handle for slot 0, for APIs that take a Script.FieldID.
     */
    public Script.FieldID getFieldID_phase() {
        return createFieldID(mExportVarIdx_phase, null);
    }

    private static final int mExportVarIdx_particleRadius = 1;
    public synchronized void set_particleRadius(float v) {
        setVar(mExportVarIdx_particleRadius, v);
        mExportVar_particleRadius = v;
    }

    public float get_particleRadius() {
        return mExportVar_particleRadius;
    }

    public Script.FieldID getFieldID_particleRadius() {
        return createFieldID(mExportVarIdx_particleRadius, null);
    }

    private static final int mExportVarIdx_gridSize = 2;
    public synchronized void set_gridSize(int v) {
        setVar(mExportVarIdx_gridSize, v);
        mExportVar_gridSize = v;
    }

    public int get_gridSize() {
        return mExportVar_gridSize;
    }

    public Script.FieldID getFieldID_gridSize() {
        return createFieldID(mExportVarIdx_gridSize, null);
    }

    private static final int mExportVarIdx_pGInteractions = 3;
    /**
     * Caches the allocation first, then binds it to slot 3 as the script's pointer. Passing null
     * binds null and clears the cache.
     */
    public void bind_pGInteractions(Allocation v) {
        mExportVar_pGInteractions = v;
        if (v == null) bindAllocation(null, mExportVarIdx_pGInteractions);
        else bindAllocation(v, mExportVarIdx_pGInteractions);
    }

    public Allocation get_pGInteractions() {
        return mExportVar_pGInteractions;
    }

    private static final int mExportVarIdx_pHList = 4;
    /**
     * Same pattern for slot 4. The calculator binds allocHList here, one int per grid cell.
     */
    public void bind_pHList(Allocation v) {
        mExportVar_pHList = v;
        if (v == null) bindAllocation(null, mExportVarIdx_pHList);
        else bindAllocation(v, mExportVarIdx_pHList);
    }

    public Allocation get_pHList() {
        return mExportVar_pHList;
    }

    private static final int mExportVarIdx_allocPList = 5;
    /**
     * Unlike the two pointer slots, this allocation is passed as a global value through setVar.
     */
    public synchronized void set_allocPList(Allocation v) {
        setVar(mExportVarIdx_allocPList, v);
        mExportVar_allocPList = v;
    }

    public Allocation get_allocPList() {
        return mExportVar_allocPList;
    }

    public Script.FieldID getFieldID_allocPList() {
        return createFieldID(mExportVarIdx_allocPList, null);
    }

    private static final int mExportVarIdx_allocPos = 6;
    public synchronized void set_allocPos(Allocation v) {
        setVar(mExportVarIdx_allocPos, v);
        mExportVar_allocPos = v;
    }

    public Allocation get_allocPos() {
        return mExportVar_allocPos;
    }

    public Script.FieldID getFieldID_allocPos() {
        return createFieldID(mExportVarIdx_allocPos, null);
    }

    private static final int mExportVarIdx_allocVel0 = 7;
    public synchronized void set_allocVel0(Allocation v) {
        setVar(mExportVarIdx_allocVel0, v);
        mExportVar_allocVel0 = v;
    }

    public Allocation get_allocVel0() {
        return mExportVar_allocVel0;
    }

    public Script.FieldID getFieldID_allocVel0() {
        return createFieldID(mExportVarIdx_allocVel0, null);
    }

    private static final int mExportVarIdx_allocVel1 = 8;
    public synchronized void set_allocVel1(Allocation v) {
        setVar(mExportVarIdx_allocVel1, v);
        mExportVar_allocVel1 = v;
    }

    public Allocation get_allocVel1() {
        return mExportVar_allocVel1;
    }

    public Script.FieldID getFieldID_allocVel1() {
        return createFieldID(mExportVarIdx_allocVel1, null);
    }

    /**
     * Kernel index used both for launches and for building a KernelID.
     */
    private final static int mExportForEachIdx_list_reset = 1;
    public Script.KernelID getKernelID_list_reset() {
        return createKernelID(mExportForEachIdx_list_reset, 2, null, null);
    }

    /**
     * Null launch options make the kernel cover the whole allocation.
     */
    public void forEach_list_reset(Allocation aout) {
        forEach_list_reset(aout, null);
    }

    /**
     * Only an output is passed, and it must have an element compatible with I32. In the calculator
     * that is allocHList.
     */
    public void forEach_list_reset(Allocation aout, Script.LaunchOptions sc) {
        // check aout
        if (!aout.getType().getElement().isCompatible(__I32)) {
            throw new RSRuntimeException("Type mismatch with I32!");
        }
        forEach(mExportForEachIdx_list_reset, null, aout, null, sc);
    }

    private final static int mExportForEachIdx_list_create = 2;
    public Script.KernelID getKernelID_list_create() {
        return createKernelID(mExportForEachIdx_list_create, 3, null, null);
    }

    public void forEach_list_create(Allocation ain, Allocation aout) {
        forEach_list_create(ain, aout, null);
    }

    /**
     * Requires float4 input and int output.
     */
    public void forEach_list_create(Allocation ain, Allocation aout, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(__F32_4)) {
            throw new RSRuntimeException("Type mismatch with F32_4!");
        }
        // check aout
        if (!aout.getType().getElement().isCompatible(__I32)) {
            throw new RSRuntimeException("Type mismatch with I32!");
        }
        Type tIn = ain.getType();
        Type tOut = aout.getType();
        // Input and output must match in count, x, y, z, faces and mipmaps. The calculator's
        // positions and allocPList are both numParticles by 1, so they pass; using the 64000-cell
        // allocHList as output would throw here.
        if ((tIn.getCount() != tOut.getCount()) ||
            (tIn.getX() != tOut.getX()) ||
            (tIn.getY() != tOut.getY()) ||
            (tIn.getZ() != tOut.getZ()) ||
            (tIn.hasFaces() != tOut.hasFaces()) ||
            (tIn.hasMipmaps() != tOut.hasMipmaps())) {
            throw new RSRuntimeException("Dimension mismatch between input and output parameters!");
        }
        forEach(mExportForEachIdx_list_create, ain, aout, null, sc);
    }

    private final static int mExportForEachIdx_particles_collide_list = 3;
    public Script.KernelID getKernelID_particles_collide_list() {
        return createKernelID(mExportForEachIdx_particles_collide_list, 1, null, null);
    }

    public void forEach_particles_collide_list(Allocation ain) {
        forEach_particles_collide_list(ain, null);
    }

    /**
     * Launches over every element of ain with no output allocation, after checking that ain holds
     * float4 elements.
     */
    public void forEach_particles_collide_list(Allocation ain, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(__F32_4)) {
            throw new RSRuntimeException("Type mismatch with F32_4!");
        }
        forEach(mExportForEachIdx_particles_collide_list, ain, null, null, sc);
    }

    private final static int mExportForEachIdx_particles_integrate = 4;
    public Script.KernelID getKernelID_particles_integrate() {
        return createKernelID(mExportForEachIdx_particles_integrate, 1, null, null);
    }

    public void forEach_particles_integrate(Allocation ain) {
        forEach_particles_integrate(ain, null);
    }

    /**
     * Same shape as the collide wrapper: float4 input only, no output allocation, with the type
     * checked before the launch.
     */
    public void forEach_particles_integrate(Allocation ain, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(__F32_4)) {
            throw new RSRuntimeException("Type mismatch with F32_4!");
        }
        forEach(mExportForEachIdx_particles_integrate, ain, null, null, sc);
    }

}

/*
 * Launches the script's first exported kernel over an input and an output allocation after
 * checking on the Java side that the input holds U8_4 elements, the output F32 elements, and that
 * both have the same shape. The two elements compared against are built once in the constructor
 * from the same RenderScript context as the script.
 */
package net.pelrolia.welnetro.tests.facedetect;

import android.content.res.Resources;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RSRuntimeException;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptC;
import android.support.v8.renderscript.Type;

/**
 * Java binding for the "createintensity" script: root turns each RGBA pixel into one float
 * intensity.
 */
public class ScriptC_createintensity extends ScriptC {
    public  ScriptC_createintensity(RenderScript rs, Resources resources, int id) {
        super(rs, resources, id);
        __U8_4 = Element.U8_4(rs);
        __F32 = Element.F32(rs);
    }

    private Element __U8_4;
    private Element __F32;
    /**
     * Slot 0 of the script's exported kernels, the one forEach passes to pick root.
     */
    private final static int mExportForEachIdx_root = 0;
    /**
     * ain must hold U8_4 and aout F32, both of the same shape.
     */
    public void forEach_root(Allocation ain, Allocation aout) {
        // check ain
        if (!ain.getType().getElement().isCompatible(__U8_4)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        // check aout
        if (!aout.getType().getElement().isCompatible(__F32)) {
            throw new RSRuntimeException("Type mismatch with F32!");
        }
        // Verify dimensions
        Type tIn = ain.getType();
        Type tOut = aout.getType();
        // The count alone is not enough: a 640x480 input and a 480x640 output both hold 307200
        // cells but fail the X and Y checks, so each dimension, faces and mipmaps must agree as
        // well.
        if ((tIn.getCount() != tOut.getCount()) ||
            (tIn.getX() != tOut.getX()) ||
            (tIn.getY() != tOut.getY()) ||
            (tIn.getZ() != tOut.getZ()) ||
            (tIn.hasFaces() != tOut.hasFaces()) ||
            (tIn.hasMipmaps() != tOut.hasMipmaps())) {
            throw new RSRuntimeException("Dimension mismatch between input and output parameters!");
        }
        // The null globals packer and null launch options run root over every cell of ain.
        forEach(mExportForEachIdx_root, ain, aout, null, null);
    }

}

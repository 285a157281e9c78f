/*
 * Holds float pi constants and conversions between degrees and radians, plus a determinant for a
 * 3x3 matrix.
 */
package net.pelrolia.welnetro.tests.ambocc.rt_util;

public class MathCore {
    public final static float M_PI          = 3.141592651f;
    public final static float M_TWOPI       = 6.28318530f;
    public final static float INV_PI        = 0.31830987f;
    public final static float INV_TWOPI     = 0.15915494f;
    public final static float INV_FOURPI    = 0.07957747f;

    public static float Radians(float deg) {
        // Degrees are multiplied by pi over 180, so 180 gives M_PI and 90 gives about 1.5708.
        return ((M_PI / 180.0f) * (deg));
    }
    public static float Degrees(float rad) {
        return ((180.0f / M_PI) * (rad));
    }
    /**
     * Determinant of the 3x3 matrix given row by row.
     */
    public static float GetDet33(float a1, float a2, float a3, float b1, float b2, float b3, float c1, float c2, float c3) {
        // Cofactor expansion along the first row; for the identity matrix only a1*b2*c3 survives,
        // giving 1.
        return a1 * (b2 * c3 - b3 * c2) - a2 * (b1 * c3 - b3 * c1) + a3 * (b1 * c2 - b2 * c1);
    }
}

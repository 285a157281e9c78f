package net.pelrolia.welnetro.tests.raytrace;

import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.Script;

/**
 * Java-side mirror of the script struct of an axis-aligned bounding box as two float4 corners,
 * min and max. 32 bytes.
 */
public class ScriptField_s_RSAABB2x4 extends Script.FieldBase {
    static public Element createElement(RenderScript rs) {
        Element.Builder b;
        Element e;
        b = new Element.Builder(rs);
        b.add(Element.F32_4(rs), "min");
        b.add(Element.F32_4(rs), "max");
        e = b.create();
        return e;
    }
}

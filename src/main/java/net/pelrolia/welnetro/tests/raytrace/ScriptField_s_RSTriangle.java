package net.pelrolia.welnetro.tests.raytrace;

import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.Script;

/**
 * Java-side mirror of the script struct of a triangle: its three vertices. 48 bytes.
 */
public class ScriptField_s_RSTriangle extends Script.FieldBase {
    static public Element createElement(RenderScript rs) {
        Element.Builder b;
        Element e;
        b = new Element.Builder(rs);
        b.add(Element.F32_4(rs), "v0");
        b.add(Element.F32_4(rs), "v1");
        b.add(Element.F32_4(rs), "v2");
        e = b.create();
        return e;
    }
}

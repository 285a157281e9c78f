package net.pelrolia.welnetro.tests.raytrace;

import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.Script;

/**
 * Java-side mirror of the script struct of a material: its colour, reflection and refraction
 * weights, index of refraction and texture id (-1 for none). 32 bytes.
 */
public class ScriptField_s_RSMaterial extends Script.FieldBase {
    static public Element createElement(RenderScript rs) {
        Element.Builder b;
        Element e;
        b = new Element.Builder(rs);
        b.add(Element.F32_4(rs), "color");
        b.add(Element.F32(rs), "reflection");
        b.add(Element.F32(rs), "refraction");
        b.add(Element.F32(rs), "ior");
        b.add(Element.I32(rs), "texId");
        e = b.create();
        return e;
    }
}

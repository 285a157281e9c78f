package net.pelrolia.welnetro.tests.raytrace;

import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.Script;

/**
 * Java-side mirror of the script struct of a ray: its origin and direction, as rt_util.Ray holds
 * them. 32 bytes.
 */
public class ScriptField_s_RSRay extends Script.FieldBase {
    static public Element createElement(RenderScript rs) {
        Element.Builder b;
        Element e;
        b = new Element.Builder(rs);
        b.add(Element.F32_4(rs), "org");
        b.add(Element.F32_4(rs), "dir");
        e = b.create();
        return e;
    }
}

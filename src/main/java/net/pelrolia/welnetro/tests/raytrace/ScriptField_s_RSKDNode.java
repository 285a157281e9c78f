package net.pelrolia.welnetro.tests.raytrace;

import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.Script;

/**
 * Java-side mirror of the script struct of a kd-tree node: data packs the leaf flag, the split
 * axis and the child or triangle-list index, split is the split plane's position. 8 bytes.
 */
public class ScriptField_s_RSKDNode extends Script.FieldBase {
    static public Element createElement(RenderScript rs) {
        Element.Builder b;
        Element e;
        b = new Element.Builder(rs);
        b.add(Element.I32(rs), "data");
        b.add(Element.F32(rs), "split");
        e = b.create();
        return e;
    }
}

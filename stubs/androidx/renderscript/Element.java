// Stand-in for androidx.renderscript (not served): the element type of ARGB_8888 pixels.
package androidx.renderscript;

public class Element {
    private Element() {
    }

    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}

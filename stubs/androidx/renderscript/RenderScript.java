// Stand-in for androidx.renderscript (the support RenderScript library, not served by the registry):
// the members the app calls. The blur runs in plain Java on the bitmaps' pixels.
package androidx.renderscript;

import android.content.Context;

public class RenderScript {
    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    public void destroy() {
    }
}

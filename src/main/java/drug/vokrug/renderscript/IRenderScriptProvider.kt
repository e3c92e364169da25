/*
 * Supplies a RenderScript instance to code that needs one.
 */
package drug.vokrug.renderscript

import android.renderscript.RenderScript

interface IRenderScriptProvider {
    fun getRenderScript(): RenderScript
}

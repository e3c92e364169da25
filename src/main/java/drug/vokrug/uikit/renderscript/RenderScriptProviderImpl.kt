package drug.vokrug.uikit.renderscript

import android.content.Context
import android.renderscript.RenderScript
import drug.vokrug.renderscript.IRenderScriptProvider
import javax.inject.Inject

/** Keeps one RenderScript context for the app, made when a script first needs it. */
class RenderScriptProviderImpl @Inject constructor(private val context: Context) : IRenderScriptProvider {
    private val script by lazy { RenderScript.create(context) }

    override fun getRenderScript(): RenderScript = script
}

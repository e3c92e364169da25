/*
 * Shows a frameless loader dialog with a spinning progress drawable in theme colours, plus a label
 * when no network is connected. The user cannot cancel it. onCreate sets the style, retention and
 * cancel flag before the view exists. onCreateView then builds the animated drawable and checks
 * connectivity a single time.
 */
package drug.vokrug.utils.dialog

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import drug.vokrug.R
import drug.vokrug.getAttrColor
import drug.vokrug.uikit.l10n.LocalizedTextView
import drug.vokrug.uikit.widget.progressbar.MaterialProgressDrawable

class AuthFragmentLoaderDialog : DialogFragment() {
    private val lifecycleActivity get() = activity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = inflater.inflate(drug.vokrug.R.layout.dialog_auth_loader, container, false)
        val loader : ImageView = contentView.findViewById(fr.im.R.id.loader)
        val materialLoader = MaterialProgressDrawable(activity as Context, loader)
        val noConnection : LocalizedTextView = contentView.findViewById(R.id.no_connection_label)

        // The transparent background and the two theme-attribute colours are applied before
        // start(), so the first visible frame already uses them.
        materialLoader.setBackgroundColor(Color.TRANSPARENT)
        materialLoader.setColorSchemeColors(
            requireContext().getAttrColor(R.attr.themePrimary),
            requireContext().getAttrColor(R.attr.themeAccentGold)
        )
        materialLoader.showArrow(false)
        materialLoader.start()
        loader.setImageDrawable(materialLoader)

        // Connectivity is read only when the view is created. The label does not change if the
        // network comes or goes later.
        noConnection.visibility = if(isNetworkConnected())
            View.GONE
        else
            View.VISIBLE

        return contentView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Dialog)
        // retainInstance keeps this fragment instance across configuration changes. isCancelable =
        // false stops Back and outside touches from dismissing it, so only code can close it.
        retainInstance = true
        isCancelable = false
    }

    private fun isNetworkConnected(): Boolean {
        val cm: ConnectivityManager = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives null and counts as disconnected. A network that exists but is
        // not connected also yields false.
        return cm.activeNetworkInfo != null && cm.activeNetworkInfo?.isConnected == true
    }

}

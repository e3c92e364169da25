/*
 * Shows a web page, by default the user agreement, inside the auth flow. start packs the link and
 * title into the fragment arguments, and onCreate reads the URL back. onCreateView loads it into a
 * WebView whose two clients share showProgress to drive a loader overlay.
 */
package drug.vokrug.activity.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.lannetia.auth.data.PersonalDataLink
import com.lannetia.auth.presentation.AuthActionBarState

import drug.vokrug.L10n
import drug.vokrug.ThreadingUtils
import drug.vokrug.setVisibility

class AuthFragmentAgreement : AuthFragment() {

    companion object {
        const val BUNDLE_URL = "drug.vokrug.activity.auth.BUNDLE_URL"
        const val BUNDLE_TITLE = "drug.vokrug.activity.auth.BUNDLE_TITLE"

        @JvmStatic
        fun start(data: PersonalDataLink): AuthFragmentAgreement {
            val bundle = Bundle()
            bundle.putString(BUNDLE_URL, data.link)
            bundle.putString(BUNDLE_TITLE, data.type.textRepresentation)

            return AuthFragmentAgreement().apply { arguments = bundle }
        }
    }

    private lateinit var url: String
    // Loader is shown only while the page being loaded is the one already displayed
    @Volatile
    private var showProgress = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a URL argument, for example when the fragment is built without start, the
        // localized user agreement URL is used.
        url = arguments?.getString(BUNDLE_URL) ?: L10n.localize("user_agreement_url")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(drug.vokrug.R.layout.fragment_auth_agreement, container, false)
        val loader = view.findViewById<View>(fr.im.R.id.loader)
        val webView = view.findViewById<WebView>(fr.im.R.id.web_view)
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // For example, a click on a link to another page sets this to false, so the loader
                // stays hidden for that navigation.
                showProgress = url == webView.url
                view.loadUrl(url)
                return false
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // For example, progress 40 with showProgress true shows the loader, and progress
                // 100 hides it.
                ThreadingUtils.runOnUIThread { loader.setVisibility(showProgress && newProgress != 100) }
            }
        }
        webView.loadUrl(url)
        return view
    }

    /**
     * Without a title argument, the plain key string personal_data_ua_title is passed as the
     * title.
     */
    override fun getActionBarState(): AuthActionBarState =
        super.getActionBarState().copy(
            abTitle = arguments?.getString(BUNDLE_TITLE) ?: "personal_data_ua_title"
        )
}

/*
 * Hosts a JavaScript-enabled WebView driven by WebViewPresenter. The presenter installs clients
 * through the setters, reads the start and stop URLs from the fragment's arguments, and pushes
 * each intercepted URL into urlProcessor. setUrl and setStopUrl only store values in arguments, so
 * they must run before the presenter's onStart reads them. WebView history is saved to and
 * restored from the instance-state bundle when the fragment is recreated.
 */
package drug.vokrug.common.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import drug.vokrug.R
import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.uikit.l10n.LocalizedTextView

import io.reactivex.processors.BehaviorProcessor

class CleanWebViewFragment : BaseCleanFragment<IWebView, WebViewPresenter>(), IWebView {

    /**
     * Replays the latest URL the presenter published to each new subscriber of getCurrentUrl.
     */
    private val urlProcessor = BehaviorProcessor.create<String>()

    override fun setWebChromeClient(client: WebChromeClient) {
        // Requires the view to exist: the !! throws NullPointerException if this is called before
        // onCreateView or after the view is gone.
        view?.findViewById<WebView>(R.id.web_view)!!.setWebChromeClient(client)
    }

    override fun setWebViewClient(client: WebViewClient) {
        view?.findViewById<WebView>(R.id.web_view)!!.setWebViewClient(client)
    }

    override fun setLoadingVisibility(visible: Boolean) {
        view?.findViewById<ProgressBar>(R.id.loader)!!.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setUrl(url: String) {
        getOrCreateArguments().putString(ARGUMENT_START_URL, url)
    }

    private fun getOrCreateArguments(): Bundle {
        // Creates and attaches an empty Bundle on first use, so the URL setters work on a fragment
        // built without arguments.
        return arguments ?: Bundle().also { arguments = it }
    }

    override fun setStopUrl(url: String) {
        getOrCreateArguments().putString(ARGUMENT_STOP_URL, url)
    }

    override fun getCurrentUrl() = urlProcessor

    override fun getWebView() = view?.findViewById<WebView>(R.id.web_view)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.activity_web_view, container, false)
        if (savedInstanceState != null) {
            // Pairs with saveState in onSaveInstanceState to bring back the WebView's pages after
            // recreation.
            view?.findViewById<WebView>(R.id.web_view)?.restoreState(savedInstanceState)
        }
        return view
    }

    override fun initPresenter() = WebViewPresenter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.view?.findViewById<WebView>(R.id.web_view)?.settings?.javaScriptEnabled = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        view?.findViewById<WebView>(R.id.web_view)?.saveState(outState)
    }

    override fun showSSLError() {
        view?.findViewById<LocalizedTextView>(R.id.ssl_error)!!.visibility = View.VISIBLE
    }
}

/**
 * Bundle keys shared with WebViewPresenter, which reads both through getArguments.
 */
const val ARGUMENT_START_URL = "ARGUMENT_START_URL"
const val ARGUMENT_STOP_URL = "ARGUMENT_STOP_URL"

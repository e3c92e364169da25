/*
 * Contract WebViewPresenter uses to drive the web screen: clients, loader and SSL error display,
 * URLs kept in the arguments bundle, and a processor carrying intercepted URLs.
 */
package drug.vokrug.common.presentation

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import drug.vokrug.clean.base.presentation.CleanView

import io.reactivex.processors.BehaviorProcessor

interface IWebView : CleanView {
    fun setWebChromeClient(client: WebChromeClient)
    fun getWebView(): WebView?
    fun setWebViewClient(client: WebViewClient)
    fun setLoadingVisibility(visible: Boolean)
    fun setUrl(url: String)
    fun setStopUrl(url: String)
    fun getCurrentUrl(): BehaviorProcessor<String>
    /**
     * Fragment's own getArguments fulfils this in CleanWebViewFragment.
     */
    fun getArguments(): Bundle?
    fun showSSLError()
}

/*
 * On start, installs clients that turn page progress into loader visibility, send every navigation
 * through the presenter and react to SSL errors, then loads the start URL from the view's
 * arguments. Loader state flows through a BehaviorProcessor to the view on the UI thread. Each
 * onStart call repeats all of this.
 */
package drug.vokrug.common.presentation

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.storeToComposite

import io.reactivex.processors.BehaviorProcessor

class WebViewPresenter : BaseCleanPresenter<IWebView>() {

    /**
     * Starts at true so the loader shows before the first progress callback arrives.
     */
    private val loadingProcessBehaviorProcessor: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(true)

    override fun onStart() {
        view?.setWebChromeClient(object: WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // The loader stays visible until progress reaches 100.
                loadingProcessBehaviorProcessor.onNext(newProgress < 100)
            }
        })

        view?.setWebViewClient(object : WebViewClient() {
            // Returns true for every URL so the WebView never navigates by itself; the presenter
            // publishes the URL, then loads it unless it equals the stop URL, which ends
            // navigation there.
            private fun shouldOverrideUrlLoading(url: String): Boolean {
                val stopUrl = view?.getArguments()?.getString(ARGUMENT_STOP_URL)
                view?.getCurrentUrl()?.onNext(url)
                if (url != stopUrl) {
                    view?.getWebView()?.loadUrl(url)
                }
                return true
            }

            // Both overloads feed the private helper, so either callback signature behaves the
            // same.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?) = shouldOverrideUrlLoading(url ?: "")

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) = shouldOverrideUrlLoading(request?.url?.toString() ?: "")

            override fun onReceivedSslError(webView: WebView?, handler: SslErrorHandler?, error: SslError?) {
                view?.showSSLError()
                view?.setLoadingVisibility(false)
                // Cancelling the handler aborts the request instead of proceeding past the
                // certificate error.
                handler?.cancel()
            }
        })

        loadingProcessBehaviorProcessor
                .observeOn(UIScheduler.uiThread())
                .subscribe { view?.setLoadingVisibility(it) }
                .storeToComposite(onStartViewSubscription)

        view?.getWebView()?.loadUrl(view?.getArguments()?.getString(ARGUMENT_START_URL) ?: "")
    }
}

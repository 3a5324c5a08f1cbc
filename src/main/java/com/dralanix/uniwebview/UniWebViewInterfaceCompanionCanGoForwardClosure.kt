/*
 * Stateless singleton that returns the web view's canGoForwardWithPopupWebView result as a
 * Boolean.
 */
package com.dralanix.uniwebview

internal object UniWebViewInterfaceCompanionCanGoForwardClosure : (UniWebViewContainer) -> Boolean {
    override fun invoke(it: UniWebViewContainer): Boolean {
        return it.webView.canGoForwardWithPopupWebView()
    }
}

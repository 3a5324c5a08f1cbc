/*
 * Stateless singleton returning the web view's canGoBackWithPopupWebView result as a Boolean.
 */
package com.dralanix.uniwebview

internal object UniWebViewInterfaceCompanionCanGoBackClosure : (UniWebViewContainer) -> Boolean {
    override fun invoke(it: UniWebViewContainer): Boolean {
        return it.webView.canGoBackWithPopupWebView()
    }
}

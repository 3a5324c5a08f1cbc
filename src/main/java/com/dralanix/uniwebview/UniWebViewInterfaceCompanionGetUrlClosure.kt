/*
 * Stateless singleton returning the web view's current URL, which may be null.
 */
package com.dralanix.uniwebview

internal object UniWebViewInterfaceCompanionGetUrlClosure : (UniWebViewContainer) -> String? {
    override fun invoke(it: UniWebViewContainer): String? {
        return it.webView.url
    }
}

/*
 * Stateless singleton that reads the web view's user agent string, typed non-null.
 */
package com.dralanix.uniwebview

internal object UniWebViewInterfaceCompanionGetUserAgentClosure : (UniWebViewContainer) -> String {
    override fun invoke(it: UniWebViewContainer): String {
        return it.webView.userAgent
    }
}

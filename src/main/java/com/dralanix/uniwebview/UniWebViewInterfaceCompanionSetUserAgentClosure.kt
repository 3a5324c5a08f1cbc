/*
 * Stores a user agent string and, when invoked, forwards it to the container web view's
 * setUserAgent.
 */
package com.dralanix.uniwebview

internal class UniWebViewInterfaceCompanionSetUserAgentClosure(val userAgent: String)
    : (UniWebViewContainer) -> Unit {
    override fun invoke(view: UniWebViewContainer) {
        view.webView.setUserAgent(userAgent)
    }
}

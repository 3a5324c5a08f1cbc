/*
 * Function object that loads an HTML string against a base URL into the container's web view.
 */
package com.dralanix.uniwebview

internal class UniWebViewInterfaceCompanionLoadHTMLStringClosure (private val html: String, private val baseUrl: String) : (UniWebViewContainer) -> Unit {
    override fun invoke(it: UniWebViewContainer) {
        it.webView.loadHTMLString(html, baseUrl)
    }
}

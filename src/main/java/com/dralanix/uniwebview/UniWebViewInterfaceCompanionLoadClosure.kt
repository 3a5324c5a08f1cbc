/*
 * Function object that loads a single URL string into the container's web view.
 */
package com.dralanix.uniwebview

internal class UniWebViewInterfaceCompanionLoadClosure (private val url: String) : (UniWebViewContainer) -> Unit {
    override fun invoke(it: UniWebViewContainer) {
        it.webView.loadUrl(url)
    }
}

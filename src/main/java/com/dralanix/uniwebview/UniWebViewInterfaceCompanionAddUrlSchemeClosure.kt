/*
 * Function object that registers a URL scheme on the given container's web view.
 */
package com.dralanix.uniwebview

internal class UniWebViewInterfaceCompanionAddUrlSchemeClosure(private val scheme: String) : (UniWebViewContainer) -> Unit {
    override fun invoke(it: UniWebViewContainer) {
        it.webView.addUrlScheme(scheme)
    }
}

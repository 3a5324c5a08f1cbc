/*
 * Function object that unregisters a URL scheme from the container's web view.
 */
package com.dralanix.uniwebview

internal class UniWebViewInterfaceCompanionRemoveUrlSchemeClosure(private val scheme: String) : (UniWebViewContainer) -> Unit {
    override fun invoke(it: UniWebViewContainer) {
        it.webView.removeUrlScheme(scheme)
    }
}

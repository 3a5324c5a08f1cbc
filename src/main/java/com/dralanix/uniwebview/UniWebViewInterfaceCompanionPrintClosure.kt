/*
 * Stateless singleton that calls print on the container's web view.
 */
package com.dralanix.uniwebview

internal object UniWebViewInterfaceCompanionPrintClosure : (UniWebViewContainer) -> Unit {
    override fun invoke(it: UniWebViewContainer) {
        it.webView.print()
    }
}

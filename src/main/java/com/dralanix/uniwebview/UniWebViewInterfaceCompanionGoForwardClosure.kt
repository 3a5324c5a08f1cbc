/*
 * Stateless singleton that asks the container's web view to go forward through generalGoForward.
 */
package com.dralanix.uniwebview

internal object UniWebViewInterfaceCompanionGoForwardClosure : (UniWebViewContainer) -> Unit {
    override fun invoke(it: UniWebViewContainer) {
        it.webView.generalGoForward()
    }
}

/*
 * Stateless singleton that asks the container's web view to go back through generalGoBack.
 */
package com.dralanix.uniwebview

internal object UniWebViewInterfaceCompanionGoBackClosure : (UniWebViewContainer) -> Unit {
    override fun invoke(it: UniWebViewContainer) {
        it.webView.generalGoBack()
    }
}

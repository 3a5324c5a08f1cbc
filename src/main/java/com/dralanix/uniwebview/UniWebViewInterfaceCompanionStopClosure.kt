/*
 * A stateless shared object that, when invoked, stops the container web view's current loading.
 */
package com.dralanix.uniwebview

internal object UniWebViewInterfaceCompanionStopClosure: (UniWebViewContainer) -> Unit {
    override fun invoke(view: UniWebViewContainer) {
        view.webView.stopLoading()
    }
}

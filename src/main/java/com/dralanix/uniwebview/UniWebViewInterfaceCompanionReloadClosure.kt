/*
 * Stateless singleton that reloads the current page in the container's web view.
 */
package com.dralanix.uniwebview

internal object UniWebViewInterfaceCompanionReloadClosure : (UniWebViewContainer) -> Unit {
    override fun invoke(it: UniWebViewContainer) {
        it.webView.reload()
    }
}

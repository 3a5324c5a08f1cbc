/*
 * Stateless singleton that calls clearCache(true) on the container's web view.
 */
package com.dralanix.uniwebview

internal object UniWebViewInterfaceCompanionCleanCacheClosure : (UniWebViewContainer) -> Unit {
    override fun invoke(it: UniWebViewContainer) {
        it.webView.clearCache(true)
    }
}

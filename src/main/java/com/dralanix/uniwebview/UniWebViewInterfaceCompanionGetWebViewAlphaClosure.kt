/*
 * Stateless singleton that returns the container's alpha, not the web view's.
 */
package com.dralanix.uniwebview

internal object UniWebViewInterfaceCompanionGetWebViewAlphaClosure : (UniWebViewContainer) -> Float {
    override fun invoke(it: UniWebViewContainer): Float {
        return it.alpha
    }
}

/*
 * Stateless singleton that tears down a container by calling its remove method.
 */
package com.dralanix.uniwebview

internal object UniWebViewInterfaceCompanionDestroyClosure : (UniWebViewContainer) -> Unit {
    override fun invoke(it: UniWebViewContainer) {
        it.remove()
    }
}

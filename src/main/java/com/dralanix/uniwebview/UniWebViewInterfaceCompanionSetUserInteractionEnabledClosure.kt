/*
 * Stores a flag and, when invoked, applies it through the container's own
 * setUserInteractionEnabled rather than through its web view.
 */
package com.dralanix.uniwebview

internal class UniWebViewInterfaceCompanionSetUserInteractionEnabledClosure(val flag: Boolean) :
    (UniWebViewContainer) -> Unit {
    override fun invoke(view: UniWebViewContainer) {
        view.setUserInteractionEnabled(flag)
    }
}

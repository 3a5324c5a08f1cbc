/*
 * When invoked, assigns the stored alpha to the container itself rather than to its web view.
 */
package com.dralanix.uniwebview

internal class UniWebViewInterfaceCompanionSetWebViewAlphaClosure(val alpha: Float) :
    (UniWebViewContainer) -> Unit {
    override fun invoke(view: UniWebViewContainer) {
        view.alpha = alpha
    }
}

/*
 * Stores left, top, width and height and, when invoked, passes them unchecked in that order to the
 * container's setFrame.
 */
package com.dralanix.uniwebview

internal class UniWebViewInterfaceCompanionSetFrameClosure(
    val left: Int, val top: Int,
    val width: Int, val height: Int
) : (UniWebViewContainer) -> Unit {
    override fun invoke(view: UniWebViewContainer) {
        view.setFrame(left, top, width, height)
    }
}

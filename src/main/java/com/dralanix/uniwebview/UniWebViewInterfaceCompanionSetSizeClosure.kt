/*
 * Stores width and height and, when invoked, passes them unchanged to the container's setSize.
 */
package com.dralanix.uniwebview

internal class UniWebViewInterfaceCompanionSetSizeClosure(
    val width: Int,
    val height: Int
) : (UniWebViewContainer) -> Unit {
    override fun invoke(view: UniWebViewContainer) {
        view.setSize(width, height)
    }
}

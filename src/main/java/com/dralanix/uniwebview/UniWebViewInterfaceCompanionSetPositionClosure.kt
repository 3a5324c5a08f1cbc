/*
 * Stores x and y and, when invoked, passes them unchanged to the container's setPosition.
 */
package com.dralanix.uniwebview

internal class UniWebViewInterfaceCompanionSetPositionClosure(
    val x: Int,
    val y: Int
) : (UniWebViewContainer) -> Unit {
    override fun invoke(view: UniWebViewContainer) {
        view.setPosition(x, y)
    }
}

/*
 * Stores four color components and, when invoked, passes them unchanged in r, g, b, a order to the
 * container's setBackgroundColor.
 */
package com.dralanix.uniwebview

internal class UniWebViewInterfaceCompanionSetBackgroundColorClosure(
    val r: Float,
    val g: Float,
    val b: Float,
    val a: Float
): (UniWebViewContainer) -> Unit {
    override fun invoke(view: UniWebViewContainer) {
        view.setBackgroundColor(r, g, b, a)
    }
}

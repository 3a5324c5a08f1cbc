/*
 * Unlike the setters, this returns a Boolean: it calls the container's show with true first,
 * followed by fade, edge, duration and identifier, and returns its result.
 */
package com.dralanix.uniwebview

internal class UniWebViewInterfaceCompanionShowClosure(
    val fade: Boolean,
    val edge: Int,
    val duration: Float,
    val identifier: String
): (UniWebViewContainer) -> Boolean {
    override fun invoke(view: UniWebViewContainer): Boolean {
        return view.show(true, fade, edge, duration, identifier)
    }
}

/*
 * Hides a container by calling show with false plus the fade, edge, duration and identifier,
 * returning show's Boolean.
 */
package com.dralanix.uniwebview

internal class UniWebViewInterfaceCompanionHideClosure (private val fade: Boolean, private val edge: Int, private val duration: Float, private val identifier: String) : (UniWebViewContainer) -> Boolean {
    override fun invoke(it: UniWebViewContainer): Boolean {
        return it.show(false, fade, edge, duration, identifier)
    }
}

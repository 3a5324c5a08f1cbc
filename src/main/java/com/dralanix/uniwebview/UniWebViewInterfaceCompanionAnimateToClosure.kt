/*
 * Function object that passes a target frame, duration, delay and identifier to the container's
 * animateTo and returns that call's Boolean result unchanged.
 */
package com.dralanix.uniwebview

internal class UniWebViewInterfaceCompanionAnimateToClosure(
        private val x: Int,
        private val y: Int,
        private val width: Int,
        private val height: Int,
        private val duration: Float,
        private val delay: Float,
        private val identifier: String) : (UniWebViewContainer) -> Boolean {
    override fun invoke(it: UniWebViewContainer): Boolean {
        return it.animateTo(x, y, width, height, duration, delay, identifier)
    }
}

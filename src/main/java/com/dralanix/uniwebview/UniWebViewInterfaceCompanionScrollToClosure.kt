/*
 * Function object that scrolls the container's web view to x and y, animated or not as given.
 */
package com.dralanix.uniwebview

internal class UniWebViewInterfaceCompanionScrollToClosure (private val x: Int, private val y: Int, private val animated: Boolean) : (UniWebViewContainer) -> Unit {
    override fun invoke(it: UniWebViewContainer) {
        it.webView.scrollTo(x, y, animated)
    }
}

/*
 * Stores a flag and, when invoked, applies it to the container web view's HTTP auth pop-up
 * setting.
 */
package com.dralanix.uniwebview

internal class UniWebViewInterfaceCompanionSetAllowHTTPAuthPopUpWindowClosure(
    val flag: Boolean
): (UniWebViewContainer) -> Unit {
    override fun invoke(view: UniWebViewContainer) {
        view.webView.setAllowHTTPAuthPopUpWindow(flag)
    }
}

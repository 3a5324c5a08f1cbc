/*
 * When invoked, writes the stored flag to useWideViewPort in the container web view's settings.
 */
package com.dralanix.uniwebview

internal class UniWebViewInterfaceCompanionSetUseWideViewPortClosure(val flag: Boolean) :
    (UniWebViewContainer) -> Unit {
    override fun invoke(view: UniWebViewContainer) {
        view.webView.settings.useWideViewPort = flag
    }
}

/*
 * When invoked, writes the stored flag to builtInZoomControls in the container web view's
 * settings.
 */
package com.dralanix.uniwebview

internal class UniWebViewInterfaceCompanionSetZoomEnabledClosure(val flag: Boolean) :
    (UniWebViewContainer) -> Unit {
    override fun invoke(view: UniWebViewContainer) {
        view.webView.settings.builtInZoomControls = flag
    }
}

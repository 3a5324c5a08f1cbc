/*
 * Stores a flag and, when invoked, applies it through the container web view's setCalloutEnabled.
 */
package com.dralanix.uniwebview

internal class UniWebViewInterfaceCompanionSetCalloutEnabledClosure(val flag: Boolean) :
    (UniWebViewContainer) -> Unit {
    override fun invoke(view: UniWebViewContainer) {
        view.webView.setCalloutEnabled(flag)
    }
}

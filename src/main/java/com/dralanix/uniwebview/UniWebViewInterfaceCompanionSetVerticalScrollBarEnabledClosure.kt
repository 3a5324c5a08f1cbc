/*
 * Each time it is invoked, sets whether the container web view's vertical scroll bar is enabled
 * from the stored flag.
 */
package com.dralanix.uniwebview

internal class UniWebViewInterfaceCompanionSetVerticalScrollBarEnabledClosure(val flag: Boolean) :
    (UniWebViewContainer) -> Unit {
    override fun invoke(view: UniWebViewContainer) {
        view.webView.isVerticalScrollBarEnabled = flag
    }
}

/*
 * Each time it is invoked, sets whether the container web view's horizontal scroll bar is enabled
 * from the stored flag.
 */
package com.dralanix.uniwebview

internal class UniWebViewInterfaceCompanionSetHorizontalScrollBarEnabledClosure(val flag: Boolean) :
    (UniWebViewContainer) -> Unit {
    override fun invoke(view: UniWebViewContainer) {
        view.webView.isHorizontalScrollBarEnabled = flag
    }
}

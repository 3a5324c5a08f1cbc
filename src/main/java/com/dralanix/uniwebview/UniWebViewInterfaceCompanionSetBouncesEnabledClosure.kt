/*
 * Maps the stored flag to the web view's over-scroll mode: true gives OVER_SCROLL_ALWAYS and false
 * gives OVER_SCROLL_NEVER.
 */
package com.dralanix.uniwebview

import android.view.View

internal class UniWebViewInterfaceCompanionSetBouncesEnabledClosure(val flag: Boolean) :
    (UniWebViewContainer) -> Unit {
    override fun invoke(view: UniWebViewContainer) {
        view.webView.overScrollMode = if(flag) View.OVER_SCROLL_ALWAYS else View.OVER_SCROLL_NEVER
    }
}

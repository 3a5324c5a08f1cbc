/*
 * A single shared object with no state, so every invocation turns on multiple-window support in
 * the container web view's settings.
 */
package com.dralanix.uniwebview

internal object UniWebViewInterfaceCompanionSetSupportMultipleWindowsClosure: (UniWebViewContainer) -> Unit {
    override fun invoke(view: UniWebViewContainer) {
        view.webView.settings.setSupportMultipleWindows(true)
    }
}

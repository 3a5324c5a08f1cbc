/*
 * Stores a flag and, when invoked, forwards it to the container web view's
 * setOpenLinksInExternalBrowser.
 */
package com.dralanix.uniwebview

internal class UniWebViewInterfaceCompanionSetOpenLinksInExternalBrowserClosure(val flag: Boolean)
    : (UniWebViewContainer) -> Unit {
    override fun invoke(view: UniWebViewContainer) {
        view.webView.setOpenLinksInExternalBrowser(flag)
    }
}

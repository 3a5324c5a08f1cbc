/*
 * Stores an integer size and, when invoked, forwards it unchecked to the container web view's
 * setDefaultFontSize.
 */
package com.dralanix.uniwebview

internal class UniWebViewInterfaceCompanionSetDefaultFontSizeClosure(val size: Int) :
    (UniWebViewContainer) -> Unit {
    override fun invoke(view: UniWebViewContainer) {
        view.webView.setDefaultFontSize(size)
    }
}

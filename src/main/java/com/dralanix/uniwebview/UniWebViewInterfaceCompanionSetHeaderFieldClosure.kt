/*
 * Stores one header key and its value and, when invoked, hands both to the container web view's
 * setHeader.
 */
package com.dralanix.uniwebview

internal class UniWebViewInterfaceCompanionSetHeaderFieldClosure(
    val key: String,
    val value: String
) : (UniWebViewContainer) -> Unit {
    override fun invoke(view: UniWebViewContainer) {
        view.webView.setHeader(key, value)
    }
}

/*
 * Function object that adds a JavaScript string under an identifier to a container's web view.
 */
package com.dralanix.uniwebview

internal class UniWebViewInterfaceCompanionAddJavaScriptClosure (private val jsString: String, private val identifier: String) : (UniWebViewContainer) -> Unit {
    override fun invoke(it: UniWebViewContainer) {
        it.webView.addJavaScript(jsString, identifier)
    }
}

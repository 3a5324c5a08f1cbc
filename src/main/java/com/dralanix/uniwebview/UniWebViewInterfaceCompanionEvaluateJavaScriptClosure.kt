/*
 * Function object that hands a JavaScript string and identifier to the container web view's
 * evaluateJavaScript.
 */
package com.dralanix.uniwebview

internal class UniWebViewInterfaceCompanionEvaluateJavaScriptClosure (private val jsString: String, private val identifier: String) : (UniWebViewContainer) -> Unit {
    override  fun invoke(it: UniWebViewContainer) {
        it.webView.evaluateJavaScript(jsString, identifier)
    }
}

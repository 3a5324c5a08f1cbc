/*
 * Stores a text and, when invoked, hands it to the container's setLoadingText.
 */
package com.dralanix.uniwebview

internal class UniWebViewInterfaceCompanionSetSpinnerTextClosure(
    val text: String
) : (UniWebViewContainer) -> Unit {
    override fun invoke(view: UniWebViewContainer) {
        view.setLoadingText(text)
    }
}

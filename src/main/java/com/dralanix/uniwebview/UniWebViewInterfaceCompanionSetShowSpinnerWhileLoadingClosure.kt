/*
 * Stores a show flag and, when invoked, applies it through the container's
 * setShowLoadingDialogWhileLoading.
 */
package com.dralanix.uniwebview

internal class UniWebViewInterfaceCompanionSetShowSpinnerWhileLoadingClosure(
    val show: Boolean
) : (UniWebViewContainer) -> Unit {
    override fun invoke(view: UniWebViewContainer) {
        view.setShowLoadingDialogWhileLoading(show)
    }
}

/*
 * Each time it is invoked, writes the stored flag into loadWithOverviewMode in the container web
 * view's settings.
 */
package com.dralanix.uniwebview

internal class UniWebViewInterfaceCompanionSetLoadWithOverviewModeClosure(val flag: Boolean) :
    (UniWebViewContainer) -> Unit {
    override fun invoke(view: UniWebViewContainer) {
        view.webView.settings.loadWithOverviewMode = flag
    }
}

/*
 * Function object that adds an SSL exception domain to the container's web view.
 */
package com.dralanix.uniwebview

internal class UniWebViewInterfaceCompanionAddSslExceptionDomainClosure(private val domain: String) : (UniWebViewContainer) -> Unit {
    override fun invoke(it: UniWebViewContainer) {
        it.webView.addSslExceptionDomain(domain)
    }
}

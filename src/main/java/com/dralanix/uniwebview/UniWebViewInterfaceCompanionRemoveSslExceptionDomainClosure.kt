/*
 * Function object that removes a domain from the web view's SSL exception domains.
 */
package com.dralanix.uniwebview

internal class UniWebViewInterfaceCompanionRemoveSslExceptionDomainClosure(private val domain: String) : (UniWebViewContainer) -> Unit {
    override fun invoke(it: UniWebViewContainer) {
        it.webView.removeSslExceptionDomain(domain)
    }
}

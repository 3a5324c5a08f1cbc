/*
 * Function object that removes a domain from the web view's permission trust domains.
 */
package com.dralanix.uniwebview

internal class UniWebViewInterfaceCompanionRemovePermissionTrustDomainClosure(private val domain: String) : (UniWebViewContainer) -> Unit {
    override fun invoke(it: UniWebViewContainer) {
        it.webView.removePermissionTrustDomain(domain)
    }
}

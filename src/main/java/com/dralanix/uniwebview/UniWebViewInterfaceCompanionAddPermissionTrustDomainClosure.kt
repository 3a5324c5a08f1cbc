/*
 * Function object that registers a domain as permission-trusted on the given container's web view.
 */
package com.dralanix.uniwebview

internal class UniWebViewInterfaceCompanionAddPermissionTrustDomainClosure(private val domain: String) : (UniWebViewContainer) -> Unit {
    override fun invoke(it: UniWebViewContainer) {
        it.webView.addPermissionTrustDomain(domain)
    }
}

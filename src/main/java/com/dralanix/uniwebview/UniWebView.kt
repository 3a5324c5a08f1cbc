package com.dralanix.uniwebview

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.print.PrintManager
import android.webkit.WebView

class UniWebView(val container: UniWebViewContainer) : WebView(container.activity) {
    private val headers = HashMap<String, String>()
    private val urlSchemes = HashSet<String>()
    private val sslExceptionDomains = HashSet<String>()
    private val permissionTrustDomains = HashSet<String>()
    private var openLinksInExternalBrowser = false
    private var allowHTTPAuthPopUpWindow = true
    var popupWebView: WebView? = null
        private set
    val userAgent: String get() = settings.userAgentString

    init {
        settings.javaScriptEnabled = true
    }

    fun setHeader(key: String, value: String) {
        headers[key] = value
    }

    override fun loadUrl(url: String) = loadUrl(url, headers)

    fun loadHTMLString(html: String, baseUrl: String) = loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null)

    fun setUserAgent(userAgent: String) {
        settings.userAgentString = userAgent
    }

    fun evaluateJavaScript(jsString: String, identifier: String) =
        evaluateJavascript(jsString) { container.send("EvalJavaScriptFinished", identifier, it ?: "") }

    fun addJavaScript(jsString: String, identifier: String) =
        evaluateJavascript(jsString) { container.send("AddJavaScriptFinished", identifier) }

    fun scrollTo(x: Int, y: Int, animated: Boolean) {
        if (animated) ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofInt("scrollX", x), PropertyValuesHolder.ofInt("scrollY", y)).start()
        else scrollTo(x, y)
    }

    fun print() {
        (context.getSystemService(Context.PRINT_SERVICE) as PrintManager).print(container.name, createPrintDocumentAdapter(container.name), null)
    }

    fun setCalloutEnabled(flag: Boolean) = setOnLongClickListener { !flag }

    fun setDefaultFontSize(size: Int) {
        settings.defaultFontSize = size
    }

    fun canGoBackWithPopupWebView() = popupWebView != null || canGoBack()

    fun canGoForwardWithPopupWebView() = (popupWebView ?: this).canGoForward()

    fun generalGoBack() = popupWebView?.let { if (it.canGoBack()) it.goBack() else closePopupWebView() } ?: goBack()

    fun generalGoForward() = (popupWebView ?: this).goForward()

    fun closePopupWebView() {
        popupWebView?.let {
            container.layout.removeView(it)
            it.destroy()
        }
        popupWebView = null
    }

    fun addUrlScheme(scheme: String) = urlSchemes.add(scheme)

    fun removeUrlScheme(scheme: String) = urlSchemes.remove(scheme)

    fun addSslExceptionDomain(domain: String) = sslExceptionDomains.add(domain)

    fun removeSslExceptionDomain(domain: String) = sslExceptionDomains.remove(domain)

    fun addPermissionTrustDomain(domain: String) = permissionTrustDomains.add(domain)

    fun removePermissionTrustDomain(domain: String) = permissionTrustDomains.remove(domain)

    fun setOpenLinksInExternalBrowser(flag: Boolean) {
        openLinksInExternalBrowser = flag
    }

    fun setAllowHTTPAuthPopUpWindow(flag: Boolean) {
        allowHTTPAuthPopUpWindow = flag
    }
}

/*
 * Extends the platform WebView with per-instance rules that its own WebViewClient and
 * WebChromeClient check on navigation, SSL errors, HTTP auth requests, permission requests and
 * window requests. Results go back to Unity through the owning container's send. The rules live in
 * private sets and flags that the add, remove and set methods fill. The container's spinner is
 * shown when a page starts and dismissed when it finishes. A window opened by a page becomes
 * popupWebView inside the container layout, and the back and forward methods act on it while it
 * exists.
 */
package com.dralanix.uniwebview

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder.ofInt
import android.app.*
import android.content.*
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Message
import android.print.PrintManager
import android.text.InputType
import android.webkit.*
import android.widget.*

class UniWebView(val container: UniWebViewContainer) : WebView(container.activity) {
    // Merged into every loadUrl(String) call below; setting an existing key replaces its value.
    private val headers = HashMap<String, String>()
    // A URL whose scheme is in this set is not loaded but reported as MessageReceived with the
    // full URL as data; this check runs before the external-browser one, so it wins for http too.
    private val urlSchemes = HashSet<String>()
    private val sslExceptionDomains = HashSet<String>()
    // Exact host match as well; a matching origin is granted every resource it asked for, and any
    // other origin is denied.
    private val permissionTrustDomains = HashSet<String>()
    private var openLinksInExternalBrowser = false
    private var allowHTTPAuthPopUpWindow = true
    // Set by onCreateWindow and cleared only by closePopupWebView; while non-null it takes over
    // goForward and the first steps of goBack.
    private var popupWebView: WebView? = null
    val userAgent: String get() = settings.userAgentString

    init {
        settings.javaScriptEnabled = true
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val uri = Uri.parse(url)
                // A URL with no scheme gives null, which is never in the set.
                if (uri.scheme in urlSchemes) container.send("MessageReceived", "", url)
                else if (openLinksInExternalBrowser && uri.scheme in listOf("http", "https")) context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                else return false
                return true
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) =
                if (Uri.parse(error.url).host in sslExceptionDomains) handler.proceed() else handler.cancel()

            override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
                // With pop-ups off, the request is cancelled at once and no dialog is built.
                if (!allowHTTPAuthPopUpWindow) return handler.cancel()
                val user = EditText(context)
                val password = EditText(context).apply { inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD }
                val fields = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; addView(user); addView(password) }
                // The dialog is titled with the host; OK passes both field texts to the handler,
                // and Cancel cancels it.
                AlertDialog.Builder(context).setTitle(host).setView(fields)
                    .setPositiveButton(android.R.string.ok) { _, _ -> handler.proceed(user.text.toString(), password.text.toString()) }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> handler.cancel() }.show()
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                if (container.showLoadingDialog) container.spinner.show()
            }

            // Dismisses on every finish, even when the spinner was never shown, and reading
            // spinner here creates the lazy dialog if needed.
            override fun onPageFinished(view: WebView, url: String) = container.spinner.dismiss()
        }
        webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest) =
                if (request.origin.host in permissionTrustDomains) request.grant(request.resources) else request.deny()

            override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
                // The new view reuses this view's clients, so the scheme, SSL and permission rules
                // apply to it too. It is added to the container layout after the main view, so it
                // sits on top.
                popupWebView = WebView(context).also {
                    it.settings.javaScriptEnabled = true
                    it.webViewClient = webViewClient
                    it.webChromeClient = this
                    container.layout.addView(it)
                    (resultMsg.obj as WebViewTransport).webView = it
                }
                // The transport must hold the new view before the message is sent, and returning
                // true tells the WebView that a window was created.
                resultMsg.sendToTarget()
                return true
            }

            override fun onCloseWindow(window: WebView) = closePopupWebView()
        }
    }

    fun setHeader(key: String, value: String) { headers[key] = value }

    override fun loadUrl(url: String) = loadUrl(url, headers)

    fun loadHTMLString(html: String, baseUrl: String) = loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null)

    fun setUserAgent(userAgent: String) { settings.userAgentString = userAgent }

    // The result string from evaluateJavascript is sent as data with the caller's identifier; a
    // null result becomes an empty string.
    fun evaluateJavaScript(jsString: String, identifier: String) = evaluateJavascript(jsString) { container.send("EvalJavaScriptFinished", identifier, it ?: "") }

    // Unlike evaluateJavaScript, the script result is dropped and only the identifier is reported,
    // with empty data.
    fun addJavaScript(jsString: String, identifier: String) = evaluateJavascript(jsString) { container.send("AddJavaScriptFinished", identifier) }

    // When animated, each single-value ofInt animates from the current scroll position to the
    // target over the default animator duration; otherwise the view jumps at once.
    fun scrollTo(x: Int, y: Int, animated: Boolean) = if (animated) ObjectAnimator.ofPropertyValuesHolder(this, ofInt("scrollX", x), ofInt("scrollY", y)).start() else scrollTo(x, y)

    fun print() = context.getSystemService(PrintManager::class.java)!!.print(container.name, createPrintDocumentAdapter(container.name), null)

    // The listener's return value decides the long press: false (flag true) lets the default
    // callout run, and true (flag false) consumes it.
    fun setCalloutEnabled(flag: Boolean) = setOnLongClickListener { !flag }

    fun setDefaultFontSize(size: Int) { settings.defaultFontSize = size }

    // An open pop-up always counts as a back step, because generalGoBack closes it once its own
    // history is empty.
    fun canGoBackWithPopupWebView() = popupWebView != null || canGoBack()

    fun canGoForwardWithPopupWebView() = (popupWebView ?: this).canGoForward()

    // let returns Unit, never null, so the main view goes back only when no pop-up exists.
    fun generalGoBack() = popupWebView?.let { if (it.canGoBack()) it.goBack() else closePopupWebView() } ?: goBack()

    fun generalGoForward() = (popupWebView ?: this).goForward()

    // Removes the view before destroying it, then clears the field so back and forward fall back
    // to this view.
    fun closePopupWebView() {
        container.layout.removeView(popupWebView)
        popupWebView?.destroy()
        popupWebView = null
    }

    fun addUrlScheme(scheme: String) = urlSchemes.add(scheme)

    fun removeUrlScheme(scheme: String) = urlSchemes.remove(scheme)

    fun addSslExceptionDomain(domain: String) = sslExceptionDomains.add(domain)

    fun removeSslExceptionDomain(domain: String) = sslExceptionDomains.remove(domain)

    fun addPermissionTrustDomain(domain: String) = permissionTrustDomains.add(domain)

    fun removePermissionTrustDomain(domain: String) = permissionTrustDomains.remove(domain)

    fun setOpenLinksInExternalBrowser(flag: Boolean) { openLinksInExternalBrowser = flag }

    fun setAllowHTTPAuthPopUpWindow(flag: Boolean) { allowHTTPAuthPopUpWindow = flag }
}

/*
 * Exposes static entry points that Unity calls with a container name, each running its work on the
 * activity's UI thread against the container registered under that name. init creates and
 * registers a container, destroy runs its closure and then drops the entry, and the other methods
 * each apply one closure. Setters return right away through run. Getters, show, hide and animateTo
 * go through runSync, which blocks the caller on a latch and returns a default for unknown names.
 */
package com.dralanix.uniwebview

import com.unity3d.player.UnityPlayer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

class UniWebViewInterface {
    companion object {
        /**
         * Keyed by the name given to init; this file touches it only inside runOnUiThread blocks.
         */
        internal val containers = HashMap<String, UniWebViewContainer>()

        /**
         * containers[name]?.let(closure) yields Unit when the container exists, and Unit is
         * non-null, so missing runs only for unknown names; the default missing does nothing.
         */
        private fun run(name: String, closure: (UniWebViewContainer) -> Unit, missing: () -> Unit = {}) =
            UnityPlayer.currentActivity.runOnUiThread { containers[name]?.let(closure) ?: missing() }

        /**
         * The reference starts at default, so a missing container leaves default as the returned
         * value.
         */
        private fun <T> runSync(name: String, default: T, closure: (UniWebViewContainer) -> T): T {
            val value = AtomicReference<Any?>(default)
            val latch = CountDownLatch(1)
            // On the missing path, latch::countDown releases the wait; on the found path, the
            // latch is handed to the closure object together with the reference.
            run(name, UniWebViewInterfaceCompanionRunSyncClosure(value, closure, latch), latch::countDown)
            // Blocks the calling thread until the latch reaches zero.
            latch.await()
            return value.get() as T
        }

        /**
         * A second init with the same name replaces the map entry.
         */
        @JvmStatic fun init(name: String, x: Int, y: Int, width: Int, height: Int) = UnityPlayer.currentActivity.run { runOnUiThread { containers[name] = UniWebViewContainer(this, name, x, y, width, height) } }
        /**
         * The entry is removed after the destroy closure runs, so later calls with this name take
         * the missing path; getWebViewAlpha, for example, then returns 0f.
         */
        @JvmStatic fun destroy(name: String) = run(name, { UniWebViewInterfaceCompanionDestroyClosure(it); containers.remove(name) })
        @JvmStatic fun load(name: String, url: String) = run(name, UniWebViewInterfaceCompanionLoadClosure(url))
        @JvmStatic fun loadHTMLString(name: String, html: String, baseUrl: String) = run(name, UniWebViewInterfaceCompanionLoadHTMLStringClosure(html, baseUrl))
        @JvmStatic fun reload(name: String) = run(name, UniWebViewInterfaceCompanionReloadClosure)
        @JvmStatic fun stop(name: String) = run(name, UniWebViewInterfaceCompanionStopClosure)
        @JvmStatic fun goBack(name: String) = run(name, UniWebViewInterfaceCompanionGoBackClosure)
        @JvmStatic fun goForward(name: String) = run(name, UniWebViewInterfaceCompanionGoForwardClosure)
        /**
         * An unknown name answers false, here and for canGoForward.
         */
        @JvmStatic fun canGoBack(name: String) = runSync(name, false, UniWebViewInterfaceCompanionCanGoBackClosure)
        @JvmStatic fun canGoForward(name: String) = runSync(name, false, UniWebViewInterfaceCompanionCanGoForwardClosure)
        /**
         * getUrl defaults to null and getUserAgent to an empty string when the container is
         * missing.
         */
        @JvmStatic fun getUrl(name: String) = runSync(name, null, UniWebViewInterfaceCompanionGetUrlClosure)
        @JvmStatic fun getUserAgent(name: String) = runSync(name, "", UniWebViewInterfaceCompanionGetUserAgentClosure)
        @JvmStatic fun setUserAgent(name: String, userAgent: String) = run(name, UniWebViewInterfaceCompanionSetUserAgentClosure(userAgent))
        @JvmStatic fun evaluateJavaScript(name: String, jsString: String, identifier: String) = run(name, UniWebViewInterfaceCompanionEvaluateJavaScriptClosure(jsString, identifier))
        @JvmStatic fun addJavaScript(name: String, jsString: String, identifier: String) = run(name, UniWebViewInterfaceCompanionAddJavaScriptClosure(jsString, identifier))
        /**
         * show and hide both block and return false for an unknown name; otherwise the answer
         * comes from their closure objects.
         */
        @JvmStatic fun show(name: String, fade: Boolean, edge: Int, duration: Float, identifier: String) = runSync(name, false, UniWebViewInterfaceCompanionShowClosure(fade, edge, duration, identifier))
        @JvmStatic fun hide(name: String, fade: Boolean, edge: Int, duration: Float, identifier: String) = runSync(name, false, UniWebViewInterfaceCompanionHideClosure(fade, edge, duration, identifier))
        /**
         * Also defaults to false for an unknown name.
         */
        @JvmStatic fun animateTo(name: String, x: Int, y: Int, width: Int, height: Int, duration: Float, delay: Float, identifier: String) = runSync(name, false, UniWebViewInterfaceCompanionAnimateToClosure(x, y, width, height, duration, delay, identifier))
        @JvmStatic fun setFrame(name: String, x: Int, y: Int, width: Int, height: Int) = run(name, UniWebViewInterfaceCompanionSetFrameClosure(x, y, width, height))
        @JvmStatic fun setPosition(name: String, x: Int, y: Int) = run(name, UniWebViewInterfaceCompanionSetPositionClosure(x, y))
        @JvmStatic fun setSize(name: String, width: Int, height: Int) = run(name, UniWebViewInterfaceCompanionSetSizeClosure(width, height))
        @JvmStatic fun setWebViewAlpha(name: String, alpha: Float) = run(name, UniWebViewInterfaceCompanionSetWebViewAlphaClosure(alpha))
        /**
         * An unknown name yields 0f, not the container's starting alpha of 1.
         */
        @JvmStatic fun getWebViewAlpha(name: String) = runSync(name, 0f, UniWebViewInterfaceCompanionGetWebViewAlphaClosure)
        @JvmStatic fun setBackgroundColor(name: String, r: Float, g: Float, b: Float, a: Float) = run(name, UniWebViewInterfaceCompanionSetBackgroundColorClosure(r, g, b, a))
        @JvmStatic fun cleanCache(name: String) = run(name, UniWebViewInterfaceCompanionCleanCacheClosure)
        @JvmStatic fun print(name: String) = run(name, UniWebViewInterfaceCompanionPrintClosure)
        @JvmStatic fun scrollTo(name: String, x: Int, y: Int, animated: Boolean) = run(name, UniWebViewInterfaceCompanionScrollToClosure(x, y, animated))
        @JvmStatic fun addUrlScheme(name: String, scheme: String) = run(name, UniWebViewInterfaceCompanionAddUrlSchemeClosure(scheme))
        @JvmStatic fun removeUrlScheme(name: String, scheme: String) = run(name, UniWebViewInterfaceCompanionRemoveUrlSchemeClosure(scheme))
        @JvmStatic fun addSslExceptionDomain(name: String, domain: String) = run(name, UniWebViewInterfaceCompanionAddSslExceptionDomainClosure(domain))
        @JvmStatic fun removeSslExceptionDomain(name: String, domain: String) = run(name, UniWebViewInterfaceCompanionRemoveSslExceptionDomainClosure(domain))
        @JvmStatic fun addPermissionTrustDomain(name: String, domain: String) = run(name, UniWebViewInterfaceCompanionAddPermissionTrustDomainClosure(domain))
        @JvmStatic fun removePermissionTrustDomain(name: String, domain: String) = run(name, UniWebViewInterfaceCompanionRemovePermissionTrustDomainClosure(domain))
        @JvmStatic fun setHeaderField(name: String, key: String, value: String) = run(name, UniWebViewInterfaceCompanionSetHeaderFieldClosure(key, value))
        @JvmStatic fun setZoomEnabled(name: String, flag: Boolean) = run(name, UniWebViewInterfaceCompanionSetZoomEnabledClosure(flag))
        @JvmStatic fun setUseWideViewPort(name: String, flag: Boolean) = run(name, UniWebViewInterfaceCompanionSetUseWideViewPortClosure(flag))
        @JvmStatic fun setLoadWithOverviewMode(name: String, flag: Boolean) = run(name, UniWebViewInterfaceCompanionSetLoadWithOverviewModeClosure(flag))
        @JvmStatic fun setBouncesEnabled(name: String, flag: Boolean) = run(name, UniWebViewInterfaceCompanionSetBouncesEnabledClosure(flag))
        @JvmStatic fun setHorizontalScrollBarEnabled(name: String, flag: Boolean) = run(name, UniWebViewInterfaceCompanionSetHorizontalScrollBarEnabledClosure(flag))
        @JvmStatic fun setVerticalScrollBarEnabled(name: String, flag: Boolean) = run(name, UniWebViewInterfaceCompanionSetVerticalScrollBarEnabledClosure(flag))
        @JvmStatic fun setShowSpinnerWhileLoading(name: String, show: Boolean) = run(name, UniWebViewInterfaceCompanionSetShowSpinnerWhileLoadingClosure(show))
        @JvmStatic fun setSpinnerText(name: String, text: String) = run(name, UniWebViewInterfaceCompanionSetSpinnerTextClosure(text))
        @JvmStatic fun setOpenLinksInExternalBrowser(name: String, flag: Boolean) = run(name, UniWebViewInterfaceCompanionSetOpenLinksInExternalBrowserClosure(flag))
        /**
         * Takes no flag, unlike the other setters around it.
         */
        @JvmStatic fun setSupportMultipleWindows(name: String) = run(name, UniWebViewInterfaceCompanionSetSupportMultipleWindowsClosure)
        @JvmStatic fun setAllowHTTPAuthPopUpWindow(name: String, flag: Boolean) = run(name, UniWebViewInterfaceCompanionSetAllowHTTPAuthPopUpWindowClosure(flag))
        @JvmStatic fun setCalloutEnabled(name: String, flag: Boolean) = run(name, UniWebViewInterfaceCompanionSetCalloutEnabledClosure(flag))
        @JvmStatic fun setDefaultFontSize(name: String, size: Int) = run(name, UniWebViewInterfaceCompanionSetDefaultFontSizeClosure(size))
        @JvmStatic fun setUserInteractionEnabled(name: String, flag: Boolean) = run(name, UniWebViewInterfaceCompanionSetUserInteractionEnabledClosure(flag))
    }
}

/*
 * Robolectric tests drive the plug-in only through the companion entry points for a container
 * named w. They check results through platform shadows, the view tree and the messages list kept
 * by UnityPlayer. Each test gets a fresh activity and a 9x9 container at the origin from setUp.
 * idle advances the main looper by one second, so posted work and animations finish before the
 * assertions.
 */
package com.dralanix.uniwebview

import android.app.*
import android.net.Uri
import android.net.http.*
import android.os.*
import android.view.*
import android.webkit.*
import com.dralanix.uniwebview.UniWebViewInterface.Companion as Unity
import com.unity3d.player.UnityPlayer
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog.getLatestDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UniWebViewInterfaceTest {
    private val layout get() = Unity.containers.getValue("w").layout
    /**
     * The web view is the layout's first child, added in the container's init.
     */
    private val webView get() = layout.getChildAt(0) as UniWebView
    private val client get() = webView.webViewClient

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Before fun setUp() {
        UnityPlayer.currentActivity = Robolectric.setupActivity(Activity::class.java)
        Unity.init("w", 0, 0, 9, 9)
    }

    @Test fun callsReachTheWebView() {
        Unity.setHeaderField("w", "X", "1")
        Unity.loadHTMLString("w", "<p>", "b")
        Unity.load("w", "a")
        Unity.setWebViewAlpha("w", 0.5f)
        Unity.scrollTo("w", 0, 6, true)
        Unity.evaluateJavaScript("w", "1", "j")
        // Feeds a result of 1 into the stored evaluateJavascript callback, which sends it with
        // identifier j.
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue("1")
        idle()
        assertEquals(listOf(mapOf("X" to "1"), "b", "a", 0.5f, 6, """{"identifier":"j","data":"1"}"""), shadowOf(webView).run {
            listOf(lastAdditionalHttpHeaders, lastLoadDataWithBaseURL.baseUrl, Unity.getUrl("w"), Unity.getWebViewAlpha("w"),
                webView.scrollY, UnityPlayer.messages.last()[2])
        })
        Unity.destroy("w")
        // After destroy the name is unknown, so the getter falls back to its 0f default.
        assertEquals(0f, Unity.getWebViewAlpha("w"))
    }

    @Test fun showAnimateToAndTouches() {
        // Expected results: the first show is true, a second show while shown is false, the first
        // animateTo is true, and a second one while the first runs is false.
        assertEquals(listOf(true, false, true, false), listOf(Unity.show("w", true, 1, 0f, "s"), Unity.show("w", false, 0, 0f, ""),
            Unity.animateTo("w", 1, 2, 3, 4, 1f, 0f, "a"), Unity.animateTo("w", 0, 0, 1, 1, 0f, 0f, "")))
        idle()
        // Index 15 of {"identifier":"a",...} is the first identifier character, so the last
        // message came from animateTo a.
        assertEquals(listOf(1, 2, 3, 4, 'a'), layout.run { listOf(left, top, width, height, UnityPlayer.messages.last()[2][15]) })
        Unity.setUserInteractionEnabled("w", false)
        layout.setOnTouchListener { _, _ -> true }
        // Returns false even though the listener would consume the touch, because the disabled
        // layout stops dispatch first.
        assertFalse(layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, 0, 5f, 5f, 0)))
    }

    @Test fun linksSpinnerAndPopUp() {
        Unity.addUrlScheme("w", "u")
        Unity.setOpenLinksInExternalBrowser("w", true)
        assertEquals(listOf(true, true, false), listOf("u:a", "http://a", "file:a").map { client.shouldOverrideUrlLoading(webView, it) })
        assertEquals("""{"identifier":"","data":"u:a"}""", UnityPlayer.messages.last()[2])
        assertNotNull(shadowOf(UnityPlayer.currentActivity).nextStartedActivity)
        Unity.setShowSpinnerWhileLoading("w", true)
        client.onPageStarted(webView, "", null)
        assertTrue(getLatestDialog() is ProgressDialog)
        val transport = webView.WebViewTransport()
        webView.webChromeClient!!.onCreateWindow(webView, false, true, Message.obtain(Handler(Looper.getMainLooper()), 0, transport))
        Unity.goBack("w")
        // The pop-up has no history, so goBack closes it and it loses its parent.
        assertNull(transport.webView!!.parent)
    }

    @Test fun trustDomainsAndHttpAuth() {
        var passed = 0
        val request = object : PermissionRequest() {
            override fun getOrigin() = Uri.parse("https://a")
            override fun getResources() = arrayOf("camera")
            override fun grant(resources: Array<String>) { passed++ }
            override fun deny() {}
        }
        val ssl = SslErrorHandler()
        Unity.addSslExceptionDomain("w", "a")
        Unity.addPermissionTrustDomain("w", "a")
        client.onReceivedSslError(webView, ssl, SslError(0, SslCertificate("", "", "", ""), "https://a"))
        webView.webChromeClient!!.onPermissionRequest(request)
        client.onReceivedHttpAuthRequest(webView, object : HttpAuthHandler() {
            override fun proceed(user: String, password: String) { passed++ }
        }, "a", "")
        (getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // passed is 2: one permission grant plus one auth proceed.
        assertEquals(listOf(2, true), listOf(passed, shadowOf(ssl).wasProceedCalled()))
    }
}

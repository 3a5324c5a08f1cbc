package com.dralanix.uniwebview

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.dralanix.uniwebview.UniWebViewInterface.Companion as Unity
import com.unity3d.player.UnityPlayer
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UniWebViewInterfaceTest {
    private val container get() = Unity.containers.getValue("web")
    private val webView get() = container.webView
    private val frame get() = (container.layout.layoutParams as FrameLayout.LayoutParams).run { listOf(leftMargin, topMargin, width, height) }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun assertSent(method: String, identifier: String, data: String = "") =
        assertEquals(listOf("web", method, """{"identifier":"$identifier","data":"$data"}"""), UnityPlayer.messages.last())

    @Before fun setUp() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity::class.java).setup().get()
        Unity.init("web", 10, 20, 300, 400)
    }

    @After fun tearDown() = Unity.destroy("web")

    @Test fun createAndDestroy() {
        val layout = container.layout
        assertSame(UnityPlayer.currentActivity.findViewById(android.R.id.content), layout.parent)
        Unity.destroy("web")
        assertNull(layout.parent)
        Unity.load("web", "https://example.com/")
        assertFalse(Unity.canGoBack("web"))
        assertNull(Unity.getUrl("web"))
    }

    @Test fun loadAndNavigate() {
        Unity.setHeaderField("web", "X-Token", "abc")
        Unity.load("web", "https://example.com/")
        assertEquals("https://example.com/", Unity.getUrl("web"))
        assertEquals(mapOf("X-Token" to "abc"), shadowOf(webView).lastAdditionalHttpHeaders)
        Unity.loadHTMLString("web", "<p>hi</p>", "https://base.example/")
        assertEquals("https://base.example/", shadowOf(webView).lastLoadDataWithBaseURL.baseUrl)
        Unity.reload("web")
        Unity.stop("web")
        assertEquals(1, shadowOf(webView).reloadInvocations)
        assertFalse(Unity.canGoBack("web"))
        shadowOf(webView).pushEntryToHistory("https://a.example/")
        shadowOf(webView).pushEntryToHistory("https://b.example/")
        assertTrue(Unity.canGoBack("web"))
        Unity.goBack("web")
        Unity.goForward("web")
        assertEquals(listOf(1, 1), shadowOf(webView).run { listOf(goBackInvocations, goForwardInvocations) })
        Unity.setUserAgent("web", "UnityHost/1.0")
        assertEquals("UnityHost/1.0", Unity.getUserAgent("web"))
    }

    @Test fun javaScriptResultsReachUnity() {
        Unity.evaluateJavaScript("web", "1 + 41", "js-1")
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue("42")
        assertSent("EvalJavaScriptFinished", "js-1", "42")
        Unity.addJavaScript("web", "function f() {}", "js-2")
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue("null")
        assertSent("AddJavaScriptFinished", "js-2")
    }

    @Test fun showAndHide() {
        assertTrue(Unity.show("web", true, 1, 0.3f, "s"))
        assertFalse(Unity.show("web", false, 0, 0f, "again"))
        idle(300)
        assertSent("ShowTransitionFinished", "s")
        assertTrue(Unity.hide("web", false, 4, 0.3f, "h"))
        idle(300)
        assertSent("HideTransitionFinished", "h")
        assertEquals(View.GONE, container.layout.visibility)
    }

    @Test fun frameAndAnimateTo() {
        Unity.setFrame("web", 1, 2, 3, 4)
        Unity.setPosition("web", 5, 6)
        Unity.setSize("web", 7, 8)
        assertEquals(listOf(5, 6, 7, 8), frame)
        assertTrue(Unity.animateTo("web", 100, 200, 50, 60, 0.5f, 0.1f, "a"))
        assertFalse(Unity.animateTo("web", 0, 0, 1, 1, 0f, 0f, "b"))
        idle(600)
        assertEquals(listOf(100, 200, 50, 60), frame)
        assertSent("AnimateToFinished", "a")
    }

    @Test fun alphaColorCacheAndScroll() {
        Unity.setWebViewAlpha("web", 0.25f)
        assertEquals(0.25f, Unity.getWebViewAlpha("web"))
        Unity.setBackgroundColor("web", 1f, 0f, 0f, 1f)
        assertEquals(Color.RED, shadowOf(webView).backgroundColor)
        Unity.cleanCache("web")
        assertTrue(shadowOf(webView).wasClearCacheCalled())
        Unity.scrollTo("web", 5, 60, true)
        idle(500)
        assertEquals(listOf(5, 60), listOf(webView.scrollX, webView.scrollY))
    }

    @Test fun settings() {
        Unity.setDefaultFontSize("web", 20)
        assertEquals(20, webView.settings.defaultFontSize)
        Unity.setCalloutEnabled("web", false)
        assertTrue(shadowOf(webView).onLongClickListener.onLongClick(webView))
        val touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0)
        container.layout.setOnTouchListener { _, _ -> true }
        Unity.setUserInteractionEnabled("web", false)
        assertFalse(container.layout.dispatchTouchEvent(touch))
        Unity.setUserInteractionEnabled("web", true)
        assertTrue(container.layout.dispatchTouchEvent(touch))
    }
}

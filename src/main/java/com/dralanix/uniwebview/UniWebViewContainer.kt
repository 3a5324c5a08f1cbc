/*
 * Hosts one UniWebView in a FrameLayout added over the activity content, placed by left/top
 * margins and an explicit size in its layout params. Events go to the Unity object with the same
 * name as JSON. The frame getter reads those params back, so setPosition, setSize and animateTo
 * can change part of the rectangle. show and animateTo each keep a flag that rejects a repeat
 * request, and both report completion through send.
 */
package com.dralanix.uniwebview

import android.animation.*
import android.app.*
import android.graphics.*
import android.view.*
import android.widget.FrameLayout
import com.unity3d.player.UnityPlayer
import org.json.JSONObject

class UniWebViewContainer(val activity: Activity, val name: String, x: Int, y: Int, width: Int, height: Int) {
    /**
     * Set for the whole run of animateTo; any call during that time returns false.
     */
    private var animating = false
    private var shown = false
    /**
     * Read by the web view's onPageStarted before it shows the spinner.
     */
    @JvmField var showLoadingDialog = false
    val spinner by lazy { ProgressDialog(activity) }
    val layout = object : FrameLayout(activity) {
        // While the layout is disabled, touches are refused here before any child or touch
        // listener sees them.
        override fun dispatchTouchEvent(event: MotionEvent) = isEnabled && super.dispatchTouchEvent(event)
    }
    val webView = UniWebView(this)
    /**
     * For example, setFrame(1, 2, 3, 4) gives margins 1,2 and a 3x4 size, read back as Rect(1, 2,
     * 4, 6).
     */
    private val frame get() = (layout.layoutParams as FrameLayout.LayoutParams).let { Rect(it.leftMargin, it.topMargin, it.leftMargin + it.width, it.topMargin + it.height) }
    /**
     * Kept apart from layout.alpha, which show sets to 0 for a fade, so the target opacity
     * survives the fade.
     */
    var alpha = 1f
        set(value) {
            field = value
            layout.alpha = value
        }

    init {
        layout.addView(webView)
        layout.visibility = View.GONE
        // setFrame must run before addContentView, which reads the params it creates.
        setFrame(x, y, width, height)
        activity.addContentView(layout, layout.layoutParams)
    }

    /**
     * For example, identifier j and data 1 give {"identifier":"j","data":"1"}.
     */
    fun send(method: String, identifier: String, data: String = "") = UnityPlayer.UnitySendMessage(name, method, JSONObject(mapOf("identifier" to identifier, "data" to data)).toString())

    fun setFrame(x: Int, y: Int, width: Int, height: Int) {
        layout.layoutParams = FrameLayout.LayoutParams(width, height).also { it.setMargins(x, y, 0, 0) }
    }

    fun setPosition(x: Int, y: Int) = frame.run { setFrame(x, y, width(), height()) }

    fun setSize(width: Int, height: Int) = frame.run { setFrame(left, top, width, height) }

    fun setBackgroundColor(r: Float, g: Float, b: Float, a: Float) = webView.setBackgroundColor(Color.argb(a, r, g, b))

    fun setUserInteractionEnabled(flag: Boolean) { layout.isEnabled = flag }

    fun setShowLoadingDialogWhileLoading(show: Boolean) { showLoadingDialog = show }

    fun setLoadingText(text: String) = spinner.setMessage(text)

    fun show(show: Boolean, fade: Boolean, edge: Int, duration: Float, identifier: String): Boolean {
        // Asking for the current state does nothing and returns false.
        if (shown == show) return false
        shown = show
        val screen = activity.resources.displayMetrics
        // Edges 2 and 4 start or end one screen width to the left or right, and 1 and 3 one screen
        // height above or below; any other value slides nowhere.
        val dx = when (edge) { 2 -> -screen.widthPixels; 4 -> screen.widthPixels; else -> 0 }.toFloat()
        val dy = when (edge) { 1 -> -screen.heightPixels; 3 -> screen.heightPixels; else -> 0 }.toFloat()
        // Made visible for a hide too, so the animation can be seen; it goes GONE in the end
        // action.
        layout.visibility = View.VISIBLE
        if (show) {
            layout.translationX = dx
            layout.translationY = dy
            layout.alpha = if (fade) 0f else alpha
        }
        // duration is in seconds (0.25 becomes 250 ms). A hide leaves the offset and any zero
        // alpha in place, and the next show resets them.
        layout.animate().translationX(if (show) 0f else dx).translationY(if (show) 0f else dy)
            .alpha(if (fade && !show) 0f else alpha).setDuration((duration * 1000).toLong()).withEndAction {
                if (!show) layout.visibility = View.GONE
                send(if (show) "ShowTransitionFinished" else "HideTransitionFinished", identifier)
            }
        return true
    }

    /**
     * Each frame, RectEvaluator interpolates from the current frame to the target, and setFrame
     * applies the result; delay is in seconds like duration.
     */
    fun animateTo(x: Int, y: Int, width: Int, height: Int, duration: Float, delay: Float, identifier: String): Boolean {
        if (animating) return false
        animating = true
        ValueAnimator.ofObject(RectEvaluator(), frame, Rect(x, y, x + width, y + height)).apply {
            this.duration = (duration * 1000).toLong()
            startDelay = (delay * 1000).toLong()
            addUpdateListener {
                (it.animatedValue as Rect).run { setFrame(left, top, width(), height()) }
                // Completion is detected by the final fraction, which clears the flag and reports
                // the identifier.
                if (it.animatedFraction == 1f) {
                    animating = false
                    send("AnimateToFinished", identifier)
                }
            }
            start()
        }
        return true
    }

    /**
     * Detaches the layout from its parent before destroying the web view.
     */
    fun remove() {
        (layout.parent as ViewGroup).removeView(layout)
        webView.destroy()
    }
}

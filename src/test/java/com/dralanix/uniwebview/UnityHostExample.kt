package com.dralanix.uniwebview

import android.app.Activity
import android.os.Looper
import com.unity3d.player.UnityPlayer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

// Plays Unity's part (see README.md); not a test.
@RunWith(RobolectricTestRunner::class)
class UnityHostExample {
    @Test fun run() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity::class.java).setup().get()
        File(System.getProperty("calls")).readLines().forEach { line ->
            val parts = line.split("|")
            val method = UniWebViewInterface::class.java.methods.first { it.name == parts[0] && it.parameterCount == parts.size - 1 }
            val args = method.parameterTypes.zip(parts.drop(1)) { type, arg ->
                when (type) { Int::class.java -> arg.toInt(); Float::class.java -> arg.toFloat(); Boolean::class.java -> arg.toBoolean(); else -> arg }
            }
            val result = method.invoke(null, *args.toTypedArray())
            println(if (method.returnType == Void.TYPE) line else "$line -> $result")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }
}

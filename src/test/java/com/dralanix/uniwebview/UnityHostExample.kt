package com.dralanix.uniwebview

import android.app.Activity
import android.os.Looper
import com.unity3d.player.UnityPlayer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UnityHostExample {
    @Test fun run() {
        UnityPlayer.currentActivity = Robolectric.setupActivity(Activity::class.java)
        // Each line reads "method|arg|…", e.g. "init|w|0|0|9|9"; the method is picked by name and
        // argument count.
        File(System.getProperty("calls")).forEachLine { line ->
            val parts = line.split("|")
            val method = UniWebViewInterface::class.java.methods.first { it.name == parts[0] && it.parameterCount == parts.size - 1 }
            // Each argument is built with the boxed type's String constructor, e.g. Integer("9").
            val args = method.parameterTypes.zip(parts.drop(1)) { type, arg -> type.kotlin.javaObjectType.getConstructor(String::class.java).newInstance(arg) }
            println("$line -> ${method.invoke(null, *args.toTypedArray())}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }
}

// Stand-in for the Unity engine's UnityPlayer: only what this plug-in calls.
package com.unity3d.player

import android.app.Activity

object UnityPlayer {
    @JvmStatic lateinit var currentActivity: Activity
    val messages = mutableListOf<List<String>>()

    @JvmStatic fun UnitySendMessage(gameObject: String, method: String, message: String) {
        println("UnitySendMessage $gameObject.$method $message")
        messages.add(listOf(gameObject, method, message))
    }
}

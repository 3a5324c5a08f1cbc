// Stand-in for the Unity engine: only what this plug-in calls.
package com.unity3d.player

import android.app.Activity

object UnityPlayer {
    lateinit var currentActivity: Activity
    val messages = mutableListOf<List<String>>()

    /**
     * Only records and prints; Unity delivers to the game object.
     */
    fun UnitySendMessage(gameObject: String, method: String, message: String) {
        println("$gameObject.$method $message")
        messages.add(listOf(gameObject, method, message))
    }
}

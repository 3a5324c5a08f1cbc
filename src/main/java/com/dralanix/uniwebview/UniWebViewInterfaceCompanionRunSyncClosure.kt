/*
 * Wraps a runner so a thread waiting on the latch can take its result from the shared reference.
 */
package com.dralanix.uniwebview

import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

internal class UniWebViewInterfaceCompanionRunSyncClosure(
    private val value: AtomicReference<Any?>,
    private val runner: (UniWebViewContainer) -> Any?,
    private val latch: CountDownLatch) : (UniWebViewContainer) -> Unit {

    override fun invoke(it: UniWebViewContainer) {
        value.set(runner(it))
        // Comes after set, so a thread released from await sees the stored value; if runner
        // throws, this line never runs.
        latch.countDown()
    }
}

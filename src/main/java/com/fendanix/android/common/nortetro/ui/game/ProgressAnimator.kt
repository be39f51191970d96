/*
 * Runs an endless progress pulse. start drops any running animation and grows the value from 1 to
 * 100 over 600 ms. When a grow ends, a shrink from 100 back to 1 over 450 ms starts, and when that
 * ends a grow starts again. Every frame value goes to the current listener. Only the most recently
 * started animator is kept.
 */
package com.fendanix.android.common.nortetro.ui.game

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

class ProgressAnimator {

    /**
     * The animator that is running now, and the one cancelAnimation stops.
     */
    private var animator: ValueAnimator? = null
    private var listener: ProgressListener? = null

    private fun startShrink() {
        createShrinkAnimator().also {
            it.addUpdateListener(this::onShrinkUpdate)
            it.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onShrinkFinished()
                }
            })
            it.start()
            animator = it
        }
    }

    private fun startGrow() {
        createGrowAnimator().also {
            it.addUpdateListener(this::onGrowUpdate)
            it.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onGrowFinished()
                }
            })
            it.start()
            animator = it
        }
    }

    private fun onGrowFinished() {
        startShrink()
    }

    private fun onShrinkFinished() {
        startGrow()
    }

    private fun onShrinkUpdate(animation: ValueAnimator) {
        // ofInt animators produce Int frame values, so this cast holds.
        listener?.onProgress(animation.animatedValue as Int)
    }

    private fun onGrowUpdate(animation: ValueAnimator) {
        listener?.onProgress(animation.animatedValue as Int)
    }

    private fun cancelAnimation() {
        // Listeners come off before cancel because cancel still calls onAnimationEnd, which would
        // otherwise start the next phase.
        animator?.also {
            it.removeAllListeners()
            it.removeAllUpdateListeners()
            it.cancel()
        }
    }

    private fun createGrowAnimator(): ValueAnimator {
        val maxProgress = 100

        return ValueAnimator.ofInt (1, maxProgress)
            .apply {
                duration = 600
                // A deceleration factor of 1.2 makes the value rise quickly and ease into 100.
                interpolator = DecelerateInterpolator(1.2F)
            }
    }

    private fun createShrinkAnimator(): ValueAnimator {
        val maxProgress = 100

        return ValueAnimator.ofInt (maxProgress, 1)
            .apply {
                duration = 450
                // An acceleration factor of 0.5 starts the fall gently and speeds it up toward 1.
                interpolator = AccelerateInterpolator(0.5F)
            }
    }

    fun start(listener: ProgressListener) {
        // This replaces any earlier listener, so only the newest caller gets progress values.
        this.listener = listener

        cancelAnimation()
        startGrow()
    }

    fun stop() {
        cancelAnimation()
    }

    companion object

    interface ProgressListener {

        fun onProgress(progress: Int)
    }

}

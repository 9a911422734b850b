package com.elvalia.rewardedandplusuilib.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import com.elvalia.rewardedandplusuilib.R

/**
 * The sheet that a screen shows in place of applying a pro item: a plus holder, which leads to
 * Plus, beside a rewarded holder, which plays a rewarded ad. It stays hidden until [show].
 */
class RewardedAndPlusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val plusHolder: View
    private val rewardedHolder: View

    private var onProHolderClicked: (() -> Unit)? = null
    private var onRewardedHolderClicked: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_rewarded_and_plus, this, true)
        plusHolder = ViewCompat.requireViewById(this, R.id.plusHolder)
        rewardedHolder = ViewCompat.requireViewById(this, R.id.rewardedHolder)
        plusHolder.setOnClickListener { onProHolderClicked?.invoke() }
        rewardedHolder.setOnClickListener { onRewardedHolderClicked?.invoke() }
        visibility = View.GONE
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun setOnProHolderClicked(onProHolderClicked: () -> Unit) {
        this.onProHolderClicked = onProHolderClicked
    }

    fun setOnRewardedHolderClicked(onRewardedHolderClicked: () -> Unit) {
        this.onRewardedHolderClicked = onRewardedHolderClicked
    }

    /**
     * The state's listener hears of each holder shown after the next layout, so a hidden sheet
     * reports when it is shown.
     */
    fun bind(rewardedAndPlusViewState: RewardedAndPlusViewState) {
        rewardedHolder.isVisible = rewardedAndPlusViewState.isRewardedHolderVisible
        val onBindListener = rewardedAndPlusViewState.onBindListener ?: return
        doOnLayout {
            onBindListener(Pair(true, true), plusHolder)
            if (rewardedHolder.isVisible) {
                onBindListener(Pair(false, true), rewardedHolder)
            }
        }
    }

    fun getDisplayHeightOfPlusHolder(): Int = if (isVisible) plusHolder.height else 0

    fun getDisplayHeightOfRewardedHolder(): Int =
        if (isVisible && rewardedHolder.isVisible) rewardedHolder.height else 0
}

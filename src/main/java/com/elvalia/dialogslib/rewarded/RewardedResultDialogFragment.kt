/*
 * A dialog with one line of text that reports whether the reward was earned, and a button that
 * closes it. The outcome travels in the fragment arguments, so it survives recreation, and
 * newInstance is the way to build it.
 */
package com.elvalia.dialogslib.rewarded

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import com.elvalia.dialogslib.R

/** Tells the user whether watching the rewarded video unlocked the item. */
class RewardedResultDialogFragment : DialogFragment(R.layout.dialog_rewarded_result) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without newInstance; a Bundle
        // without the key reads as false, which shows the not-earned text.
        val isRewardEarned = requireArguments().getBoolean(KEY_IS_REWARD_EARNED)
        ViewCompat.requireViewById<TextView>(view, R.id.textViewRewardedResult).setText(
            if (isRewardEarned) R.string.rewarded_result_earned else R.string.rewarded_result_not_earned
        )
        ViewCompat.requireViewById<View>(view, R.id.buttonRewardedResultOk).setOnClickListener { dismiss() }
    }

    companion object {
        private const val KEY_IS_REWARD_EARNED = "KEY_IS_REWARD_EARNED"

        fun newInstance(isRewardEarned: Boolean) = RewardedResultDialogFragment().apply {
            arguments = Bundle().apply { putBoolean(KEY_IS_REWARD_EARNED, isRewardEarned) }
        }
    }
}

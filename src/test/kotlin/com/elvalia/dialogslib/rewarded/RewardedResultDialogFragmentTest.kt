/*
 * Shows the rewarded-result dialog fragment for the not-earned case, then checks its message and
 * that OK removes it. Showing a fragment commits a transaction. The main looper is therefore idled
 * after show and after the click, before the view or the fragment manager is read.
 */
package com.elvalia.dialogslib.rewarded

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elvalia.dialogslib.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RewardedResultDialogFragmentTest {

    @Test
    fun tellsWhetherTheRewardWasEarnedAndClosesOnOk() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // false is the not-earned case, which the rewarded_result_not_earned text below confirms.
        val dialog = RewardedResultDialogFragment.newInstance(false)
        dialog.show(activity.supportFragmentManager, "RewardedResultDialogFragment")
        shadowOf(Looper.getMainLooper()).idle()

        val root = dialog.requireView()
        assertEquals(
            activity.getString(R.string.rewarded_result_not_earned),
            root.findViewById<TextView>(R.id.textViewRewardedResult)!!.text.toString()
        )
        root.findViewById<TextView>(R.id.buttonRewardedResultOk)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A null lookup by the show tag means OK dismissed the dialog and the manager removed the
        // fragment.
        assertNull(activity.supportFragmentManager.findFragmentByTag("RewardedResultDialogFragment"))
    }
}

/*
 * onViewCreated builds the rows at runtime, one TextView per SettingsRow constant, and routes each
 * click to onRowClicked. A row with a deeplink is resolved through LyrebirdDeepLink. The result
 * goes to the parent fragment manager under SETTINGS_RESULT_KEY, and that is the only way this
 * screen reports back. Rows without a deeplink call their PhUtilsKt helper directly.
 */
package com.elvalia.homepagelib.settings

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.elvalia.common_libs.PhUtilsKt
import com.elvalia.deeplinklib.DeepLinks
import com.elvalia.deeplinklib.LyrebirdDeepLink
import com.elvalia.homepagelib.R

/**
 * The app's settings: one row each for premium, rating, sharing, support, privacy policy and
 * terms. A row that carries a link closes the screen with [SettingsFragmentResult.Deeplink]; the
 * others open their PremiumHelper screen.
 */
class SettingsFragment : Fragment(R.layout.fragment_settings) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws if the layout lacks the rows container, so a missing id fails
        // when the view is created, not on a click.
        val layoutRows = view.requireViewById<LinearLayout>(R.id.layoutSettingsRows)
        // Rows are added in enum declaration order, so reordering the constants reorders the
        // screen.
        SettingsRow.values().forEach { row ->
            val rowView = layoutInflater.inflate(R.layout.item_settings_row, layoutRows, false) as TextView
            rowView.setText(row.title)
            rowView.setOnClickListener { onRowClicked(row) }
            layoutRows.addView(rowView)
        }
    }

    private fun onRowClicked(row: SettingsRow) {
        val activity = requireActivity()
        // Only PREMIUM has a deeplink, so its click always returns early. If handle yields null,
        // nothing is posted and the screen stays open.
        row.deeplink?.let { deeplink ->
            LyrebirdDeepLink.getInstance().handle(deeplink)?.let {
                parentFragmentManager.setFragmentResult(SETTINGS_RESULT_KEY, bundleOf(KEY_DEEP_LINK_RESULT to it))
                // The result is set on the manager before popping, so it is stored there while
                // this fragment leaves the back stack.
                parentFragmentManager.popBackStack()
            }
            return
        }
        when (row) {
            SettingsRow.RATE -> PhUtilsKt.showRateDialog(parentFragmentManager)
            SettingsRow.SHARE -> PhUtilsKt.shareMyApp(activity)
            SettingsRow.CONTACT_SUPPORT -> PhUtilsKt.sendEmail(activity)
            SettingsRow.PRIVACY_POLICY -> PhUtilsKt.showPrivacyPolicy(activity)
            // showTermsAndConditions needs an AppCompatActivity. Under any other activity type,
            // the click does nothing.
            SettingsRow.TERMS -> (activity as? AppCompatActivity)?.let { PhUtilsKt.showTermsAndConditions(it) }
            // This branch is never reached, because PREMIUM returns through its deeplink above. It
            // exists only because the when must cover every constant.
            SettingsRow.PREMIUM -> Unit
        }
    }

    private enum class SettingsRow(@StringRes val title: Int, val deeplink: String? = null) {
        /**
         * The subscription link gets source=settings as its query, built once when the enum is
         * initialised.
         */
        PREMIUM(R.string.homepagelib_settings_premium, "${DeepLinks.SUBSCRIPTION.uri}?source=settings"),
        RATE(R.string.homepagelib_settings_rate),
        SHARE(R.string.homepagelib_settings_share),
        CONTACT_SUPPORT(R.string.homepagelib_settings_contact_support),
        PRIVACY_POLICY(R.string.homepagelib_settings_privacy_policy),
        TERMS(R.string.homepagelib_settings_terms)
    }
}

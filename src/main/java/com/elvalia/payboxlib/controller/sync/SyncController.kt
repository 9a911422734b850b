/*
 * Merges the results of a subscription sync controller and an in-app product sync controller into
 * one PayBoxSyncResult. The two single-kind methods each call one controller's sync. They map its
 * Synced result to a Synced result that holds an empty value for the other kind, and its Failed
 * result to a Failed result with the same throwable and reason. syncAll runs the subscription sync
 * first and the in-app sync second, and reports success only when neither recorded a throwable.
 */
package com.elvalia.payboxlib.controller.sync

import com.elvalia.payboxlib.PayBoxSyncResult
import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData

class SyncController {

    suspend fun syncSubscription(subscriptionSyncController: SubscriptionSyncController): PayBoxSyncResult {
        return when (val result = subscriptionSyncController.sync()) {
            is SubscriptionSyncControllerResult.Synced -> {
                // The in-app field is filled with an empty value, so the result carries both
                // fields even though only subscriptions were synced.
                PayBoxSyncResult.Synced(
                    subscriptionData = result.subscriptionData,
                    inAppProductData = InAppProductData.empty()
                )
            }
            is SubscriptionSyncControllerResult.Failed -> {
                PayBoxSyncResult.Failed(
                    throwable = result.throwable,
                    syncFailReason = result.syncFailReason
                )
            }
        }
    }

    suspend fun syncInAppProduct(inAppProductSyncController: InAppProductSyncController): PayBoxSyncResult {
        return when (val result = inAppProductSyncController.sync()) {
            is InAppProductSyncControllerResult.Synced -> {
                // Here the subscription field is the empty value, mirroring syncSubscription.
                PayBoxSyncResult.Synced(
                    subscriptionData = SubscriptionData.empty(),
                    inAppProductData = result.inAppProductData,
                )
            }
            is InAppProductSyncControllerResult.Failed -> {
                PayBoxSyncResult.Failed(
                    throwable = result.throwable,
                    syncFailReason = result.syncFailReason
                )
            }
        }
    }

    /**
     * The in-app sync runs even after the subscription sync has failed, so both controllers are
     * always called, one after the other.
     */
    suspend fun syncAll(
        inAppProductSyncController: InAppProductSyncController,
        subscriptionSyncController: SubscriptionSyncController
    ): PayBoxSyncResult {

        //sub result

        var subscriptionData = SubscriptionData.empty()

        // These stay null unless the subscription sync fails, and the data then stays empty.
        var subscriptionDataSyncFailReason: SyncFailReason? = null
        var subscriptionDataThrowable: Throwable? = null

        val subscriptionDataSyncResult = subscriptionSyncController.sync()

        when (subscriptionDataSyncResult) {
            is SubscriptionSyncControllerResult.Synced -> {
                subscriptionData = subscriptionDataSyncResult.subscriptionData
            }

            is SubscriptionSyncControllerResult.Failed -> {
                subscriptionDataSyncFailReason = subscriptionDataSyncResult.syncFailReason
                subscriptionDataThrowable = subscriptionDataSyncResult.throwable
            }
        }

        //in app result

        var inAppProductData = InAppProductData.empty()

        var inAppProductDataThrowable: Throwable? = null
        var inAppProductDataSyncFailReason: SyncFailReason? = null

        when (val inAppSyncResult = inAppProductSyncController.sync()) {
            is InAppProductSyncControllerResult.Synced -> {
                inAppProductData = inAppSyncResult.inAppProductData
            }

            is InAppProductSyncControllerResult.Failed -> {
                inAppProductDataThrowable = inAppSyncResult.throwable
                inAppProductDataSyncFailReason = inAppSyncResult.syncFailReason
            }
        }

        // Success is judged only by whether a throwable was recorded, not by the fail reason.
        val isSubSyncSuccessful = subscriptionDataThrowable == null
        val isInAppSyncSuccessful = inAppProductDataThrowable == null

        return if (isSubSyncSuccessful && isInAppSyncSuccessful) {
            PayBoxSyncResult.Synced(subscriptionData, inAppProductData)
        } else {
            // When both syncs failed, the subscription throwable is reported and the in-app one is
            // dropped.
            val resultThrowable =
                subscriptionDataThrowable ?: (inAppProductDataThrowable ?: Throwable());

            // The reason follows the same order: subscription first, then in-app, then
            // ILLEGAL_STATE_ERROR. For example, if subscriptions synced and in-app failed with
            // BILLING_CLIENT_ERROR, the result is Failed with the in-app throwable and
            // BILLING_CLIENT_ERROR.
            PayBoxSyncResult.Failed(
                throwable = resultThrowable,
                syncFailReason = subscriptionDataSyncFailReason
                    ?: (inAppProductDataSyncFailReason ?: SyncFailReason.ILLEGAL_STATE_ERROR)
            )
        }
    }

}

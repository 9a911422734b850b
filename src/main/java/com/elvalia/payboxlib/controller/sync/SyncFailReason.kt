/*
 * Lists the three causes a sync result can report on failure.
 */
package com.elvalia.payboxlib.controller.sync

enum class SyncFailReason {
    BILLING_CLIENT_ERROR,
    BACKEND_SERVICE_ERROR,
    ILLEGAL_STATE_ERROR
}

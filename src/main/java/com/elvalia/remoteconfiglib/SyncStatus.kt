package com.elvalia.remoteconfiglib

/**
 * Where the fetch of the remote values stands.
 */
enum class SyncStatus {
    IN_PROGRESS,
    COMPLETED,
    FAILED
}

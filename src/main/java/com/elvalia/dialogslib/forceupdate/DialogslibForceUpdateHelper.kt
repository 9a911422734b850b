package com.elvalia.dialogslib.forceupdate

import com.elvalia.remoteconfiglib.RemoteConfig

/**
 * Whether this version of the app must be updated before use: the remote config's
 * [KEY_FORCE_UPDATE] reads "true" (the remote config targets it at the versions to retire).
 */
object DialogslibForceUpdateHelper {

    const val KEY_FORCE_UPDATE = "force_update"

    fun isForceUpdateNecessary(): Boolean = RemoteConfig.getString(KEY_FORCE_UPDATE).toBoolean()
}

/*
 * Callback that lets a repository ask whether data for a key should come from remote.
 */
package com.elvalia.stickerlibdata.repository

interface RepositoryHandler {
    fun shouldFetchFromRemote(key: String?): Boolean
}

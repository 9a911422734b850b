/*
 * Supplies a session count asynchronously through a single suspend function.
 */
package net.elvalia.analyticslib.eventbox

interface SessionDataMigration {
    suspend fun getSessionCount(): Long
}

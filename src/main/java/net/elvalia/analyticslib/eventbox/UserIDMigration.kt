/*
 * Supplies a user ID string through a single suspend function.
 */
package net.elvalia.analyticslib.eventbox

interface UserIDMigration {
    suspend fun getUserID(): String
}

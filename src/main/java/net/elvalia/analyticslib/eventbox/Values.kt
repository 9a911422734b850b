/*
 * Groups two string constants in one object for shared reference.
 */
package net.elvalia.analyticslib.eventbox

object Values {
    const val EMPTY = ""
    const val UNKNOWN = "unknown"
}

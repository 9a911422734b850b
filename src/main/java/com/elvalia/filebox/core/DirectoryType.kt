/*
 * Storage location choices, of which Defaults.directory returns EXTERNAL.
 */
package com.elvalia.filebox.core

enum class DirectoryType {
    EXTERNAL, CACHE
}

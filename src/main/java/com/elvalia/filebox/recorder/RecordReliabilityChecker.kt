package com.elvalia.filebox.recorder

interface RecordReliabilityChecker<I> {

    /**
     * Check reliability of the [record] data.
     *
     * Example true conditions are :
     * * Require disk operation is successfully done for [record].
     * * Time to live of [record] creation is not elapsed before.
     * * Or return false if any one of above conditions is not succeeded.
     */
    fun isReliable(record: I): Boolean
}

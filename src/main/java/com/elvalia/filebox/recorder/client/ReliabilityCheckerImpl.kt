package com.elvalia.filebox.recorder.client

import com.elvalia.filebox.core.Record
import com.elvalia.filebox.recorder.RecordReliabilityChecker

import java.io.File
import java.util.Calendar

/**
 * [timeToLiveInMillis] decides how many milliseconds must elapse before the existing cache object expires.
 */
internal class ReliabilityCheckerImpl(
    private val timeToLiveInMillis: Long
) : RecordReliabilityChecker<Record> {

    override fun isReliable(record: Record): Boolean {
        // An empty record is never reliable, whatever its age or file.
        return if (record.isEmpty()) {
            false
        } else {
            // Usable only while the time to live has not passed and the file is still on disk.
            !isTimeToLiveIsExpired(record) && isRecordOriginalFileExist(record)
        }
    }

    private fun isTimeToLiveIsExpired(record: Record): Boolean {

        //get record creation time plus time to live for caching
        val recordCreationTimePlusTimeToLiveTime = Calendar.getInstance().apply {
            timeInMillis = record.createdDate
            // The TTL is cut to whole seconds, so 1500 ms adds only 1 second.
            add(Calendar.SECOND, (timeToLiveInMillis / 1000L).toInt())
        }.time

        //get current date
        val currentTime = Calendar.getInstance().time

        //expired when the current time is past creation time plus time to live
        return currentTime.after(recordCreationTimePlusTimeToLiveTime)
    }

    private fun isRecordOriginalFileExist(record: Record): Boolean {
        return File(record.originalFilePath).exists()
    }
}

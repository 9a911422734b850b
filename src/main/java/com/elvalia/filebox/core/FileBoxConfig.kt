package com.elvalia.filebox.core

/**
 * Where [FileBox] keeps its files ([directoryType]) and how long a file is served from there
 * before it is downloaded again ([timeToLiveInMillis]).
 */
class FileBoxConfig private constructor(
    val directoryType: DirectoryType,
    val timeToLiveInMillis: Long
) {

    class FileBoxConfigBuilder {

        private var directoryType: DirectoryType = Defaults.directory()
        private var timeToLiveInMillis: Long = Defaults.timeToLive()

        fun setDirectory(directoryType: DirectoryType): FileBoxConfigBuilder {
            this.directoryType = directoryType
            return this
        }

        fun setTTLInMillis(timeToLiveInMillis: Long): FileBoxConfigBuilder {
            this.timeToLiveInMillis = timeToLiveInMillis
            return this
        }

        fun build(): FileBoxConfig = FileBoxConfig(directoryType, timeToLiveInMillis)
    }

    companion object {

        /**
         * The [Defaults]: external files directory, seven days.
         */
        fun createDefault(): FileBoxConfig = FileBoxConfigBuilder().build()
    }
}

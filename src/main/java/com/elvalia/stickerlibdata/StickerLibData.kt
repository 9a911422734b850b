package com.elvalia.stickerlibdata

/**
 * Set-up of the sticker data: the app types whose remote categories and collections are shown.
 */
object StickerLibData {

    lateinit var configuration: StickerLibDataConfiguration
        private set

    fun initialize(configuration: StickerLibDataConfiguration) {
        this.configuration = configuration
    }
}

class StickerLibDataConfiguration(val appTypeList: List<AppType>)

/**
 * An app type as the remote data names it in `availableAppTypes`.
 */
data class AppType(val typeName: String)

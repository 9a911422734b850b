package com.elvalia.stickerlibdata.util.validation

import com.elvalia.stickerlibdata.StickerLibData

object AppTypeValidator {

    /**
     * Checks whether any of the given app types matches one of the configured app types.
     *
     * @param appTypeList is for getting app type list.
     * @return returns true if app type match, otherwise returns false.
     */
    fun isAppTypeMatch(appTypeList: List<String>?): Boolean {
        // A null list and an empty list both give false.
        appTypeList ?: return false

        val configuration = StickerLibData.configuration

        for (appType in appTypeList) {
            for (configAppType in configuration.appTypeList) {
                // Names are compared ignoring case; the first match ends the search.
                if (appType.equals(
                        other = configAppType.typeName,
                        ignoreCase = true
                    )
                ) {
                    return true
                }
            }
        }

        return false
    }
}

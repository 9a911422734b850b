/*
 * Matches CARTOON_LIB deep links and turns their type value into one of four DeepLinkCartoonType
 * variants, wrapped in CartoonDeepLinkData.
 */
package com.elvalia.deeplinklib.handler

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType
import com.elvalia.deeplinklib.model.cartoon.DeepLinkCartoonType

class CartoonDeepLinkHandler : DeepLinkHandler {

    companion object {

        /**
         * Key whose value selects the cartoon variant; the VALUE_NAME constants below are the
         * exact strings it is compared against.
         */
        private const val KEY_NAME_CARTOON_TYPE = "type"
        private const val VALUE_NAME_ANIMAL = "animal"
        private const val VALUE_NAME_PROFILE_PIC = "profile_pic"
        private const val VALUE_NAME_CARICATURE = "caricature"
        private const val VALUE_NAME_DEFAULT = "default"
    }

    override fun isSatisfyBy(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.CARTOON_LIB
    }

    override fun createDeepLinkResult(deepLinkObject: DeepLinkObject): DeepLinkResult {
        val cartoonTypeString = deepLinkObject.getValue(KEY_NAME_CARTOON_TYPE)
        // Exact, case-sensitive string match: "animal" gives Animal, while "Animal" or any other
        // unmatched value takes the else branch, becomes null and falls back to Default through
        // the elvis operator.
        val cartoonType = when (cartoonTypeString) {
            VALUE_NAME_ANIMAL -> DeepLinkCartoonType.Animal()
            VALUE_NAME_DEFAULT -> DeepLinkCartoonType.Default()
            VALUE_NAME_PROFILE_PIC -> DeepLinkCartoonType.ProfilePicture()
            VALUE_NAME_CARICATURE -> DeepLinkCartoonType.Caricature()
            else -> null
        } ?: DeepLinkCartoonType.Default()
        return DeepLinkResult.CartoonDeepLinkData(cartoonType)
    }
}

/*
 * Builds FaceEditorDeepLinkData for FACE_EDITOR links. The result holds four optional string
 * values plus two parsed fields: a flag saying whether main categories may be used and an optional
 * list of main category names.
 */
package com.elvalia.deeplinklib.handler

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class FaceEditorDeepLinkHandler : DeepLinkHandler {

    override fun isSatisfyBy(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.FACE_EDITOR
    }

    override fun createDeepLinkResult(
        deepLinkObject: DeepLinkObject
    ): DeepLinkResult {
        // These keys are read exactly as spelled in the companion object. The filter and variant
        // keys use upper-case "ID", unlike "categoryId" here and "filterId" in the other filter
        // handlers.
        val categoryId = deepLinkObject.getValue(KEY_NAME_CATEGORY_ID) /* String | null */
        val filterId = deepLinkObject.getValue(KEY_NAME_FILTER_ID) /* String | null */
        val variantId = deepLinkObject.getValue(KEY_NAME_VARIANT_ID) /* String | null */
        val gender = deepLinkObject.getValue(KEY_NAME_GENDER) /* String | null */
        val allowMainCategoryUsage = parseAllowMainCategoryUsage(deepLinkObject) /* Boolean */
        val mainCategories = parseMainCategories(deepLinkObject) /* List<String> | null  */
        return DeepLinkResult.FaceEditorDeepLinkData(
            categoryId,
            filterId,
            variantId,
            gender,
            allowMainCategoryUsage,
            mainCategories
        )
    }

    /**
     * Defaults to true, because only the exact string "false" turns the flag off. A missing key,
     * "False" or "0" all give true.
     */
    private fun parseAllowMainCategoryUsage(deepLinkObject: DeepLinkObject): Boolean {
        val allowMainCategoryUsage = deepLinkObject.getValue(KEY_ALLOW_MAIN_CATEGORY_USAGE)
        return allowMainCategoryUsage != "false"
    }

    /**
     * Splits on commas without trimming or dropping blanks, so "eyes,lips" gives [eyes, lips] and
     * "eyes, lips" keeps a leading space on the second item. An empty value gives a one-item list
     * holding an empty string, and a missing key gives null.
     */
    private fun parseMainCategories(deepLinkObject: DeepLinkObject): List<String>? {
        val categories = deepLinkObject.getValue(KEY_MAIN_CATEGORIES)
        return categories?.split(",")
    }

    companion object {
        private const val KEY_NAME_CATEGORY_ID = "categoryId"
        private const val KEY_NAME_FILTER_ID = "filterID"
        private const val KEY_NAME_VARIANT_ID = "variantID"
        private const val KEY_NAME_GENDER = "gender"
        private const val KEY_ALLOW_MAIN_CATEGORY_USAGE = "allowMainCategoryUsage"
        private const val KEY_MAIN_CATEGORIES = "mainCategories"
    }
}

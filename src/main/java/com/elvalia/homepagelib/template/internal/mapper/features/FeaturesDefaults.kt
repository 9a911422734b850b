/*
 * Adds to the home page button defaults a fixed title text uri for the features group.
 */
package com.elvalia.homepagelib.template.internal.mapper.features

import android.content.Context
import com.elvalia.homepagelib.template.internal.mapper.common.HomePageButtonDefaults

class FeaturesDefaults(appContext: Context) : HomePageButtonDefaults(appContext) {

    fun getTitleTextUri() = "res://hpt_features_title"
}

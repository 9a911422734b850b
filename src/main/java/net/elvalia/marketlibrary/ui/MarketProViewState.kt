package net.elvalia.marketlibrary.ui

import android.content.Context
import android.view.View
import com.elvalia.common_libs.CommonLibrary

/**
 * The toolbar's pro button, offered until the user is pro. A new instance rebinds it.
 */
class MarketProViewState {

    fun getProBadgeVisibility(context: Context): Int =
        if (CommonLibrary.isAppPro(context)) View.GONE else View.VISIBLE
}

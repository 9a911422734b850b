/*
 * initialize publishes a view state built from the configuration, and viewState exposes it as
 * read-only LiveData. Before initialize runs, the LiveData holds no value, so observers get
 * nothing.
 */
package net.elvalia.marketlibrary.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The market's pages from its configuration.
 */
class MarketFragmentViewModel(application: Application) : AndroidViewModel(application) {

    private val viewStateLiveData = MutableLiveData<MarketFragmentViewState>()

    fun initialize(marketFragmentConfiguration: MarketFragmentConfiguration) {
        // LiveData.setValue must run on the main thread. Calling initialize again replaces the
        // earlier state.
        viewStateLiveData.value = MarketFragmentViewState(marketFragmentConfiguration.marketTypes)
    }

    fun viewState(): LiveData<MarketFragmentViewState> = viewStateLiveData
}

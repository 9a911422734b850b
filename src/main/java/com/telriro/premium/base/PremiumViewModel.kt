/*
 * Drives the premium paywall: at construction it asks the coordinator which SKUs to load, lets the
 * delegate fetch them, and turns the offers into UI state. In one-time-offer mode, once offers
 * load, a countdown to the offer's one-day end starts on the main thread and publishes HH:MM:SS
 * text through timerState until the view model is cleared.
 */
package com.telriro.premium.base

import android.app.Activity
import android.app.Application
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.telriro.premium.delegate.PremiumArgs
import com.telriro.premium.delegate.PremiumScreenType
import com.telriro.premium.delegate.PremiumStateOwner
import com.telriro.premium.delegate.PremiumVMDelegate
import com.telriro.premiumhelper.BuildConfig
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.util.PaywallType
import com.telriro.premiumhelper.util.PriceFormatter
import com.telriro.premiumhelper.util.theme.RuntimeContrastChecker
import com.telriro.premiumhelper.util.theme.getUiMode
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class PremiumViewModel protected constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    protected val premiumOffersCoordinator: PremiumOffersCoordinator = PremiumOffersCoordinator(
        context = application,
        priceFormatter = PriceFormatter(application),
        configuration = PremiumHelper.getInstance().configuration
    )
) : AndroidViewModel(application), PremiumStateOwner<PhPremiumUiSuccess> {

    /**
     * Read once on first access and cached, so the answer stays fixed for this view model's
     * lifetime.
     */
    internal val isOneTimeOfferAvailable: Boolean by lazy {
        PremiumHelper.getInstance().relaunchCoordinator.isOneTimeOfferAvailable()
    }
    protected val vmDelegate = PremiumVMDelegate<PhPremiumUiSuccess>(
        scope = viewModelScope,
        args = PremiumArgs.fromSavedState(savedStateHandle),
        paywallType = PaywallType.DEFAULT,
        openedFrom = application.resources.getResourceName(getLayoutResId()),
        uiMode = application.getUiMode()
    )

    /**
     * Start-like-pro wins over the one-time offer, which wins over the plain relaunch layout.
     */
    open fun getLayoutResId(): Int {
        return if (isStartLikeAPro) {
            PremiumHelper.getInstance().configuration.startLikeProLayout
        } else if (isOneTimeOfferAvailable) {
            PremiumHelper.getInstance().configuration.relaunchOneTimeLayout
        } else {
            PremiumHelper.getInstance().configuration.relaunchLayout
        }
    }

    override val uiState: StateFlow<PremiumUiState<PhPremiumUiSuccess>>
        get() = vmDelegate.uiState
    override val eventsFlow: Flow<PremiumUiEvent>
        get() = vmDelegate.eventsFlow

    internal val isStartLikeAPro = vmDelegate.screenType == PremiumScreenType.START_LIKE_PRO

    private fun startTimer() {
        // Only one timer per view model; later calls do nothing.
        if (timer != null) return

        PremiumHelper.getInstance().relaunchCoordinator.onOneTimeOfferShown()
        // The one-time offer runs out one day after it was first shown.
        val millisTillEnd = (PremiumHelper.getInstance().preferences.oneTimeOfferStartTime
            + TimeUnit.DAYS.toMillis(1)) - System.currentTimeMillis()
        // If the offer started 23 hours ago, about 3,600,000 ms remain and onTick fires roughly
        // each second.
        timer = object : CountDownTimer(millisTillEnd, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Hours are not wrapped at 24, so 3,723,000 ms formats as 01:02:03.
                val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                _timerState.value = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
            }

            override fun onFinish() {
                _timerState.value = null
            }
        }
        timer?.start()
    }

    private var timer: CountDownTimer? = null
    private val _timerState = MutableStateFlow<String?>(null)
    /**
     * Null before the timer starts and after it ends; otherwise the remaining time as HH:MM:SS.
     */
    val timerState = _timerState.asStateFlow()

    open fun onCloseButtonClicked() {
        vmDelegate.closeScreen {

        }
    }

    fun onCtaButtonClicked(activity: Activity) {
        // Buys the same first offer that createUiState shows as main; does nothing while the offer
        // list is empty.
        val mainOffer = vmDelegate.offers.firstOrNull() ?: return
        vmDelegate.purchase(mainOffer, activity)
    }

    fun onViewCreated(activity: AppCompatActivity) {
        val premiumHelper = PremiumHelper.getInstance()
        // The contrast check runs only in debug mode with its configuration flag on.
        if (premiumHelper.isDebugMode) {
            if (premiumHelper.configuration.get(BuildConfig.PH_ENABLE_CONTRAST_CHECKER)) {
                RuntimeContrastChecker().checkThemeContrastValidity(activity)
            }
        }
    }

    /**
     * Placed after the fields the callbacks use, since initializers and init blocks run in
     * declaration order. The callbacks supply the SKUs, build the success state, and the third is
     * handleOffersLoaded.
     */
    init {
        vmDelegate.loadOffers(
            {
                premiumOffersCoordinator.getSkuListToFetch(
                    isOneTimeOfferAvailable = isOneTimeOfferAvailable,
                    isStartLikeAPro = isStartLikeAPro
                )
            },
            { offers ->
                premiumOffersCoordinator.createUiState(
                    offers,
                    isOneTimeOfferAvailable,
                    isStartLikeAPro
                )
            },
            ::handleOffersLoaded
        )
    }

    private suspend fun handleOffersLoaded() {
        val shouldShowOneTimeOffer = isOneTimeOfferAvailable && !isStartLikeAPro
        if (shouldShowOneTimeOffer) {
            // CountDownTimer posts its callbacks through a Handler bound to the creating thread,
            // so it is built on the main thread; immediate avoids a redispatch when already there.
            withContext(Dispatchers.Main.immediate) {
                startTimer()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops ticks from writing to timerState after the view model is gone.
        timer?.cancel()
    }
}

/*
 * Forwards every public call to one EventSender that initialize installs, so the app can reach it
 * through a single global object. Until initialize runs, every member except the name constants
 * and isInitialized throws IllegalStateException through initializeError. The object holds two
 * pieces of state: eventSender, set at most once, and isInitializedState, which turns true when
 * that happens.
 */
package net.elvalia.analyticslib.eventbox

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import net.elvalia.analyticslib.eventbox.internal.session.SessionData
import net.elvalia.analyticslib.eventbox.internal.user.UserPropertyData

/**
 * Event data entry point.
 * Should be initialized with an [EventSender] object.
 * See [EventSenderImpl]
 */

@Suppress("MemberVisibilityCanBePrivate")
public object EventBox {
    public object CommonEventName {
        public const val FIRST_OPEN: String = "myFirstOpen"
        public const val APP_EDIT: String = "app_edit"
        public const val APP_CONVERT: String = "app_convert"
    }

    /**
     * USER_ID and PROPERTY_KEY_USER_ID hold different strings, so they cannot stand in for each
     * other.
     */
    public object Key {

        public const val USER_ID: String = "user_id"

        public const val PUSH_TOKEN: String = "fcm_token"

        public const val PROPERTY_KEY_USER_ID: String = "mUserId"
    }

    /**
     * Stays null until the first initialize call, and nothing in this object sets it back to null.
     */
    private var eventSender: EventSender? = null

    /**
     * Backs isInitialized and only ever moves from false to true.
     */
    private val isInitializedState = MutableStateFlow(false)

    public fun initialize(
        eventSender: EventSender,
    ) {
        // Only the first call takes effect: later calls are ignored and their sender is dropped.
        if (this.eventSender == null) {
            this.eventSender = eventSender
            isInitializedState.value = true
        }
    }

    public fun addReporter(reporter: Reporter) {
        // The Elvis branch runs only when eventSender is null, because these delegated calls
        // return Unit, which is never null.
        eventSender?.addReporter(reporter) ?: initializeError()
    }

    public fun removeReporter(reporter: Reporter) {
        eventSender?.removeReporter(reporter) ?: initializeError()
    }

    public fun send(eventRequest: EventRequest) {
        eventSender?.send(eventRequest) ?: initializeError()
    }

    public fun sendProEvent(proEventRequest: ProEventRequest) {
        eventSender?.sendProEvent(proEventRequest) ?: initializeError()
    }

    /**
     * The pairs are copied into a builder, so send("app_edit", "k" to 1) sends one EventRequest
     * named "app_edit" with a single entry k=1.
     */
    public fun send(eventName: String, vararg values: Pair<String, Any?>) {
        eventSender?.send(
            eventRequest = EventRequest.Builder(
                eventName = eventName
            )
                .add(*values)
                .build()
        ) ?: initializeError()
    }

    public fun setUserId(userID: String) {
        eventSender?.setUserID(userID = userID) ?: initializeError()
    }

    public fun setUserProperties(userProperties: Map<String?, Any>) {
        eventSender?.setUserProperties(userProperties) ?: initializeError()
    }

    public suspend fun setUserPropertiesSync(userProperties: Map<String?, Any>) {
        eventSender?.setUserPropertiesSync(userProperties) ?: initializeError()
    }

    /**
     * The getter runs on each read, so reading it before initialize throws instead of returning an
     * empty flow.
     */
    public val userID: Flow<String>
        get() = eventSender?.getUserID() ?: initializeError()

    public val userIDSync: String
        @Throws(InterruptedException::class)
        get() = eventSender?.getUserIDSync() ?: initializeError()

    public val userPropertyData: Flow<UserPropertyData>
        get() = eventSender?.getUserPropertiesData() ?: initializeError()

    @Deprecated(
        "Use getSessionData instead.", ReplaceWith(
            expression = "getSessionData().map { it.sessionCount }",
            imports = arrayOf(
                "net.elvalia.analyticslib.eventbox.EventBox.getSessionData",
                "kotlinx.coroutines.flow.map"
            )
        )
    )
    /**
     * Reads sessionData, so it throws before initialize in the same way.
     */
    public val sessionCount: Flow<Long>
        get() = sessionData.map { it.sessionCount }

    public val sessionData: Flow<SessionData>
        get() = eventSender?.getSessionData() ?: initializeError()

    public suspend fun isFirstSession(): Boolean {
        return eventSender?.isFirstSession() ?: initializeError()
    }

    public suspend fun isSecondSession(): Boolean {
        return eventSender?.isSecondSession() ?: initializeError()
    }

    public fun sendMyFirstOpenEvent() {
        eventSender?.sendMyFirstOpenEvent() ?: initializeError()
    }

    public fun sendAppEditEvent() {
        eventSender?.sendAppEditEvent() ?: initializeError()
    }

    public fun sendAppConvertEvent() {
        eventSender?.sendAppConvertEvent() ?: initializeError()
    }

    /**
     * This is the only property that is safe to read before initialize: a collector sees false
     * first and then true once the sender is set.
     */
    public val isInitialized: Flow<Boolean>
        get() = isInitializedState
}

/**
 * Its Nothing return type lets it sit on the right of ?: for any result type, such as Flow, String
 * or Boolean.
 */
private fun initializeError(): Nothing {
    throw IllegalStateException("Did you forget to add EventBox.initialize() in your Application onCreate().")
}

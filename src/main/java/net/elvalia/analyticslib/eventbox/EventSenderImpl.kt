/*
 * Routes analytics events and user data changes to a set of attached reporters through one
 * coroutine that drains a task channel. Public calls only enqueue closures, so callers on any
 * thread return at once. The closures run one at a time, in the order they were sent, after the
 * set-up step. Each reporter pairs an optional event reporter with an optional tool action
 * handler, chosen by the kind of its data, and each of these is called in its own guarded step.
 * The user ID, properties and session data live in UserDataSource and are read back as flows.
 */
package net.elvalia.analyticslib.eventbox

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.elvalia.analyticslib.eventbox.internal.checker.AmplitudeChecker
import net.elvalia.analyticslib.eventbox.internal.error.ErrorCallback
import net.elvalia.analyticslib.eventbox.internal.interceptor.EventBoxInterceptor
import net.elvalia.analyticslib.eventbox.internal.logger.LoggerConfig
import net.elvalia.analyticslib.eventbox.internal.push.FirebasePushTokenProvider
import net.elvalia.analyticslib.eventbox.internal.push.PushTokenRepository
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporter
import net.elvalia.analyticslib.eventbox.internal.reporter.amplitude.AmplitudeEventReporter
import net.elvalia.analyticslib.eventbox.internal.reporter.amplitude.AmplitudeEventReporterAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.reporter.custom.CustomEventReporter
import net.elvalia.analyticslib.eventbox.internal.session.SessionData
import net.elvalia.analyticslib.eventbox.internal.tools.ToolAction
import net.elvalia.analyticslib.eventbox.internal.tools.ToolActionHandler
import net.elvalia.analyticslib.eventbox.internal.tools.ToolsInstanceProvider
import net.elvalia.analyticslib.eventbox.internal.tools.amplitude.AmplitudeToolAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.tools.amplitude.AmplitudeToolActionHandler
import net.elvalia.analyticslib.eventbox.internal.tools.firebase.FirebaseToolAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.tools.firebase.FirebaseToolActionHandler
import net.elvalia.analyticslib.eventbox.internal.user.UserDataSource
import net.elvalia.analyticslib.eventbox.internal.user.UserPropertiesProvider
import net.elvalia.analyticslib.eventbox.internal.user.UserPropertyData
import java.util.concurrent.CopyOnWriteArrayList

private const val TAG = "EventSender"

/**
 * The [EventSender] that [EventSender.Builder] builds. Its work runs in order on a background
 * queue: first the set-up (user ID, session count, the providers' user properties), then each
 * event and user data change as it comes. A failure goes to the error callback and stops only its
 * own step.
 */
internal class EventSenderImpl(
    applicationContext: Context,
    reporterList: List<Reporter>,
    interceptors: List<EventBoxInterceptor>,
    userPropertiesProviderList: List<UserPropertiesProvider>,
    private val loggerConfig: LoggerConfig,
    private val errorCallback: ErrorCallback?,
    private val userIDMigration: UserIDMigration?,
    private val sessionDataMigration: SessionDataMigration?,
    private val ltvInfoProvider: LTVInfoProvider?,
    isNotificationServiceEnabled: Boolean,
    environmentConfig: EnvironmentConfig
) : EventSender {

    /**
     * A reporter with what reports its events and what applies user data changes to its tool.
     */
    private class AttachedReporter(
        val reporter: Reporter,
        val eventReporter: EventReporter?,
        val toolActionHandler: ToolActionHandler?
    )

    /**
     * Copied, so changes to the caller's lists after construction have no effect.
     */
    private val interceptors = interceptors.toList()
    private val userPropertiesProviders = userPropertiesProviderList.toList()

    /**
     * All queue work runs on the IO dispatcher; destroy cancels this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Unlimited, so trySend fails only once the channel is closed. Tasks sent before the set-up
     * ends wait here and run after it.
     */
    private val tasks = Channel<suspend () -> Unit>(Channel.UNLIMITED)
    /**
     * Turns true once the set-up step ends, whether it succeeded or went to the error callback.
     */
    private val isInitializedState = MutableStateFlow(false)

    private val toolsInstanceProvider = ToolsInstanceProvider(applicationContext)
    private val attachedReporters = CopyOnWriteArrayList<AttachedReporter>()
    private val userDataSource = UserDataSource(applicationContext)

    @Suppress("unused")
    private val pushTokenRepository = PushTokenRepository(
        appContext = applicationContext,
        errorCallback = errorCallback,
        environmentConfig = environmentConfig,
        userDataSource = userDataSource,
        firebasePushTokenProvider = FirebasePushTokenProvider(errorCallback),
        isNotificationServiceEnabled = isNotificationServiceEnabled
    )

    init {
        /**
         * Reporters are attached before the set-up is launched, so they hear its user ID and
         * properties.
         */
        reporterList.forEach(::addReporter)
        scope.launch {
            runStep { setUp() }
            isInitializedState.value = true
            // The loop ends when destroy closes the channel or cancels the scope. Each task is
            // guarded on its own, so one failure does not stop the next.
            for (task in tasks) runStep(task)
        }
    }

    /**
     * Loads or migrates the user ID, starts the session, tells every tool the ID, then stores and
     * passes on each provider's properties in list order. A throw from the data source or from a
     * provider skips the rest of the set-up.
     */
    private suspend fun setUp() {
        userDataSource.loadUserId(userIDMigration)
        userDataSource.startSession(sessionDataMigration)
        onToolAction(ToolAction.UserIDChanged(userDataSource.userId.first()))
        userPropertiesProviders.forEach { applyUserProperties(it.getUserProperties()) }
    }

    private suspend fun runStep(step: suspend () -> Unit) {
        try {
            step()
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            // With no error callback, the failure is only logged.
            errorCallback?.onError(exception) ?: Log.e(TAG, "EventBox step failed", exception)
        }
    }

    private fun enqueue(task: suspend () -> Unit) {
        // After destroy the channel is closed, and the task is dropped without an error.
        tasks.trySend(task)
    }

    private suspend fun onToolAction(toolAction: ToolAction) {
        // Each handler gets its own guarded step, so one tool's failure does not keep the others
        // from the action.
        attachedReporters.forEach { attached ->
            attached.toolActionHandler?.let { runStep { it.onAction(toolAction) } }
        }
    }

    private suspend fun applyUserProperties(properties: Map<String, Any?>) {
        // Stored before the tools are told.
        userDataSource.updateUserProperties(properties)
        onToolAction(ToolAction.UserPropertyDataChanged(UserPropertyData(properties)))
    }

    override fun addReporter(reporter: Reporter) {
        val reporterData = reporter.reporterData
        toolsInstanceProvider.setUp(reporterData)
        // Firebase gets only tool actions, Custom gets only events, and Amplitude gets both. A
        // reporter added after the set-up hears only the actions and events that run after it is
        // added.
        attachedReporters += when (reporterData) {
            is Reporter.Data.Firebase -> AttachedReporter(
                reporter = reporter,
                eventReporter = null,
                toolActionHandler = FirebaseToolActionHandler(
                    toolsInstanceProvider,
                    FirebaseToolAcceptancePolicy(reporter.setupConditions)
                )
            )
            is Reporter.Data.Amplitude -> AttachedReporter(
                reporter = reporter,
                eventReporter = AmplitudeEventReporter(
                    toolsInstanceProvider,
                    AmplitudeEventReporterAcceptancePolicy(
                        AmplitudeChecker(),
                        reporter.setupConditions,
                        reporter.eventConditions
                    )
                ),
                toolActionHandler = AmplitudeToolActionHandler(
                    toolsInstanceProvider,
                    AmplitudeToolAcceptancePolicy(reporter.setupConditions)
                )
            )
            is Reporter.Data.Custom -> AttachedReporter(
                reporter = reporter,
                eventReporter = CustomEventReporter(reporterData),
                toolActionHandler = null
            )
        }
    }

    /**
     * Removes every reporter whose data equals the given reporter's.
     */
    override fun removeReporter(reporter: Reporter) {
        // Matches by data equality, so a different Reporter object with equal data also removes
        // the attached one.
        attachedReporters.removeAll { it.reporter.reporterData == reporter.reporterData }
    }

    override fun destroy() {
        // Closing first stops new tasks; cancelling then stops the running task and drops any
        // still queued.
        tasks.close()
        scope.cancel()
    }

    /**
     * The interceptors see the event in the order they were added, then each reporter gets what
     * they return.
     */
    override fun send(eventRequest: EventRequest) {
        enqueue {
            // With interceptors A then B, the reporters get
            // B.intercept(A.intercept(eventRequest)); this runs on the queue, not on the caller's
            // thread.
            val request = interceptors.fold(eventRequest) { request, interceptor ->
                interceptor.intercept(request)
            }
            if (loggerConfig.isEnabled) {
                Log.d(TAG, "Sending $request")
            }
            attachedReporters.forEach { attached ->
                attached.eventReporter?.let { runStep { it.reportEvent(request) } }
            }
        }
    }

    override fun sendProEvent(proEventRequest: ProEventRequest) {
        val eventName = when (proEventRequest) {
            is ProEventRequest.ProView -> "pro_view"
            is ProEventRequest.ProContinue -> "pro_continue"
            is ProEventRequest.ProSuccess -> "pro_success"
        }
        // Fields that every pro event carries; null values are kept as entries.
        val builder = EventRequest.Builder(eventName).add(
            "source" to proEventRequest.source,
            "paywall_id" to proEventRequest.paywallId,
            "filter" to proEventRequest.filter,
            "test_id" to proEventRequest.testId,
            "test_group" to proEventRequest.testGroup
        )
        when (proEventRequest) {
            is ProEventRequest.ProContinue -> builder.add("product_id" to proEventRequest.productId)
            is ProEventRequest.ProSuccess -> builder.add(
                "product_id" to proEventRequest.productId,
                "token" to proEventRequest.token
            )
            is ProEventRequest.ProView -> Unit
        }
        // Added last, so a caller's key that equals one above, such as "source", replaces that
        // value.
        proEventRequest.eventData?.forEach { builder.add(it.key to it.value) }
        send(builder.build())
    }

    override fun setUserID(userID: String) {
        enqueue {
            userDataSource.setUserId(userID)
            // Stored before the tools are told, in queue order with the other changes.
            onToolAction(ToolAction.UserIDChanged(userID))
        }
    }

    /**
     * Entries with a null key are dropped.
     */
    override fun setUserProperties(userProperties: Map<String?, Any>) {
        // Returns at once; the change runs on the queue after the set-up and any earlier tasks.
        enqueue { applyUserProperties(userProperties.withoutNullKeys()) }
    }

    /**
     * Waits until the queue has set the properties, after the start's and those set before.
     */
    override suspend fun setUserPropertiesSync(userProperties: Map<String?, Any>) {
        // A child of the scope's job, so destroy cancels it and await throws instead of waiting
        // for a task that will never run.
        val applied = CompletableDeferred<Unit>(scope.coroutineContext.job)
        enqueue {
            try {
                applyUserProperties(userProperties.withoutNullKeys())
            } finally {
                // In finally so the caller resumes even when applying throws; that error still
                // goes to the queue's error callback, not to the caller.
                applied.complete(Unit)
            }
        }
        applied.await()
    }

    /**
     * For {null to 1, "a" to 2} this gives {"a" to 2}.
     */
    private fun Map<String?, Any>.withoutNullKeys(): Map<String, Any> =
        mapNotNull { (key, value) -> key?.let { it to value } }.toMap()

    override fun getUserID(): Flow<String> = userDataSource.userId

    override fun getUserPropertiesData(): Flow<UserPropertyData> = userDataSource.userPropertyData

    override fun getSessionCount(): Flow<Long> = getSessionData().map { it.sessionCount }

    override fun getSessionData(): Flow<SessionData> = userDataSource.sessionData

    /**
     * Reads the current session data once; the count is 1 only in the first session, so a second
     * session gives false.
     */
    override suspend fun isFirstSession(): Boolean = getSessionData().first().sessionCount == 1L

    override suspend fun isSecondSession(): Boolean = getSessionData().first().sessionCount == 2L

    override fun sendMyFirstOpenEvent() {
        // Queued so the check runs after the set-up has started the session. The event it sends is
        // queued again and runs after the tasks already waiting.
        enqueue {
            if (isFirstSession()) {
                send(EventRequest.Builder(EventBox.CommonEventName.FIRST_OPEN).build())
            }
        }
    }

    override fun sendAppEditEvent() {
        // No data is added, so the event's eventData is null.
        send(EventRequest.Builder(EventBox.CommonEventName.APP_EDIT).build())
    }

    /**
     * Blocks until the set-up has read or made the user ID.
     */
    @Throws(InterruptedException::class)
    override fun getUserIDSync(): String = runBlocking { getUserID().first() }

    /**
     * Carries the user's lifetime value in US dollars when an LTV provider is set.
     */
    override fun sendAppConvertEvent() {
        send(
            EventRequest.Builder(EventBox.CommonEventName.APP_CONVERT).apply {
                // The LTV is read on the caller's thread when this method is called, not when the
                // queued send runs.
                ltvInfoProvider?.let { add("value" to it.getLTVInUSD(), "currency" to "USD") }
            }.build()
        )
    }

    override fun isInitialized(): Flow<Boolean> = isInitializedState

    /**
     * A snapshot of the attached reporters at call time; the list can change right after.
     */
    override fun getReporterList(): List<Reporter> = attachedReporters.map { it.reporter }
}

/*
 * Declares the operations the event sender offers, together with a Builder that assembles its
 * configuration. The add methods collect reporters, interceptors and user-property providers in
 * the order they are given. The set methods replace a single value, so the last call wins. build()
 * hands everything to EventSenderImpl. When a setter is never called, its default is used:
 * LoggerConfig(false), EnvironmentConfig(false), notification service off, and null for the error
 * callback, both migrations and the LTV provider.
 */
package net.elvalia.analyticslib.eventbox

import android.content.Context
import kotlinx.coroutines.flow.Flow
import net.elvalia.analyticslib.eventbox.internal.error.ErrorCallback
import net.elvalia.analyticslib.eventbox.internal.interceptor.EventBoxInterceptor
import net.elvalia.analyticslib.eventbox.internal.logger.LoggerConfig
import net.elvalia.analyticslib.eventbox.internal.session.SessionData
import net.elvalia.analyticslib.eventbox.internal.user.UserPropertiesProvider
import net.elvalia.analyticslib.eventbox.internal.user.UserPropertyData

/**
 * Event data sender.
 * Has a builder class ([EventSender.Builder]) for initializations.
 */

public interface EventSender {
    /**
     * Each method returns the same Builder, so calls can be chained before build().
     */
    public class Builder(context: Context) {

        /**
         * Duplicates are not filtered, so adding the same reporter twice leaves two entries in the
         * list.
         */
        private val reporterList = mutableListOf<Reporter>()
        private val interceptors = mutableListOf<EventBoxInterceptor>()
        private val userPropertiesProviders = mutableListOf<UserPropertiesProvider>()
        /**
         * Stays at this value unless setLoggerConfig replaces it.
         */
        private var loggerConfig = LoggerConfig(false)
        private var errorCallback: ErrorCallback? = null
        /**
         * These nullable settings stay null unless their setters are called, and build passes them
         * on as null.
         */
        private var userIDMigration: UserIDMigration? = null
        private var sessionDataMigration: SessionDataMigration? = null
        private var ltvInfoProvider: LTVInfoProvider? = null
        private var environmentConfig: EnvironmentConfig = EnvironmentConfig(false)
        private var isNotificationServiceEnabled: Boolean = false

        /**
         * Only the application context is kept, so the Context passed in, for example an Activity,
         * is not held past construction.
         */
        private val applicationContext: Context = context.applicationContext

        public fun addReporters(reporters: List<Reporter>): Builder {
            reporterList.addAll(reporters)
            return this
        }

        public fun addReporter(reporter: Reporter): Builder {
            reporterList.add(reporter)
            return this
        }

        public fun addInterceptor(interceptor: EventBoxInterceptor): Builder {
            interceptors.add(interceptor)
            return this
        }

        /**
         * The parameter shadows the field, and the parameter is a read-only List, so the this.
         * prefix is needed to reach the mutable list.
         */
        public fun addInterceptors(interceptors: List<EventBoxInterceptor>): Builder {
            this.interceptors.addAll(interceptors)
            return this
        }

        public fun addUserPropertiesProvider(userPropertiesProvider: UserPropertiesProvider): Builder {
            userPropertiesProviders.add(userPropertiesProvider)
            return this
        }

        public fun setLoggerConfig(loggerConfig: LoggerConfig): Builder {
            this.loggerConfig = loggerConfig
            return this
        }

        public fun setErrorCallback(errorCallback: ErrorCallback): Builder {
            this.errorCallback = errorCallback
            return this
        }

        public fun setUserIDMigration(userIDMigration: UserIDMigration): Builder {
            this.userIDMigration = userIDMigration
            return this
        }

        /**
         * Unlike the other setters, this one accepts null, which lets a caller clear a provider
         * set earlier.
         */
        public fun setLTVInfoProvider(ltvInfoProvider: LTVInfoProvider?): Builder {
            this.ltvInfoProvider = ltvInfoProvider
            return this
        }

        public fun setSessionDataMigration(sessionDataMigration: SessionDataMigration): Builder {
            this.sessionDataMigration = sessionDataMigration
            return this
        }

        public fun setNotificationServiceEnabled(isNotificationServiceEnabled: Boolean): Builder {
            this.isNotificationServiceEnabled = isNotificationServiceEnabled
            return this
        }

        public fun setEnvironmentConfig(environmentConfig: EnvironmentConfig): Builder {
            this.environmentConfig = environmentConfig
            return this
        }

        /**
         * Each call creates a new EventSenderImpl from the current settings, and repeated calls
         * pass the same list objects to every instance.
         */
        public fun build(): EventSender {
            return EventSenderImpl(
                applicationContext = applicationContext,
                reporterList = reporterList,
                interceptors = interceptors,
                userPropertiesProviderList = userPropertiesProviders,
                loggerConfig = loggerConfig,
                errorCallback = errorCallback,
                userIDMigration = userIDMigration,
                sessionDataMigration = sessionDataMigration,
                ltvInfoProvider = ltvInfoProvider,
                isNotificationServiceEnabled = isNotificationServiceEnabled,
                environmentConfig = environmentConfig
            )
        }
    }

    public fun addReporter(reporter: Reporter)

    public fun removeReporter(reporter: Reporter)

    public fun destroy()

    public fun send(eventRequest: EventRequest)

    public fun sendProEvent(proEventRequest: ProEventRequest)

    public fun setUserID(userID: String)

    public fun setUserProperties(userProperties: Map<String?, Any>)

    public suspend fun setUserPropertiesSync(userProperties: Map<String?, Any>)

    public fun getUserID(): Flow<String>

    public fun getUserPropertiesData(): Flow<UserPropertyData>

    /**
     * EventBox does not call this method; it derives the count from getSessionData instead.
     */
    @Suppress("unused")
    public fun getSessionCount(): Flow<Long>

    public fun getSessionData(): Flow<SessionData>

    public suspend fun isFirstSession(): Boolean

    public suspend fun isSecondSession(): Boolean

    public fun sendMyFirstOpenEvent()

    public fun sendAppEditEvent()

    /**
     * Returns a String directly rather than a Flow, and may throw InterruptedException as
     * declared.
     */
    @Throws(InterruptedException::class)
    public fun getUserIDSync(): String

    public fun sendAppConvertEvent()

    /**
     * EventBox does not call this method; it reports readiness through its own isInitializedState
     * flag.
     */
    public fun isInitialized(): Flow<Boolean>

    public fun getReporterList(): List<Reporter>
}

/*
 * Exercises EventSender instances built on a plain Application, so these tests own the stored
 * session, user ID and user property data. Every sender is made through build, which records it so
 * the @After hook destroys it. Tests that build a second sender over the same storage destroy the
 * first one explicitly beforehand. Custom reporters feed events into blocking queues, and next
 * waits up to five seconds for delivery, failing through !! when nothing arrives.
 */
package net.elvalia.analyticslib.eventbox

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import net.elvalia.analyticslib.eventbox.internal.user.UserPropertyData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Senders built here own the app's EventBox storage: the plain Application keeps App's sender
 * out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventSenderImplTest {

    /**
     * All senders built during the test, destroyed together once it ends.
     */
    private val senders = mutableListOf<EventSender>()

    @After
    fun destroySenders() {
        senders.forEach { it.destroy() }
    }

    /**
     * The caller's settings are applied before build, so reporters, interceptors and migrations
     * are part of the sender when it is made.
     */
    private fun build(setUp: EventSender.Builder.() -> Unit = {}): EventSender =
        EventSender.Builder(RuntimeEnvironment.getApplication())
            .apply(setUp)
            .build()
            .also { senders += it }

    private fun customReporter(track: (EventRequest) -> Unit) =
        Reporter(Reporter.Data.Custom(object : Reporter.Data.Custom.Tracker {
            override fun track(eventRequest: EventRequest) = track(eventRequest)
        }))

    /**
     * Waits up to five seconds; a null from the timeout becomes a NullPointerException that fails
     * the test.
     */
    private fun <T> LinkedBlockingQueue<T>.next(): T = poll(5, TimeUnit.SECONDS)!!

    @Test
    fun interceptorsChangeEachEventInTurnBeforeTheReporters() {
        val tracked = LinkedBlockingQueue<EventRequest>()
        val sender = build {
            addReporter(customReporter { tracked += it })
            // The first interceptor renames "save" to "renamed_save". The second sees that renamed
            // request and records its name. The asserted data therefore shows that interceptors
            // run in the order they were added, and that each returns a whole new request: item_id
            // is gone.
            addInterceptor { EventRequest.Builder("renamed_" + it.eventName).build() }
            addInterceptor {
                EventRequest.Builder(it.eventName).add("seen_name" to it.eventName).build()
            }
        }

        sender.send(EventRequest.Builder("save").add("item_id" to "7").build())

        val event = tracked.next()
        assertEquals("renamed_save", event.eventName)
        assertEquals(mapOf("seen_name" to "renamed_save"), event.eventData)
    }

    @Test
    fun aFailingReporterGoesToTheErrorCallbackAndOthersStillReport() {
        val failure = IllegalStateException("tracker down")
        val errors = LinkedBlockingQueue<Throwable>()
        val tracked = LinkedBlockingQueue<EventRequest>()
        val sender = build {
            // The throwing reporter is added first, so the second reporter still getting the event
            // shows that one failure does not stop the rest; the very same exception instance must
            // reach the error callback.
            addReporter(customReporter { throw failure })
            addReporter(customReporter { tracked += it })
            setErrorCallback { errors += it }
        }

        sender.send(EventRequest.Builder("save").build())

        assertEquals("save", tracked.next().eventName)
        assertSame(failure, errors.next())
    }

    @Test
    fun aRemovedReporterGetsNoMoreEvents() {
        val removedTracked = LinkedBlockingQueue<EventRequest>()
        val keptTracked = LinkedBlockingQueue<EventRequest>()
        val removed = customReporter { removedTracked += it }
        val sender = build {
            addReporter(removed)
            addReporter(customReporter { keptTracked += it })
        }

        // Removed after build and before send, so the removed reporter's queue must stay empty.
        sender.removeReporter(removed)
        sender.send(EventRequest.Builder("save").build())

        assertEquals("save", keptTracked.next().eventName)
        assertTrue(removedTracked.isEmpty())
    }

    @Test
    fun sessionsCountEachStartOnFromTheMigratedCount() = runBlocking {
        // With a migrated count of 4, the first sender reports 5 and the next one 6: each build
        // adds one session on top of the stored count rather than starting again from the
        // migration.
        val migration = object : SessionDataMigration {
            override suspend fun getSessionCount(): Long = 4L
        }

        val first = build { setSessionDataMigration(migration) }
        assertEquals(5L, first.getSessionData().first().sessionCount)
        // Destroyed before the second sender is built over the same storage.
        first.destroy()

        val second = build { setSessionDataMigration(migration) }
        assertEquals(6L, second.getSessionData().first().sessionCount)
    }

    @Test
    fun firstAndSecondSessionFollowTheStarts() = runBlocking {
        val first = build()
        assertTrue(first.isFirstSession())
        first.destroy()

        val second = build()
        assertTrue(second.isSecondSession() && !second.isFirstSession())
    }

    @Test
    fun theUserIdIsMigratedOnceThenKeptUntilSet() = runBlocking {
        val migration = object : UserIDMigration {
            override suspend fun getUserID(): String = "legacy-user"
        }

        val first = build { setUserIDMigration(migration) }
        assertEquals("legacy-user", first.getUserIDSync())
        first.setUserID("user-2")
        // Waits, for up to a minute, until the user ID flow shows "user-2", so the value is stored
        // before the sender is destroyed.
        withTimeout(60_000) { first.getUserID().first { it == "user-2" } }
        first.destroy()

        // The migration still answers "legacy-user", yet the stored "user-2" is what comes back.
        assertEquals("user-2", build { setUserIDMigration(migration) }.getUserIDSync())
    }

    @Test
    fun aNewUserIdIsMadeWithoutMigration() {
        val madeId = build().getUserIDSync()

        // With no migration a non-empty ID is made, and a second sender over the same storage
        // reads back that same ID.
        assertNotEquals("", madeId)
        assertEquals(madeId, build().getUserIDSync())
    }

    @Test
    fun userPropertiesSetByCallersGoOverTheProvidersOnes() = runBlocking {
        val sender = build {
            addUserPropertiesProvider { mapOf("proState" to "free", "country" to "PT") }
        }

        // The caller's "pro" replaces the provider's "free", the provider's "country" stays, and
        // the entry with a null key does not appear in the result.
        sender.setUserPropertiesSync(mapOf("proState" to "pro", null to "dropped"))

        assertEquals(
            UserPropertyData(mapOf("proState" to "pro", "country" to "PT")),
            sender.getUserPropertiesData().first()
        )
    }
}

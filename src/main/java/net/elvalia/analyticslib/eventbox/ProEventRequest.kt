/*
 * Models three kinds of request as a sealed hierarchy, so a `when` over ProEventRequest can be
 * exhaustive. Each subclass overrides the six shared properties and passes them up to the base
 * constructor. Among those properties, only source and paywallId lack defaults.
 */
package net.elvalia.analyticslib.eventbox

sealed class ProEventRequest(
    open val source: String,
    open val paywallId: String,
    open val filter: String?,
    open val testId: String?,
    open val testGroup: String?,
    open val eventData: Map<String, Any>?,
) {
    /**
     * Adds productId and token, both required. As a data class, its equality and copy cover all
     * eight constructor properties.
     */
    data class ProSuccess(
        override val source: String,
        override val paywallId: String,
        val productId: String,
        val token: String,
        override val filter: String? = null,
        override val testId: String? = null,
        override val testGroup: String? = null,
        override val eventData: Map<String, Any>? = null,
    ) : ProEventRequest(
        source = source,
        paywallId = paywallId,
        filter = filter,
        testId = testId,
        testGroup = testGroup,
        eventData = eventData,
    )

    data class ProView(
        override val source: String,
        override val paywallId: String,
        override val filter: String? = null,
        override val testId: String? = null,
        override val testGroup: String? = null,
        override val eventData: Map<String, Any>? = null,
    ) : ProEventRequest(
        source = source,
        paywallId = paywallId,
        filter = filter,
        testId = testId,
        testGroup = testGroup,
        eventData = eventData,
    )

    /**
     * productId follows parameters that have defaults. To pass it by position, a caller must also
     * pass all six preceding arguments, so it is normally passed by name.
     */
    data class ProContinue(
        override val source: String,
        override val paywallId: String,
        override val filter: String? = null,
        override val testId: String? = null,
        override val testGroup: String? = null,
        override val eventData: Map<String, Any>? = null,
        val productId: String,
    ) : ProEventRequest(
        source = source,
        paywallId = paywallId,
        filter = filter,
        testId = testId,
        testGroup = testGroup,
        eventData = eventData,
    )
}

package net.elvalia.analyticslib.eventbox

/**
 * One analytics event: a name and its data, built with [Builder].
 */
public class EventRequest private constructor(
    public val eventName: String,
    public val eventData: Map<String, Any?>?
) {

    /**
     * Collects the event's data in the order added; a key added again keeps its latest value.
     */
    public class Builder(private val eventName: String) {

        private val eventData = linkedMapOf<String, Any?>()

        public fun add(vararg values: Pair<String, Any?>): Builder {
            eventData.putAll(values)
            return this
        }

        /**
         * An event with no data has null [eventData].
         */
        public fun build(): EventRequest =
            EventRequest(eventName, eventData.takeIf { it.isNotEmpty() }?.toMap())
    }

    override fun toString(): String = "EventRequest(eventName=$eventName, eventData=$eventData)"
}

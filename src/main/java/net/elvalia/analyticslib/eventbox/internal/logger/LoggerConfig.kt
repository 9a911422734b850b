package net.elvalia.analyticslib.eventbox.internal.logger

/**
 * When [isEnabled], the sender logs each event it hands to the reporters.
 */
public class LoggerConfig(public val isEnabled: Boolean)

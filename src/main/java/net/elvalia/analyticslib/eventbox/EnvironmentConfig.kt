package net.elvalia.analyticslib.eventbox

/**
 * Tells whether the app runs against a test environment rather than production.
 */
public class EnvironmentConfig(public val isTestEnvironment: Boolean)

package com.elvalia.common_libs;

/**
 * The application's settings for the common libraries, handed over once at start through
 * {@link CommonLibrary#setAppConfig(AppConfig)}.
 */
public class AppConfig {
}

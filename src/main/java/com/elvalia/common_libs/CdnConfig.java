package com.elvalia.common_libs;

/**
 * Where the app's remote data and files come from. The base URL has no trailing slash: callers
 * append paths that start with one.
 */
public final class CdnConfig {

    /**
     * The setting (a system property) that names the CDN's base URL.
     */
    public static final String BASE_URL_PROPERTY = "cdn.base.url";

    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8765";

    private CdnConfig() {
    }

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }
}

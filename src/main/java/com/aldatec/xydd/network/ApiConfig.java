/*
 * Derives every API base address from a single server root, which is read once when the class
 * loads.
 */
package com.aldatec.xydd.network;

/**
 * Server addresses. The host is a setting: the system property "xydd.server" (default: this machine's
 * loopback). The test environment lives under "test/" on the same host.
 */
public class ApiConfig {
    public static final String SERVER = System.getProperty("xydd.server", "http://127.0.0.1:8080/");
    public static final String RELEASE_API_URL = SERVER;
    /**
     * The test address is the server root followed by "test/".
     */
    public static final String DEBUG_API_URL = SERVER + "test/";
    public static final String MALL_API_URL = SERVER;

    /**
     * Upload address of the environment in use.
     */
    public static String get_OSS_API_URL() {
        // Reads the client's current base URL rather than a constant, so after
        // switchBaseUrl(DEBUG_API_URL) the result ends in "test/oss/upload".
        return RetrofitClient.getInstance().getBaseUrl() + "oss/upload";
    }
}

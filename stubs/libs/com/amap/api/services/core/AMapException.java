// Stand-in for AMap search's AMapException (com.amap.api.services.core): the search is a remote service.
package com.amap.api.services.core;

/**
 * A search error; {@link #CODE_AMAP_SUCCESS} is the result code of a successful search.
 */
public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}

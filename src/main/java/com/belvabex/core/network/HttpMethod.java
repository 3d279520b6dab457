/*
 * Request kinds, one per call family in RestService.
 */
package com.belvabex.core.network;

public enum  HttpMethod {
    GET,
    POST,
    POST_RAW,
    PUT,
    PUT_RAW,
    DELETE,
    UPLOAD

}

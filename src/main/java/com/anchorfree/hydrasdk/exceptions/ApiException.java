/*
 * Turns failed API calls into IOException subclasses through static factories. fromApi maps a
 * server response by its result code: both UNAUTHORIZED and NOT_AUTHORIZED become
 * NotAuthorizedException, and any other result becomes a RequestException. fromJsonParser covers
 * unreadable bodies, fromTransport wraps network failures in NetworkException, and unexpected
 * wraps anything else in a plain ApiException.
 */
package com.anchorfree.hydrasdk.exceptions;

import com.anchorfree.hydrasdk.api.ApiRequest;
import com.anchorfree.hydrasdk.api.response.BaseResponse;

import java.io.IOException;

public class ApiException extends IOException {

    public static final String CODE_DEVICES_EXCEED = "DEVICES_EXCEED";
    public static final String CODE_TRAFFIC_EXCEED = "TRAFFIC_EXCEED";
    public static final String CODE_INTERNAL_SERVER_ERROR = "INTERNAL_SERVER_ERROR";
    public static final String CODE_PARSE_EXCEPTION = "PARSE_EXCEPTION";
    public static final String CODE_SERVER_UNAVAILABLE = "SERVER_UNAVAILABLE";
    public static final String CODE_SESSIONS_EXCEED = "SESSIONS_EXCEED";
    public static final String CODE_OAUTH_ERROR = "OAUTH_ERROR";
    public static final String CODE_USER_SUSPENDED = "USER_SUSPENDED";
    public static final String CODE_INVALID = "INVALID";
    public static final String CODE_NOT_AUTHORIZED = "NOT_AUTHORIZED";
    /**
     * Package-private and only matched in fromApi, where it is treated the same as
     * CODE_NOT_AUTHORIZED.
     */
    static final String CODE_UNAUTHORIZED = "UNAUTHORIZED";

    public ApiException() {
        super();
    }

    public ApiException(Throwable cause) {
        super(cause);
    }

    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Reads response.getResult() right away, so response must be non-null. For example, a result
     * of "TRAFFIC_EXCEED" with HTTP 403 yields a RequestException holding 403, "TRAFFIC_EXCEED"
     * and the response's error text.
     */
    public static ApiException fromApi(ApiRequest request, int httpCode, BaseResponse response) {
        if (CODE_UNAUTHORIZED.equals(response.getResult())) {
            return notAuthorized(request);
        } else if (CODE_NOT_AUTHORIZED.equals(response.getResult())) {
            return notAuthorized(request);
        } else {
            return new RequestException(request, httpCode, response.getResult(), response.getError());
        }
    }

    public static ApiException fromJsonParser(ApiRequest request, Exception e, String body) {
        // Uses 0 as the HTTP code, since no valid response exists, and puts the raw body into the
        // error text.
        return new RequestException(request, 0, CODE_PARSE_EXCEPTION, "Unable to parse: " + body);
    }

    public static ApiException fromTransport(Exception e) {
        return new NetworkException(e);
    }

    public static ApiException notAuthorized(ApiRequest request) {
        // The error text is empty, and NotAuthorizedException fixes the HTTP code at 401.
        return new NotAuthorizedException(request, CODE_NOT_AUTHORIZED, "");
    }

    public static ApiException unexpected(Exception e) {
        return new ApiException(e);
    }
}

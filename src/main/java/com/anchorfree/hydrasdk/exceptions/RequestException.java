/*
 * Keeps the failed request, HTTP code, result code and error detail for callers to inspect. The
 * message is built from the request and the result only, so the error detail is available solely
 * through getError.
 */
package com.anchorfree.hydrasdk.exceptions;

import com.anchorfree.hydrasdk.api.ApiRequest;

public class RequestException extends ApiException {

    private final String result;
    private final int httpCode;
    private final String error;
    private final ApiRequest request;

    /**
     * httpCode is 0 when the exception comes from fromJsonParser and 401 when it comes from
     * NotAuthorizedException.
     */
    public RequestException(ApiRequest request, int httpCode, String result, String error) {
        super(ExceptionUtils.createMessage(request, result));
        this.request = request;
        this.httpCode = httpCode;
        this.error = error;
        this.result = result;
    }

    public String getError() {
        return error;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public ApiRequest getRequest() {
        return request;
    }

    public String getResult() {
        return result;
    }
}

/*
 * Holds an HTTP status, a server result string and an error detail as a VpnException whose message
 * is the result string.
 */
package com.anchorfree.hydrasdk.exceptions;

import com.anchorfree.vpnsdk.exception.VpnException;

public class ApiHydraException extends VpnException {

    private final int httpCode;
    private final String result;
    private final String error;

    public ApiHydraException(int httpCode, String result) {
        super(result);
        this.httpCode = httpCode;
        this.result = result;
        // Sets error to an empty string rather than null, so getError returns "" for this
        // constructor.
        this.error = "";
    }

    public ApiHydraException(int httpCode, String result, String error) {
        super(result);
        this.httpCode = httpCode;
        this.result = result;
        this.error = error;
    }

    public int getCode() {
        return httpCode;
    }

    public String getContent() {
        return result;
    }

    public String getError() {
        return error;
    }
}

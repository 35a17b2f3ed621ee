/*
 * VpnException carrying an integer transport code and a string of transport errors, which is empty
 * when a constructor does not supply one.
 */
package com.anchorfree.vpnsdk.exception;

public class VpnTransportException extends VpnException {

    public static final int TRANSPORT_ERROR_START_TIMEOUT = -11;

    /**
     * Positive codes and the start-timeout code -11 count as transport errors; for example 5 and
     * -11 give true, while 0 and -1 give false.
     */
    public static boolean isTransportError(int code) {
        return code > 0 || code == TRANSPORT_ERROR_START_TIMEOUT;
    }

    private final int code;
    private final String transportErrors;

    public VpnTransportException(int code, String message) {
        this(code, message, "", null);
    }

    public VpnTransportException(int code, String message, String transportErrors) {
        this(code, message, transportErrors, null);
    }

    public VpnTransportException(int code, String message, String transportErrors, Throwable cause) {
        super(message, cause);
        this.code = code;
        this.transportErrors = transportErrors;
    }

    public VpnTransportException(int code, Throwable cause) {
        // Builds the message from the code; code 7 gives VpnTransportException code=7.
        this(code, "VpnTransportException code=" + code, "", cause);
    }

    public int getCode() {
        return code;
    }

    public String getTransportErrors() {
        return transportErrors;
    }
}

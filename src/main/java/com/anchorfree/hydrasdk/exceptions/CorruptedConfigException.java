/*
 * Wraps a cause in a VpnException that is reported to tracking under the fixed name
 * CorruptedConfigException.
 */
package com.anchorfree.hydrasdk.exceptions;

import com.anchorfree.vpnsdk.exception.VpnException;

public class CorruptedConfigException extends VpnException {

    public CorruptedConfigException(Throwable cause) {
        super(cause);
    }

    @Override
    public String toTrackerName() {
        return "CorruptedConfigException";
    }
}

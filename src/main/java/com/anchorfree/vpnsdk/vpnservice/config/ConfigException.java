/*
 * Checked exception for configuration failures, built from a message or a wrapped cause.
 */
package com.anchorfree.vpnsdk.vpnservice.config;

public class ConfigException extends Exception {

    ConfigException(String message) {
        super(message);
    }

    ConfigException(Throwable throwable) {
        super(throwable);
    }
}

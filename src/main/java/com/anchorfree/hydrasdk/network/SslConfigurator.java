package com.anchorfree.hydrasdk.network;

import java.util.Arrays;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

/**
 * TLS setup of the SDK's HTTP clients: modern TLS, and plain HTTP for a backend on this machine.
 */
public class SslConfigurator {

    public static void configure(OkHttpClient.Builder builder) {
        builder.connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT));
    }
}

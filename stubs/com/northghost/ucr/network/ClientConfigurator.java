// Stand-in for the partner's UCR tracking library (not served): the setup it gives the SDK's
// HTTP clients is left at OkHttp's defaults.
package com.northghost.ucr.network;

import okhttp3.OkHttpClient;

public class ClientConfigurator {

    public static void configure(OkHttpClient.Builder builder) {
    }
}

/*
 * Builds exception messages from the request's toString and either an OkHttp Response's toString
 * or a plain string. RequestException uses the string form.
 */
package com.anchorfree.hydrasdk.exceptions;

import com.anchorfree.hydrasdk.api.ApiRequest;

import okhttp3.Response;

public class ExceptionUtils {

    public static String createMessage(ApiRequest request, Response response) {
        return "Error on request " + request.toString() + " with response:  " + response.toString();
    }

    public static String createMessage(ApiRequest request, String response) {
        return "Error on request " + request.toString() + " " + response;
    }
}

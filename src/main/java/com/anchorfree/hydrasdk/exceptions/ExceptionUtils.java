package com.anchorfree.hydrasdk.exceptions;

import com.anchorfree.hydrasdk.api.ApiRequest;

import j.c0;

public class ExceptionUtils {

    /**
     * Both overloads call request.toString(), so a null request throws NullPointerException.
     */
    public static String createMessage(ApiRequest request, c0 response) {
        return "Error on request " + request.toString() + " with response:  " + response.toString();
    }

    public static String createMessage(ApiRequest request, String response) {
        return "Error on request " + request.toString() + " " + response;
    }
}

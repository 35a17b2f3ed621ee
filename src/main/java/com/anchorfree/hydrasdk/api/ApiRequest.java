/*
 * Holds a string snapshot of a request (URL, method, body) that can travel as a Parcelable and is
 * handed to ApiCallback.onSuccess. Instances come only from the two factories: one copies an
 * OkHttp request, and the other labels a URL-only entry with the method "cache".
 */
package com.anchorfree.hydrasdk.api;

import android.os.Parcel;
import android.os.Parcelable;

import okhttp3.Request;

public class ApiRequest implements Parcelable {
    public static final Creator<ApiRequest> CREATOR = new Creator<ApiRequest>() {
        @Override
        public ApiRequest createFromParcel(Parcel in) {
            return new ApiRequest(in);
        }

        @Override
        public ApiRequest[] newArray(int size) {
            return new ApiRequest[size];
        }
    };
    private final String url;
    private final String method;
    private final String body;

    /**
     * Reads the fields in the same order that writeToParcel writes them; changing one order
     * without the other would swap url, method and body.
     */
    protected ApiRequest(Parcel in) {
        url = in.readString();
        method = in.readString();
        body = in.readString();
    }

    private ApiRequest(String url, String method, String body) {
        this.url = url;
        this.method = method;
        this.body = body;
    }

    /**
     * The body is passed separately because an OkHttp Request holds it as a RequestBody, not as a
     * string.
     */
    public static ApiRequest fromHttpRequest(Request request, String body) {
        return new ApiRequest(request.url()
                .uri()
                .toString(), request.method(), body);
    }

    /**
     * The method marker "cache" and the empty body set these requests apart from ones built by
     * fromHttpRequest.
     */
    public static ApiRequest fromUrl(String url) {
        return new ApiRequest(url, "cache", "");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "ApiRequest{" +
                "url='" + url + '\'' +
                ", method='" + method + '\'' +
                ", body='" + body + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(method);
        dest.writeString(body);
    }
}

/*
 * Describes one request made to the backend: method, url, host, port, status code and message,
 * when the request was sent and when the answer arrived, plus the source object it came from.
 * Instances come only from a Builder, which has one setter for each of these values.
 */
package com.anchorfree.kraken.client;

/**
 * Record of one request attempt made to the backend.
 */
public abstract class ApiResponse {

    public abstract String getMethod();

    public abstract String getUrl();

    public abstract String getHost();

    public abstract String getMessage();

    public abstract int getPort();

    public abstract int getCode();

    /**
     * Together with the received time this gives the round trip. Example: sent at 1,000 ms and
     * received at 1,250 ms is 250 ms.
     */
    public abstract long getSentRequestAtMillis();

    public abstract long getReceivedResponseAtMillis();

    public abstract Object getSourceData();

    /**
     * Each setter returns the builder so calls can chain, and build returns the finished record.
     */
    public abstract static class Builder {

        public abstract Builder setMethod(String method);

        public abstract Builder setUrl(String url);

        public abstract Builder setHost(String host);

        public abstract Builder setMessage(String message);

        public abstract Builder setPort(int port);

        public abstract Builder setCode(int code);

        public abstract Builder setSentRequestAtMillis(long sentRequestAtMillis);

        public abstract Builder setReceivedResponseAtMillis(long receivedResponseAtMillis);

        public abstract Builder setSourceData(Object sourceData);

        public abstract ApiResponse build();
    }
}

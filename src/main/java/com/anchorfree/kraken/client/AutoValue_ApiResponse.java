/*
 * Immutable record of one request attempt: method, url, host, message, port, code, send and
 * receive timestamps in milliseconds, and an optional sourceData object. Instances come only from
 * the nested Builder. Its build() checks that every field except sourceData was set, then calls
 * the private constructor. Because those eight fields are then non-null, equals and hashCode
 * dereference them without guards, while sourceData is compared and hashed null-safely.
 */
package com.anchorfree.kraken.client;

final class AutoValue_ApiResponse extends ApiResponse {

  private final String method;

  private final String url;

  private final String host;

  private final String message;

  private final int port;

  private final int code;

  private final long sentRequestAtMillis;

  private final long receivedResponseAtMillis;

  private final Object sourceData;

  /**
   * Private, so build() is the only way in; it relies on build() having validated the required
   * fields.
   */
  private AutoValue_ApiResponse(
      String method,
      String url,
      String host,
      String message,
      int port,
      int code,
      long sentRequestAtMillis,
      long receivedResponseAtMillis,
      Object sourceData) {
    this.method = method;
    this.url = url;
    this.host = host;
    this.message = message;
    this.port = port;
    this.code = code;
    this.sentRequestAtMillis = sentRequestAtMillis;
    this.receivedResponseAtMillis = receivedResponseAtMillis;
    this.sourceData = sourceData;
  }

  @Override
  public String getMethod() {
    return method;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public String getHost() {
    return host;
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public int getPort() {
    return port;
  }

  @Override
  public int getCode() {
    return code;
  }

  @Override
  public long getSentRequestAtMillis() {
    return sentRequestAtMillis;
  }

  @Override
  public long getReceivedResponseAtMillis() {
    return receivedResponseAtMillis;
  }

  @Override
  public Object getSourceData() {
    return sourceData;
  }

  @Override
  public String toString() {
    return "ApiResponse{"
        + "method=" + method + ", "
        + "url=" + url + ", "
        + "host=" + host + ", "
        + "message=" + message + ", "
        + "port=" + port + ", "
        + "code=" + code + ", "
        + "sentRequestAtMillis=" + sentRequestAtMillis + ", "
        + "receivedResponseAtMillis=" + receivedResponseAtMillis + ", "
        + "sourceData=" + sourceData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ApiResponse with matching getter values is equal, not only an instance of this class.
    if (o instanceof ApiResponse) {
      ApiResponse that = (ApiResponse) o;
      return (this.method.equals(that.getMethod()))
           && (this.url.equals(that.getUrl()))
           && (this.host.equals(that.getHost()))
           && (this.message.equals(that.getMessage()))
           && (this.port == that.getPort())
           && (this.code == that.getCode())
           && (this.sentRequestAtMillis == that.getSentRequestAtMillis())
           && (this.receivedResponseAtMillis == that.getReceivedResponseAtMillis())
           && ((this.sourceData == null) ? (that.getSourceData() == null) : this.sourceData.equals(that.getSourceData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The running hash starts at 1; for each field it is multiplied by 1000003 and then XOR-ed
    // with that field's hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= method.hashCode();
    h$ *= 1000003;
    h$ ^= url.hashCode();
    h$ *= 1000003;
    h$ ^= host.hashCode();
    h$ *= 1000003;
    h$ ^= message.hashCode();
    h$ *= 1000003;
    h$ ^= port;
    h$ *= 1000003;
    h$ ^= code;
    h$ *= 1000003;
    // Folds the long's high half into its low half, and the compound ^= narrows the result to int.
    // Example: for 0x100000002 the shift gives 1, and 1 ^ 0x100000002 = 0x100000003, of which the
    // int keeps 3.
    h$ ^= (sentRequestAtMillis >>> 32) ^ sentRequestAtMillis;
    h$ *= 1000003;
    h$ ^= (receivedResponseAtMillis >>> 32) ^ receivedResponseAtMillis;
    h$ *= 1000003;
    // sourceData is optional, so null contributes 0.
    h$ ^= (sourceData == null) ? 0 : sourceData.hashCode();
    return h$;
  }

  /**
   * Builder fields are boxed so that null means never set, which build() checks. Setters return
   * this for chaining and may be called repeatedly, with the last value winning.
   */
  static final class Builder extends ApiResponse.Builder {
    private String method;
    private String url;
    private String host;
    private String message;
    private Integer port;
    private Integer code;
    private Long sentRequestAtMillis;
    private Long receivedResponseAtMillis;
    private Object sourceData;
    Builder() {
    }
    @Override
    public ApiResponse.Builder setMethod(String method) {
      // String setters reject null at once, so a null is reported here rather than in build();
      // setUrl, setHost and setMessage make the same check.
      if (method == null) {
        throw new NullPointerException("Null method");
      }
      this.method = method;
      return this;
    }
    @Override
    public ApiResponse.Builder setUrl(String url) {
      if (url == null) {
        throw new NullPointerException("Null url");
      }
      this.url = url;
      return this;
    }
    @Override
    public ApiResponse.Builder setHost(String host) {
      if (host == null) {
        throw new NullPointerException("Null host");
      }
      this.host = host;
      return this;
    }
    @Override
    public ApiResponse.Builder setMessage(String message) {
      if (message == null) {
        throw new NullPointerException("Null message");
      }
      this.message = message;
      return this;
    }
    /**
     * Primitive setters cannot receive null; autoboxing stores the value and marks the field as
     * set.
     */
    @Override
    public ApiResponse.Builder setPort(int port) {
      this.port = port;
      return this;
    }
    @Override
    public ApiResponse.Builder setCode(int code) {
      this.code = code;
      return this;
    }
    @Override
    public ApiResponse.Builder setSentRequestAtMillis(long sentRequestAtMillis) {
      this.sentRequestAtMillis = sentRequestAtMillis;
      return this;
    }
    @Override
    public ApiResponse.Builder setReceivedResponseAtMillis(long receivedResponseAtMillis) {
      this.receivedResponseAtMillis = receivedResponseAtMillis;
      return this;
    }
    /**
     * sourceData has no null check and is not required by build().
     */
    @Override
    public ApiResponse.Builder setSourceData(Object sourceData) {
      this.sourceData = sourceData;
      return this;
    }
    @Override
    public ApiResponse build() {
      // The name of each unset required field is appended with a leading space. Example: with only
      // method and url set, the message reads "Missing required properties: host message port code
      // sentRequestAtMillis receivedResponseAtMillis".
      String missing = "";
      if (this.method == null) {
        missing += " method";
      }
      if (this.url == null) {
        missing += " url";
      }
      if (this.host == null) {
        missing += " host";
      }
      if (this.message == null) {
        missing += " message";
      }
      if (this.port == null) {
        missing += " port";
      }
      if (this.code == null) {
        missing += " code";
      }
      if (this.sentRequestAtMillis == null) {
        missing += " sentRequestAtMillis";
      }
      if (this.receivedResponseAtMillis == null) {
        missing += " receivedResponseAtMillis";
      }
      // Every missing field is reported in one IllegalStateException, rather than stopping at the
      // first.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed port, code and timestamps unbox here, and cannot be null because of the checks
      // above.
      return new AutoValue_ApiResponse(
          this.method,
          this.url,
          this.host,
          this.message,
          this.port,
          this.code,
          this.sentRequestAtMillis,
          this.receivedResponseAtMillis,
          this.sourceData);
    }
  }

}

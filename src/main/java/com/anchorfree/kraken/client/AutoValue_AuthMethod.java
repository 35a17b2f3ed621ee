/*
 * Immutable value holding an auth method's type plus optional accessToken, email and password; the
 * nested Builder requires only type. The factories on AuthMethod set type and whichever other
 * fields they need, leaving the rest null. equals and hashCode treat a null optional field as
 * matching only null.
 */
package com.anchorfree.kraken.client;

final class AutoValue_AuthMethod extends AuthMethod {

  private final String type;

  private final String accessToken;

  private final String email;

  private final String password;

  /**
   * Private; it is reached only through Builder.build(), which guarantees that type is non-null.
   */
  private AutoValue_AuthMethod(
      String type,
      String accessToken,
      String email,
      String password) {
    this.type = type;
    this.accessToken = accessToken;
    this.email = email;
    this.password = password;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String accessToken() {
    return accessToken;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public String password() {
    return password;
  }

  @Override
  public String toString() {
    return "AuthMethod{"
        + "type=" + type + ", "
        + "accessToken=" + accessToken + ", "
        + "email=" + email + ", "
        + "password=" + password
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AuthMethod) {
      AuthMethod that = (AuthMethod) o;
      // type is compared directly because it cannot be null; the other three fields are compared
      // null-safely.
      return (this.type.equals(that.type()))
           && ((this.accessToken == null) ? (that.accessToken() == null) : this.accessToken.equals(that.accessToken()))
           && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()))
           && ((this.password == null) ? (that.password() == null) : this.password.equals(that.password()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    // A null optional field contributes 0. Example: two anonymous() results, each with only type
    // set, compare equal and share a hash.
    h$ ^= (accessToken == null) ? 0 : accessToken.hashCode();
    h$ *= 1000003;
    h$ ^= (email == null) ? 0 : email.hashCode();
    h$ *= 1000003;
    h$ ^= (password == null) ? 0 : password.hashCode();
    return h$;
  }

  static final class Builder extends AuthMethod.Builder {
    private String type;
    private String accessToken;
    private String email;
    private String password;
    Builder() {
    }
    @Override
    AuthMethod.Builder type(String type) {
      // A null type is rejected here; build() still checks, in case type() was never called.
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    /**
     * The optional fields accept null and can be overwritten, with the last call winning.
     */
    @Override
    AuthMethod.Builder accessToken(String accessToken) {
      this.accessToken = accessToken;
      return this;
    }
    @Override
    AuthMethod.Builder email(String email) {
      this.email = email;
      return this;
    }
    @Override
    AuthMethod.Builder password(String password) {
      this.password = password;
      return this;
    }
    @Override
    AuthMethod build() {
      String missing = "";
      if (this.type == null) {
        missing += " type";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AuthMethod(
          this.type,
          this.accessToken,
          this.email,
          this.password);
    }
  }

}

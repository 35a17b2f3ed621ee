package com.anchorfree.kraken.client;

/**
 * Build instances through these static factories. newBuilder is private, and type is the only
 * property the builder requires.
 */
public abstract class AuthMethod {

  /**
   * The factories below only ever set type to one of these constants.
   */
  public static final String ANONYMOUS = "anonymous";
  public static final String FACEBOOK = "facebook";
  public static final String GOOGLE = "google";
  public static final String GITHUB = "github";
  public static final String TWITTER = "twitter";
  public static final String FIREBASE = "firebase";
  public static final String CUSTOM_OAUTH = "oauth";
  public static final String EMAIL = "email";

  /**
   * No tokens or credentials required.
   *
   * @return AuthMethod for anonymous auth
   */
  public static AuthMethod anonymous() {
    return newBuilder().type(ANONYMOUS).build();
  }

  /**
   * @param accessToken Facebook token
   * @return AuthMethod for Facebook auth
   */
  public static AuthMethod facebook(String accessToken) {
    // Token providers share one shape: type plus accessToken, with email and password left null.
    return oauth(FACEBOOK, accessToken);
  }

  /**
   * @param accessToken Google token
   * @return AuthMethod for Google auth
   */
  public static AuthMethod google(String accessToken) {
    return oauth(GOOGLE, accessToken);
  }

  /**
   * @param accessToken Github token
   * @return AuthMethod for Github auth
   */
  public static AuthMethod github(String accessToken) {
    return oauth(GITHUB, accessToken);
  }

  /**
   * @param accessToken Twitter token
   * @return AuthMethod for Twitter auth
   */
  public static AuthMethod twitter(String accessToken) {
    return oauth(TWITTER, accessToken);
  }

  /**
   * @param accessToken Firebase token
   * @return AuthMethod for Firebase auth
   */
  public static AuthMethod firebase(String accessToken) {
    return oauth(FIREBASE, accessToken);
  }

  /**
   * @param accessToken Oauth token
   * @return AuthMethod for Oauth auth
   */
  public static AuthMethod customOauth(String accessToken) {
    return oauth(CUSTOM_OAUTH, accessToken);
  }

  /**
   * Build sign in request with only email provided.
   *
   * @param email user email
   * @return AuthMethod for email login and registration
   */
  public static AuthMethod email(String email) {
    // Sets only type and email; accessToken and password stay null.
    return newBuilder().type(EMAIL).email(email).build();
  }

  /**
   * Build sign in request with email and password provided.
   *
   * @param email    user email
   * @param password user password
   * @return AuthMethod for email login and registration
   */
  public static AuthMethod email(String email, String password) {
    // Sets type, email and password; accessToken stays null.
    return newBuilder().type(EMAIL).email(email).password(password).build();
  }

  private static Builder newBuilder() {
    return new AutoValue_AuthMethod.Builder();
  }

  /**
   * The type passed in must be non-null, or the builder's type setter throws NullPointerException.
   */
  private static AuthMethod oauth(String type, String accessToken) {
    return newBuilder().type(type).accessToken(accessToken).build();
  }

  public abstract String type();

  public abstract String accessToken();

  public abstract String email();

  public abstract String password();

  /**
   * Only type is enforced by build(). The other properties may be left unset and read back as
   * null.
   */
  abstract static class Builder {

    abstract Builder type(String type);

    abstract Builder accessToken(String accessToken);

    abstract Builder email(String email);

    abstract Builder password(String password);

    abstract AuthMethod build();
  }
}

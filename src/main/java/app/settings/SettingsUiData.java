/*
 * Holds a snapshot of what the settings screen shows: the Settings, a login flag, the user, the
 * current email, contact emails and the logout status. It is a UiEvent value object with
 * value-based equals and hashCode. The user has no getter, and the settings are exposed only
 * through their sorted VPN state list.
 */
package app.settings;

import architecture.flow.ActionStatus;
import architecture.flow.UiEvent;
import com.anchorfree.kraken.client.User;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsUiData implements UiEvent {
  private final Settings settings;
  private final boolean isLoggedIn;
  private final User user;

  private final String currentEmail;

  private final List<String> contactEmails;

  private final ActionStatus logoutStatus;

  public final List<String> getContactEmails() {
    return this.contactEmails;
  }

  public final String getCurrentEmail() {
    return this.currentEmail;
  }

  public final ActionStatus getLogoutStatus() {
    return this.logoutStatus;
  }

  public final boolean isLoggedIn() {
    return this.isLoggedIn;
  }

  /**
   * Returns the same list object held by Settings, not a copy, so callers see any change made to
   * it.
   */
  public final List<SettingsVpnState> getSortedVpnStates() {
    return this.settings.getSortedVpnStateList();
  }

  public SettingsUiData(Settings settings, boolean isLoggedIn, User user,
                        String currentEmail,
                        List<String> contactEmails, ActionStatus logoutStatus) {
    // Each reference argument is checked for null. The primitive isLoggedIn needs no check.
    Intrinsics.checkParameterIsNotNull(settings, "settings");
    Intrinsics.checkParameterIsNotNull(user, "user");
    Intrinsics.checkParameterIsNotNull(currentEmail, "currentEmail");
    Intrinsics.checkParameterIsNotNull(contactEmails, "contactEmails");
    Intrinsics.checkParameterIsNotNull(logoutStatus, "logoutStatus");
    this.settings = settings;
    this.isLoggedIn = isLoggedIn;
    this.user = user;
    this.currentEmail = currentEmail;
    this.contactEmails = contactEmails;
    this.logoutStatus = logoutStatus;
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof SettingsUiData) {
        SettingsUiData other = (SettingsUiData)o;
        // The boolean flag is compared with ==, and every other field goes through null-tolerant
        // areEqual.
        if (Intrinsics.areEqual(this.settings, other.settings) && this.isLoggedIn == other.isLoggedIn && Intrinsics.areEqual(this.user, other.user) && Intrinsics.areEqual(this.currentEmail, other.currentEmail) && Intrinsics.areEqual(this.contactEmails, other.contactEmails) && Intrinsics.areEqual(this.logoutStatus, other.logoutStatus)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public String toString() {
    return "SettingsUiData(settings=" + this.settings + ", isLoggedIn=" + this.isLoggedIn + ", user=" + this.user + ", currentEmail=" + this.currentEmail + ", contactEmails=" + this.contactEmails + ", logoutStatus=" + this.logoutStatus + ")";
  }

  @Override
  public int hashCode() {
    int hash = this.settings != null ? this.settings.hashCode() : 0;
    int result = hash * 31;
    boolean loggedIn = this.isLoggedIn;
    int loggedInHash;
    // The flag counts as 1 or 0. With every other field hashing to 0 and isLoggedIn true, the
    // steps give 31, 961, 29791, then 923521, and adding the last 0 returns 923521, which is 31^4.
    if (loggedIn) {
      loggedInHash = 1;
    } else {
      loggedInHash = 0;
    }

    result = (result + loggedInHash) * 31;
    hash = this.user != null ? this.user.hashCode() : 0;
    result = (result + hash) * 31;
    hash = this.currentEmail != null ? this.currentEmail.hashCode() : 0;
    result = (result + hash) * 31;
    hash = this.contactEmails != null ? this.contactEmails.hashCode() : 0;
    result = (result + hash) * 31;
    hash = this.logoutStatus != null ? this.logoutStatus.hashCode() : 0;
    return result + hash;
  }
}

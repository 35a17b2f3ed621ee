/*
 * Offers one static entry point that builds a SettingsViewModel from the four dependencies it is
 * given.
 */
package app.settings;

import app.vpn.metrics.ConnectionManager;
import architecture.repositories.UserAccountRepository;
import app.notification.NotificationProvider;

public final class SettingsFactory {

  public static SettingsViewModel create(ConnectionManager connectionManager,
                                         UserAccountRepository userAccountRepository,
                                         NotificationProvider notificationProvider,
                                         ContactsProvider contactsProvider) {
    // Nothing is checked here; the arguments go to the constructor in the same order they were
    // received.
    return new SettingsViewModel(connectionManager, userAccountRepository, notificationProvider,
        contactsProvider);
  }
}

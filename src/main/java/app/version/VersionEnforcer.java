package app.version;

/**
 * The app-version enforcer handed to the connection daemon and the connection screen's presenter.
 * No code of the program calls a member of it.
 */
public final class VersionEnforcer {
}

package architecture.repositories;

/**
 * Tracker-blocking counts source handed to the connection screen's presenter. No code of the
 * program calls a member of it, so the screen's tracker count stays zero.
 */
public final class TrackerRepository {
}

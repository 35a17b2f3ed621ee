/*
 * Supplies Room's InvalidationTracker for the installed-apps database, watching the single table
 * AutoConnectAppEntity.
 */
package com.anchorfree.installedapp.db;

import androidx.room.InvalidationTracker;

import java.util.HashMap;
import java.util.Set;

public final class InstalledAppsDb_Impl extends InstalledAppsDb {
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty with zero capacity because there are no shadow tables or views to track.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AutoConnectAppEntity");
  }
}

/*
 * Checks that AppVersionMigration carries a location saved under the old preference key into the
 * location repository. It also checks that a second run leaves a later choice, saved in the new
 * form, untouched. The migration and the repository share the test application's default shared
 * preferences, so the repository reads what the migration wrote.
 */
package com.anchorfree.hssbusiness.migration;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.carrier.GarmeNexRepository;
import app.prefs.PreferencesStorage;

import com.anchorfree.architecture.data.JsonAdapterFactory;
import com.anchorfree.architecture.data.ServerLocation;
import com.anchorfree.hydrasdk.PartnerKraken;
import com.squareup.moshi.Moshi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppVersionMigrationTest {

    @Test
    public void carriesTheOldStoredLocationOverOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // commit() writes synchronously, so the value is in place before the migration runs.
        prefs.edit().putString("com.anchorfree.garmenex.GarmeNexRepository.SELECTED_VIRTUAL_LOCATION",
                "{\"a\":\"de\",\"b\":\"de\",\"c\":3,\"d\":\"\"}").commit();
        GarmeNexRepository repository = new GarmeNexRepository(new PartnerKraken().clientApi(),
                new PreferencesStorage(prefs), new JsonAdapterFactory(new Moshi.Builder().build()), "");

        new AppVersionMigration(context).migrate();
        // The migrated value keeps both location codes, leaves the other two strings empty and
        // gets 'unknown_carrier' as its carrier.
        assertEquals(new ServerLocation("de", "de", "", "", "unknown_carrier", false), repository.getSelectedLocation());

        // A later choice, stored in the new form, is not read as an old one again.
        ServerLocation picked = new ServerLocation("us", "us", "us", "", "business_carrier", false);
        repository.setSelectedLocation(picked).blockingAwait();
        new AppVersionMigration(context).migrate();
        assertEquals(picked, repository.getSelectedLocation());
    }
}

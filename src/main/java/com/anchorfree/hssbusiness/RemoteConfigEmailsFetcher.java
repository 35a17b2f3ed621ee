package com.anchorfree.hssbusiness;

import app.settings.ContactsProvider;

import com.anchorfree.kraken.Kraken;
import com.anchorfree.kraken.config.RemoteConfig;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The support addresses of the signed-in user's business: the "contact_emails" list in the remote
 * config of the user's carrier, as stored and again after each fetch or change.
 */
public final class RemoteConfigEmailsFetcher implements ContactsProvider {
    static final String KEY = "contact_emails";

    private final Kraken kraken;

    public RemoteConfigEmailsFetcher(Kraken kraken) {
        this.kraken = kraken;
    }

    @Override
    public Observable<List<String>> fetchContacts() {
        RemoteConfig config = kraken.remoteConfig();
        // The stored addresses at once; a fetch (none when offline) or a later change brings them anew.
        return config.observeChanges().startWith(config)
            .mergeWith(config.fetch().onErrorComplete())
            .map(changed -> emails(changed.getString(KEY)));
    }

    private static List<String> emails(String value) throws JSONException {
        List<String> emails = new ArrayList<>();
        JSONArray array = new JSONArray(value.isEmpty() ? "[]" : value);
        for (int i = 0; i < array.length(); i++) {
            emails.add(array.getString(i));
        }
        return emails;
    }
}

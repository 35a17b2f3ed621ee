/*
 * Holds the provider methods for the Firebase multi-app wiring. It builds the login interactor,
 * the facade factory, a DbStoreStringStorage key-value store, and a TokenMigrationImpl over that
 * store and Storage. It also registers one named FirebaseApp per credential set. The factory
 * classes in this package call these methods and null-check what they return. Only
 * provideFirebaseAppNames changes global state; the other methods construct a new object on each
 * call.
 */
package com.anchorfree.firebase;

import android.content.Context;

import app.storage.Storage;
import com.anchorfree.firebase.facade.FacadeFirebaseFactory;
import com.anchorfree.firebase.migration.DbStoreStringStorage;
import com.anchorfree.firebase.migration.StringKeyValueStorage;
import com.anchorfree.firebase.migration.TokenMigration;
import com.anchorfree.firebase.migration.TokenMigrationImpl;
import com.anchorfree.hydrasdk.HydraSDKConfig;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;
import com.anchorfree.kraken.Kraken;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseMultiAppModule {

    /**
     * Every registered app gets this same application ID in its options, so apps differ only by
     * name, API key and database URL.
     */
    private static final String APP_ID = "com.anchorfree.firebase";

    public FirebaseLoginInteractor provideFirebaseLoginInteractor(
            Storage storage,
            List<String> apps,
            Kraken kraken,
            HydraSDKConfig hydraSDKConfig,
            NotificationConfig notificationConfig,
            FacadeFirebaseFactory firebaseFacadeFactory,
            TokenMigration tokenMigration
    ) {
        // The constructor takes notificationConfig before hydraSDKConfig and storage after both,
        // unlike this method's parameter order.
        return new FirebaseMultiAppLoginInteractor(
                apps,
                kraken,
                notificationConfig,
                hydraSDKConfig,
                storage,
                firebaseFacadeFactory,
                tokenMigration);
    }

    public FacadeFirebaseFactory provideFacadeFirebaseFactory() {
        return new FacadeFirebaseFactory();
    }

    public StringKeyValueStorage provideStringKeyValueStorage(Context context) {
        return new DbStoreStringStorage(context);
    }

    public TokenMigration provideTokenMigration(
            StringKeyValueStorage keyValueStorage,
            Storage storage) {
        return new TokenMigrationImpl(keyValueStorage, storage);
    }

    // Registers a named FirebaseApp for each set of credentials and returns the app names.
    public List<String> provideFirebaseAppNames(
            Context context,
            List<FirebaseAppCreds> appCreds) {
        // Sized to the credential count; an empty credential list registers nothing and returns an
        // empty list.
        ArrayList<String> names = new ArrayList<>(appCreds.size());
        FirebaseOptions options;
        for (FirebaseAppCreds appCred : appCreds) {
            FirebaseOptions.Builder builder = new FirebaseOptions.Builder();
            builder.setApplicationId(APP_ID);
            builder.setApiKey(appCred.getApiKey());
            builder.setDatabaseUrl(appCred.getDbUrl());
            options = builder.build();
            // The credential's app ID becomes the FirebaseApp name while APP_ID goes into the
            // options. Because FirebaseApp rejects a name already in use with
            // IllegalStateException, a repeated app ID stops the loop, and apps registered before
            // it stay registered.
            FirebaseApp.initializeApp(
                    context,
                    options,
                    appCred.getAppId()
            );
            names.add(appCred.getAppId());
        }
        return names;
    }
}

/*
 * Shares the SDK's client info, notification settings and SDK config across the app's processes
 * through a content provider backed by a PreferenceStore. Client info and SDK config are stored as
 * Gson JSON, and the notification config is flattened with Parcel and kept as Base64 text. The two
 * static store methods write only when called from the main process. storeFullConfig writes the
 * store directly. storeNotificationConfig goes through insert on the provider's update path, which
 * re-reads the store, pushes the change into HydraSdk and notifies observers. Any process can read
 * the values back with loadStoredConfig or a query on the config path, and can watch for changes
 * with registerConfigObserver.
 */
package com.anchorfree.hydrasdk;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Parcel;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.store.PreferenceStore;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;
import com.anchorfree.vpnsdk.utils.SdkLogger;
import com.anchorfree.vpnsdk.vpnservice.VpnPermissionChecker;
import com.google.gson.Gson;

/**
 * Provider half of the class: onCreate must run before insert or query, because both rely on the
 * store, baseUri and URI patterns it sets up.
 */
public class HydraSDKConfigProviderRemote extends ContentProvider {

    /**
     * Each key is at once a ContentValues key, a preference key in the store and a column name of
     * the query cursor, so renaming one leaves values already stored under the old key unread.
     */
    private static final String KEY_CLIENT_INFO = "sdk:config:extra:client";
    private static final String KEY_NOTIFICATION_CONFIG = "sdk:config:extra:notification";
    private static final String KEY_CONFIG = "sdk:config:extra:sdk";
    /**
     * Match codes that uriMatcher returns for the init, update and config paths registered in
     * onCreate.
     */
    private static final int INIT = 1;
    private static final int UPDATE = 2;
    private static final int CONFIG = 3;

    static final SdkLogger logger = SdkLogger.create("HydraSDKConfigProvider");
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Content URI of this provider, set in onCreate; insert returns it and builds its change
     * notifications from it.
     */
    static Uri baseUri;
    PreferenceStore store;

    /**
     * Outside the main process nothing is written and the call only returns what is already
     * stored. In the main process the values go straight into the store instead of through insert,
     * so the provider's init branch and its HydraSdk.internalInit call do not run from here; only
     * observers of the init path are told. The returned StoredConfig is reparsed from the store,
     * so it is null if parsing fails.
     */
    public static StoredConfig storeFullConfig(@NonNull Context context,
                                               @NonNull ClientInfo clientInfo,
                                               @NonNull NotificationConfig notificationConfig,
                                               @NonNull HydraSDKConfig hydraSDKConfig
    ) {

        logger.debug("storeConfig from process: %s", VpnPermissionChecker.getProcessName(context));
        if (VpnPermissionChecker.isMainProcess(context)) {
            PreferenceStore store = PreferenceStore.getInstance(context);

            ContentResolver contentResolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            Gson gson = new Gson();

            contentValues.put(KEY_CLIENT_INFO, gson.toJson(clientInfo));
            // The notification config is marshalled into contentValues only to obtain its Parcel
            // bytes, which are read back a few steps below.
            putNotificationConfig(notificationConfig, contentValues);
            contentValues.put(KEY_CONFIG, gson.toJson(hydraSDKConfig));

            String clientInfoStr = gson.toJson(clientInfo);
            byte[] notificationConfigBytes = contentValues.getAsByteArray(KEY_NOTIFICATION_CONFIG);
            String configStr = contentValues.getAsString(KEY_CONFIG);

            logger.debug("init config client: %s sdk: %s", clientInfoStr, configStr);

            PreferenceStore.Editor editor = store.edit();

            editor.putString(KEY_CLIENT_INFO, clientInfoStr);
            editor.putString(KEY_CONFIG, configStr);
            // Parcel bytes are binary, so they are Base64-encoded to fit in a string preference;
            // loadStoredConfig and query decode them.
            editor.putString(KEY_NOTIFICATION_CONFIG, new String(Base64.encode(notificationConfigBytes, Base64.DEFAULT)));

            editor.apply();
            // Observers added with registerConfigObserver receive this, since they watch the base
            // URI with descendants included.
            context.getContentResolver().notifyChange(Uri.withAppendedPath(getContentUri(context), "init"), null);
        }
        return loadStoredConfig(context);
    }

    /**
     * Unlike storeFullConfig, this goes through the provider: insert on the update path stores the
     * bytes, calls HydraSdk.internalUpdate and notifies update observers. Outside the main process
     * it only reads.
     */
    public static StoredConfig storeNotificationConfig(@NonNull Context context,
                                                       @NonNull NotificationConfig notificationConfig) {

        logger.debug("storeConfig from process: %s", VpnPermissionChecker.getProcessName(context));
        if (VpnPermissionChecker.isMainProcess(context)) {
            ContentResolver contentResolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();

            putNotificationConfig(notificationConfig, contentValues);
            contentResolver.insert(Uri.withAppendedPath(getContentUri(context), "update"), contentValues);
        }
        return loadStoredConfig(context);
    }

    /**
     * Reverses putNotificationConfig. The position has to be reset to 0 after unmarshall, which
     * leaves it at the end of the data, or readParcelable would start past everything written.
     */
    private static NotificationConfig parseNotificationConfig(@NonNull byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        NotificationConfig config = parcel.readParcelable(NotificationConfig.class.getClassLoader());
        parcel.recycle();
        return config;
    }

    @NonNull
    private static String getAuthority(@NonNull Context context) {
        // For package a.b the authority is a.b.hydra.sdk.config, so each app gets its own
        // authority; the URI patterns in onCreate and every URI built here use this same value.
        return String.format("%s.hydra.sdk.config", context.getPackageName());
    }

    /**
     * notifyForDescendants is true, so the observer also receives the notifications sent for the
     * init and update child paths, not only for the base URI.
     */
    public static void registerConfigObserver(@NonNull Context context, @NonNull ContentObserver observer) {
        context.getContentResolver().registerContentObserver(
                getContentUri(context),
                true,
                observer
        );
    }

    /**
     * writeParcelable records the class name along with the contents, which is what lets
     * parseNotificationConfig read it back with readParcelable.
     */
    private static void putNotificationConfig(@NonNull NotificationConfig notificationConfig, @NonNull ContentValues contentValues) {
        Parcel p = Parcel.obtain();
        p.writeParcelable(notificationConfig, 0);
        contentValues.put(KEY_NOTIFICATION_CONFIG, p.marshall());
        p.recycle();
    }

    @NonNull
    private static Uri getContentUri(@NonNull Context context) {
        return Uri.parse(String.format("content://%s", getAuthority(context)));
    }

    public static void unregisterConfigObserver(Context context, ContentObserver observer) {
        context.getContentResolver().unregisterContentObserver(observer);
    }

    /**
     * Reads all three values from the store and parses them back. Returns null when the client
     * info or SDK config does not parse to an object, and also when any step throws, since every
     * Throwable is logged and swallowed. The notification config in the result may be null.
     */
    public static StoredConfig loadStoredConfig(Context context) {
        try {
            PreferenceStore store = PreferenceStore.getInstance(context);

            Gson gson = new Gson();
            String clientJson = store.getString(KEY_CLIENT_INFO, "");
            String notificationConfig64 = store.getString(KEY_NOTIFICATION_CONFIG, "");
            String hydraSDKConfigStr = store.getString(KEY_CONFIG, "");
            byte[] notificationConfigBytes = Base64.decode(notificationConfig64, Base64.DEFAULT);
            ClientInfo clientInfo = gson.fromJson(clientJson, ClientInfo.class);
            NotificationConfig notificationConfig = parseNotificationConfig(notificationConfigBytes);
            HydraSDKConfig config = gson.fromJson(hydraSDKConfigStr, HydraSDKConfig.class);

            if (config != null && clientInfo != null) {
                return new StoredConfig(clientInfo, notificationConfig, config);
            }

        } catch (Throwable e) {
            logger.error(e);
        }
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        switch (uriMatcher.match(uri)) {
            case INIT:
                if (contentValues != null) {
                    String clientInfo = contentValues.getAsString(KEY_CLIENT_INFO);
                    byte[] notificationConfigBytes = contentValues.getAsByteArray(KEY_NOTIFICATION_CONFIG);
                    String config = contentValues.getAsString(KEY_CONFIG);

                    logger.debug("init config client: %s sdk: %s", clientInfo, config);

                    PreferenceStore.Editor editor = store.edit();
                    editor.putString(KEY_CLIENT_INFO, clientInfo);
                    editor.putString(KEY_CONFIG, config);
                    editor.putString(KEY_NOTIFICATION_CONFIG, new String(Base64.encode(notificationConfigBytes, Base64.DEFAULT)));

                    editor.apply();
                    // Values are reparsed from the store rather than taken from contentValues, so
                    // HydraSdk only receives a config that was stored and parsed; if parsing
                    // fails, init is skipped but observers are still notified.
                    StoredConfig storedConfig = loadStoredConfig(getContext());
                    if (storedConfig != null) {
                        HydraSdk.internalInit(
                                getContext().getApplicationContext(),
                                storedConfig.clientInfo,
                                storedConfig.notificationConfig,
                                storedConfig.sdkConfig);
                    }
                    getContext().getContentResolver().notifyChange(Uri.withAppendedPath(baseUri, "init"), null);
                }
                return baseUri;
            case UPDATE:
                if (contentValues != null) {
                    byte[] notificationConfigBytes = contentValues.getAsByteArray(KEY_NOTIFICATION_CONFIG);
                    logger.debug("Update config notification");
                    PreferenceStore.Editor editor = store.edit();

                    editor.putString(KEY_NOTIFICATION_CONFIG, new String(Base64.encode(notificationConfigBytes, Base64.DEFAULT)));
                    editor.apply();
                    // When client info or SDK config are not stored yet, loadStoredConfig returns
                    // null and HydraSdk is not updated, though the new notification bytes stay
                    // stored.
                    StoredConfig storedConfig = loadStoredConfig(getContext());
                    if (storedConfig != null) {
                        HydraSdk.internalUpdate(storedConfig.notificationConfig);
                    }
                    getContext().getContentResolver().notifyChange(Uri.withAppendedPath(baseUri, "update"), null);
                }
        }
        return baseUri;
    }

    @Override
    public boolean onCreate() {
        store = PreferenceStore.getInstance(getContext());
        String authority = getAuthority(getContext());
        baseUri = getContentUri(getContext());
        uriMatcher.addURI(authority, "init", INIT);
        uriMatcher.addURI(authority, "update", UPDATE);
        uriMatcher.addURI(authority, "config", CONFIG);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        logger.debug("query config");
        if (uriMatcher.match(uri) != CONFIG) {
            return null; // unknown URI
        }

        String clientInfo = store.getString(KEY_CLIENT_INFO, "");
        byte[] notificationBytes = Base64.decode(store.getString(KEY_NOTIFICATION_CONFIG, ""), Base64.DEFAULT);
        String config = store.getString(KEY_CONFIG, "");

        MatrixCursor matrixCursor = new MatrixCursor(new String[]{KEY_CLIENT_INFO, KEY_NOTIFICATION_CONFIG, KEY_CONFIG});
        matrixCursor.addRow(new Object[]{clientInfo, notificationBytes, config});

        return matrixCursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Parsed result of loadStoredConfig. When built there, clientInfo and sdkConfig are non-null,
     * while notificationConfig may be null.
     */
    static class StoredConfig {
        final ClientInfo clientInfo;
        final NotificationConfig notificationConfig;
        final HydraSDKConfig sdkConfig;

        public StoredConfig(@NonNull ClientInfo clientInfo,
                            NotificationConfig notificationConfig,
                            @NonNull HydraSDKConfig sdkConfig) {
            this.clientInfo = clientInfo;
            this.notificationConfig = notificationConfig;
            this.sdkConfig = sdkConfig;
        }
    }
}

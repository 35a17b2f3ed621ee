package userlocationrepository;

import android.content.Context;

import app.ext.ContextExtensionsKt;

import io.reactivex.Observable;

/**
 * The user's country (ISO code) as the device's preferred locale gives it.
 */
public final class UserCountryRepository {
    private final Context context;

    public UserCountryRepository(Context context) {
        this.context = context;
    }

    public Observable<String> getUserCountryIso() {
        return Observable.fromCallable(() -> ContextExtensionsKt.getUserCountryFromLocale(context));
    }
}

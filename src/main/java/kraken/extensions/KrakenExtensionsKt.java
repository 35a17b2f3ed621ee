package kraken.extensions;

import android.os.Bundle;

import com.anchorfree.architecture.data.ServerLocation;
import com.anchorfree.kraken.Kraken;
import com.anchorfree.kraken.client.User;
import com.anchorfree.kraken.client.UserStatus;
import com.anchorfree.kraken.client.VirtualLocation;
import com.anchorfree.kraken.config.RemoteConfig;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

@Metadata(
    bv = {1, 0, 3},
    k = 2,
    mv = {1, 1, 15},
    d1 = "\u00004\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\u001a\u0012\u0010\0\u001a\u00020\u0001*\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003\u001a\u001e\u0010\u0004\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00070\u00060\u0005*\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003\u001a\f\u0010\b\u001a\u00020\u0003*\u0004\u0018\u00010\t\u001a\n\u0010\n\u001a\u00020\u000b*\u00020\f\u001a\u0012\u0010\r\u001a\u00020\u000e*\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003\u001a\n\u0010\u000f\u001a\u00020\u000b*\u00020\t\u00a8\u0006\u0010",
    d2 = {
            "getCustomKrakenForCarrier", "Lcom/anchorfree/kraken/Kraken;",
            "carrier", "", "getListOfLocationsForCarrier", "Lio/reactivex/Single;", "", "Lcom/anchorfree/architecture/data/ServerLocation;",
            "getUserTypeString", "Lcom/anchorfree/kraken/client/User;", "hasOptimalLocation", "", "Lcom/anchorfree/kraken/config/RemoteConfig;",
            "initForCustomCarrier", "", "isPremium", "kraken-extensions_release"
    }
)
public final class KrakenExtensionsKt {
    public static final Kraken getCustomKrakenForCarrier(Kraken kraken, String carrier) {
        Bundle bundle = new Bundle();
        bundle.putString("params:carrier:id", carrier);
        return kraken.custom(bundle);
    }

    public static final boolean isPremium(User user) {
        UserStatus status = user.getUserStatus();
        return (status.isElite() || status.isBusiness()) && !status.isGracePeriod();
    }

    public static final boolean hasOptimalLocation(RemoteConfig remoteConfig) {
        return !remoteConfig.getBoolean("disable_optimal_location");
    }

    public static final Single<List<ServerLocation>> getListOfLocationsForCarrier(Kraken kraken, final String carrier) {
        return kraken.clientApi().getGarmeNex().map(new Function() {
            public final List<ServerLocation> apply(List locations) {
                Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(locations, 10));
                Iterator iterator = locations.iterator();
                while (iterator.hasNext()) {
                    VirtualLocation location = (VirtualLocation) iterator.next();
                    destination.add(ServerLocation.Companion.fromVirtualLocation(location, carrier));
                }

                return (List) destination;
            }

            @Override
            public Object apply(Object o) {
                return apply((List) o);
            }
        });
    }

    public static final void initForCustomCarrier(Kraken kraken, final String carrier) {
        Bundle bundle = new Bundle();
        bundle.putString("params:carrier:id", carrier);
        kraken.setCustomParams(bundle);
    }
}

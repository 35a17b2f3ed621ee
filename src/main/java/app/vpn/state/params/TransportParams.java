package app.vpn.state.params;

import android.os.Bundle;

import app.connection.storage.ConnectionStorage;
import app.torrario.CustomParamsSource;
import architecture.repositories.LocationRepository;

import com.anchorfree.architecture.data.ServerLocation;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import java.util.concurrent.Callable;

@Metadata(bv = {1, 0, 3},
   k = 1,
   d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u000e\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\bH\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\n"},
   d2 = {"Lcom/anchorfree/torrario/paramssources/FireshieldCustomParams;", "Lcom/anchorfree/torrario/VpnCustomParamsSource;", "connectionStorage", "Lcom/anchorfree/connectionpreferences/ConnectionStorage;", "locationsRepository", "Lcom/anchorfree/architecture/repositories/LocationsRepository;", "(Lcom/anchorfree/connectionpreferences/ConnectionStorage;Lcom/anchorfree/architecture/repositories/LocationsRepository;)V", "loadParams", "Lio/reactivex/Single;", "Landroid/os/Bundle;", "vpn-connection-handler_release"},
   mv = {1, 1, 15}
)
public final class TransportParams implements CustomParamsSource {
   private final ConnectionStorage connectionStorage;
   private final LocationRepository locationsRepository;

   public TransportParams(ConnectionStorage connectionStorage, LocationRepository locationsRepository) {
      Intrinsics.checkParameterIsNotNull(connectionStorage, "connectionStorage");
      Intrinsics.checkParameterIsNotNull(locationsRepository, "locationsRepository");
      this.connectionStorage = connectionStorage;
      this.locationsRepository = locationsRepository;
   }

   public static final ConnectionStorage getConnectionStorage(TransportParams params) {
      return params.connectionStorage;
   }

   public static final LocationRepository getLocationsRepository(TransportParams params) {
      return params.locationsRepository;
   }

   @Override
   public Single<Bundle> loadParams() {
      Single single = Single.fromCallable(new Callable() {
         @Override
         public final Bundle call() {
            ServerLocation location = TransportParams.getLocationsRepository(TransportParams.this).getSelectedLocation();
            Bundle bundle = new Bundle();
            bundle.putString("transport", TransportParams.getConnectionStorage(TransportParams.this).getTransport());
            // Only locations with a private group pass it on
            if(location.hasPrivateGroup()) {
               bundle.putString("private_group", location.getPrivateGroup());
            }

            return bundle;
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(single, "Single.fromCallable {\n  …}\n            }\n        }");
      return single;
   }
}

package app.elite.location;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import okhttp3.OkHttpClient;

import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Metadata(bv = {1, 0, 3},
   k = 1,
   d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0007\u0018\0 \u00072\u00020\u0001:\u0001\u0007B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0007\u00a8\u0006\b"},
   d2 = {"Lcom/anchorfree/eliteiplocation/EliteIpLocationModule;", "", "()V", "provideEliteIpApiWrapper", "Lcom/anchorfree/eliteiplocation/EliteIpApiWrapper;", "okHttpClient", "Lokhttp3/OkHttpClient;", "Companion", "eliteiplocation_release"},
   mv = {1, 1, 15}
)
public final class EliteIpLocationModule {
   static {
      new EliteIpLocationModule.ModuleCompanion(null);
   }

   // Builds the API service on top of the shared HTTP client
   public final EliteIpApiWrapper provideEliteIpApiWrapper(OkHttpClient okHttpClient) {
      Intrinsics.checkParameterIsNotNull(okHttpClient, "okHttpClient");
      Retrofit.Builder builder = new Retrofit.Builder();
      builder.baseUrl("https://www.iplocation.example/");
      builder.addConverterFactory(GsonConverterFactory.create());
      builder.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()));
      builder.client(okHttpClient);
      EliteIpApiService eliteIpApiService = builder.build().create(EliteIpApiService.class);
      Intrinsics.checkExpressionValueIsNotNull(eliteIpApiService, "eliteIpApiService");
      return new EliteIpApiWrapper(eliteIpApiService);
   }

   private static final class ModuleCompanion {
      private ModuleCompanion() {
      }

      public ModuleCompanion(DefaultConstructorMarker marker) {
         this();
      }
   }
}

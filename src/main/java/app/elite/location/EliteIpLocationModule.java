package app.elite.location;

import h.f0.d.g_2;
import h.f0.d.j_2;
import h.m_2;

import j.x;

import m.s;
import m.v.a.h_2;

@m_2(bv = {1, 0, 3},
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
   public final EliteIpApiWrapper provideEliteIpApiWrapper(x okHttpClient) {
      j_2.b(okHttpClient, "okHttpClient");
      s.b_2 builder = new s.b_2();
      builder.a("https://www.iplocation.example/");
      builder.a(m.w.a.a_2.a());
      builder.a(h_2.a(f.b.i0.b_2.b()));
      builder.a(okHttpClient);
      EliteIpApiService eliteIpApiService = builder.a().a(EliteIpApiService.class);
      j_2.a(eliteIpApiService, "eliteIpApiService");
      return new EliteIpApiWrapper(eliteIpApiService);
   }

   private static final class ModuleCompanion {
      private ModuleCompanion() {
      }

      public ModuleCompanion(g_2 marker) {
         this();
      }
   }
}

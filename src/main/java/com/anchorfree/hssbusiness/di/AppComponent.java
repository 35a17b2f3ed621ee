/*
 * Declares an injection point for App and a Builder that collects the Application, the Hydra SDK
 * config, the notification config and the Firebase credential list before build() returns the
 * component.
 */
package com.anchorfree.hssbusiness.di;

import android.app.Application;

import com.anchorfree.firebase.FirebaseAppCreds;
import com.anchorfree.hssbusiness.App;
import com.anchorfree.hydrasdk.HydraSDKConfig;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;

import java.util.List;

public interface AppComponent {

    void inject(App app);

    interface Builder {
        Builder application(Application app);

        Builder sdkConfig(HydraSDKConfig hydraSdkConfig);

        Builder notificationConfig(NotificationConfig config);

        Builder firebaseModules(List<FirebaseAppCreds> firebaseAppCreds);

        AppComponent build();
    }
}

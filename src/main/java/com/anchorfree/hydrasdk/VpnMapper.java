/*
 * Static conversions between the SDK's own API types and the kraken client and vpn types, plus
 * adapters for logging and app policy. Each method builds a fresh target object from the source's
 * getters, with fixed values filling fields the source does not have. The list conversions run
 * RxJava pipelines over in-memory lists and block with blockingGet; with no scheduler involved
 * they finish on the calling thread. toUser relies on the private helpers toUserStatus and
 * toPackageDetails to build its nested status.
 */
package com.anchorfree.hydrasdk;

import android.text.TextUtils;

import com.anchorfree.hydrasdk.api.data.Country;
import com.anchorfree.hydrasdk.api.data.PrivateGroup;
import com.anchorfree.hydrasdk.api.data.Purchase;
import com.anchorfree.hydrasdk.api.data.Social;
import com.anchorfree.hydrasdk.api.response.AvailableCountries;
import com.anchorfree.kraken.LogDelegate;
import com.anchorfree.kraken.client.PackageDetail;
import com.anchorfree.kraken.client.RemainingTraffic;
import com.anchorfree.kraken.client.User;
import com.anchorfree.kraken.client.UserStatus;
import com.anchorfree.kraken.client.VirtualLocation;
import com.anchorfree.kraken.vpn.ConnectionAttemptId;
import com.anchorfree.kraken.vpn.VpnState;
import com.anchorfree.vpnsdk.logging.Logger;
import com.anchorfree.vpnsdk.vpnservice.ConnectionState;
import com.anchorfree.vpnsdk.vpnservice.credentials.SdkAppPolicy;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public class VpnMapper {

    public static com.anchorfree.hydrasdk.api.AuthMethod toAuthRequest(com.anchorfree.kraken.client.AuthMethod authMethod) {
        // Copies only the access token and type; no other field of the kraken AuthMethod carries
        // over.
        return com.anchorfree.hydrasdk.api.AuthMethod.create(authMethod.accessToken(), authMethod.type());
    }

    public static RemainingTraffic toRemainingTraffic(com.anchorfree.hydrasdk.api.response.RemainingTraffic remainingTraffic) {
        // Each of the five traffic fields is copied one to one from the API response.
        RemainingTraffic.Builder builder = com.anchorfree.kraken.client.RemainingTraffic.newBuilder();
        builder.setTrafficLimit(remainingTraffic.getTrafficLimit());
        builder.setTrafficRemaining(remainingTraffic.getTrafficRemaining());
        builder.setTrafficStart(remainingTraffic.getTrafficStart());
        builder.setTrafficUsed(remainingTraffic.getTrafficUsed());
        builder.setUnlimited(remainingTraffic.isUnlimited());

        return builder.build();
    }

    /**
     * Placeholder user for when nobody is signed in: empty login and token, zero device counts,
     * and the anonymous flag set.
     */
    public static User anonymousUser() {
        return User.newBuilder()
                .userStatus(
                        UserStatus.newBuilder().login("").isAnonymous(true).devicesUsed(0).devicesMax(0).build()
                )
                .token("")
                .build();

    }

    /**
     * Token comes straight from the response; the rest, including subscription details, is
     * assembled in toUserStatus.
     */
    public static User toUser(com.anchorfree.hydrasdk.api.response.User user) {
        return com.anchorfree.kraken.client.User.newBuilder()
                .token(user.getAccessToken())
                .userStatus(toUserStatus(user))
                .build();
    }

    private static UserStatus toUserStatus(com.anchorfree.hydrasdk.api.response.User user) {
        // The device limit and activated device count arrive as long values and are narrowed to
        // int by casts.
        UserStatus.Builder builder = UserStatus.newBuilder()
                .devicesMax((int) user.getSubscriber().getBundle().getDevicesLimit())
                .devicesUsed((int) user.getSubscriber().getActivatedDevices())
                .isAnonymous(false)
                .packageDetails(
                        toPackageDetails(user.getSubscriber().getPurchases())
                );

        Social social = user.getSubscriber().getSocial();
        // A missing social record or an empty email both give a login of "", so login is never
        // null here.
        String email = social != null && !TextUtils.isEmpty(social.getEmail()) ?
                social.getEmail() : "";
        builder.login(email);


        return builder.build();
    }

    public static ConnectionAttemptId toConnectionAttemptId(com.anchorfree.vpnsdk.vpnservice.VpnSession session) {
        // Id and time are taken from the session's current attempt.
        return ConnectionAttemptId.create(session.getAttempt().getId(),
                session.getAttempt().getTime());

    }

    public static VpnState toVpnState(ConnectionState connectionState) {
        // Three connecting phases collapse into CONNECTING, and UNKNOWN is treated like IDLE.
        switch (connectionState) {
            case CONNECTED:
                return VpnState.CONNECTED;
            case CONNECTING_VPN:
            case CONNECTING_PERMISSIONS:
            case CONNECTING_CREDENTIALS:
                return VpnState.CONNECTING;
            case IDLE:
            case UNKNOWN:
                return VpnState.IDLE;
            case DISCONNECTING:
                return VpnState.DISCONNECTING;
            case ERROR:
                return VpnState.ERROR;
            case PAUSED:
                return VpnState.PAUSED;

        }
        // Needed because Java does not treat a switch over an enum as exhaustive; any state
        // without a case also ends up IDLE.
        return VpnState.IDLE;
    }

    public static Logger toLogger(final LogDelegate logDelegate) {
        // Each log level forwards to the LogDelegate with the same arguments.
        return new Logger() {
            @Override
            public File archiveLogs(File archive) {
                // No archive is produced; callers receive null rather than a file.
                return null;
            }

            @Override
            public void d(String tag, String msg) {
                logDelegate.d(tag, msg);
            }

            @Override
            public void e(String tag, String msg) {
                logDelegate.e(tag, msg);
            }

            @Override
            public void e(String tag, String msg, Throwable tr) {
                logDelegate.e(tag, msg, tr);
            }

            @Override
            public void i(String tag, String msg) {
                logDelegate.i(tag, msg);
            }

            @Override
            public void v(String tag, String msg) {
                logDelegate.v(tag, msg);
            }
        };
    }

    public static SdkAppPolicy toVpnConfig(com.anchorfree.kraken.vpn.AppPolicy appPolicy) {
        // Only the app list and the policy mode are carried into the SDK's policy object.
        SdkAppPolicy.AppPolicyBuilder builder = SdkAppPolicy.builder();
        builder.setAppList(appPolicy.appList());
        builder.setPolicy(appPolicy.policy());
        return builder.build();
    }

    /**
     * Builds the location list in order: each country, with its name used for both leading
     * arguments and its server count, then each private group, with an empty code, zero servers
     * and the last flag set to true.
     */
    public static List<VirtualLocation> toGarmeNex(AvailableCountries availableCountries) {
        Observable<VirtualLocation> locationObservable = Observable.fromIterable(availableCountries.getCountries())
                .map((Country country) -> VirtualLocation.create(country.getCountry(), country.getCountry(),
                        country.getServers(), "", false));

        // Private groups are appended after the public countries
        Observable<VirtualLocation> pgObservable = Observable.fromIterable(availableCountries.getPrivateGroups())
                .map((PrivateGroup privateGroup) -> VirtualLocation.create(privateGroup.getName(), "",
                        0, "", true));


        // concat keeps order, so public countries come first; blockingGet returns the collected
        // list on the calling thread.
        return Observable.concat(locationObservable, pgObservable).toList().blockingGet();
    }

    private static List<PackageDetail> toPackageDetails(List<Purchase> purchases) {
        // Every purchase becomes an active ELITE package whose expiration is the purchase's
        // checkTime value.
        return Observable.fromIterable(purchases)
                .map((Purchase purchase) -> PackageDetail.newBuilder()
                        .expirationTimeMs(purchase.checkTime())
                        .id(PackageDetail.PackageType.ELITE)
                        .isActive(true)
                        .build())
                .toList().blockingGet();
    }
}

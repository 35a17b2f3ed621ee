/*
 * Maps VPN, API and Hydra API exceptions to string resource ids for user-facing error text.
 * forVpnException checks a known message first, then the exception type, and hands
 * ApiHydraException to forHydraException; forApiException matches the exception message exactly
 * against known server codes. Every path returns some resource id, falling back to a generic one
 * when nothing matches.
 */
package com.anchorfree.hssbusiness.errors;

import com.anchorfree.hydrasdk.exceptions.ApiException;
import com.anchorfree.hydrasdk.exceptions.ApiHydraException;
import com.anchorfree.vpnsdk.exception.HydraStartTimeoutException;
import com.anchorfree.vpnsdk.exception.PermissionDeniedException;
import com.anchorfree.vpnsdk.exception.PermissionRevokedException;
import com.anchorfree.vpnsdk.exception.VpnException;
import com.anchorfree.vpnsdk.transporthydra.TransportHydraException;
import com.anchorfree.wifisecuritybusiness.R;

public final class ErrorMapper {

    public static int forVpnException(VpnException e) {
        String message = e.getMessage();
        // The message test runs before any type check, so any exception carrying this text,
        // whatever its class, maps to the Android-issue string.
        if (message != null && message.contains("VPN permissions were not granted. Try to reboot device")) {
            return R.string.vpn_error_vpn_android_issue;
        }
        // Default for exception types not handled below; the first matching instanceof branch
        // wins.
        int result = R.string.other_vpn_error;
        if (e instanceof PermissionRevokedException) {
            result = R.string.vpn_error_vpn_permission_revoked;
        } else if (e instanceof PermissionDeniedException) {
            result = R.string.vpn_error_vpn_permission_cancel;
        } else if (e instanceof HydraStartTimeoutException) {
            result = R.string.vpn_error_hydra_start_timeout;
        } else if (e instanceof TransportHydraException) {
            int hydraTransportError = ((TransportHydraException) e).getCode();
            // Hydra transport error codes
            switch (hydraTransportError) {
                case -11:
                    result = R.string.vpn_error_hydra_start_timeout;
                    break;
                case 181:
                    result = R.string.vpn_error_connection_lost;
                    break;
                case 191:
                    result = R.string.vpn_error_traffic_exceed;
                    break;
                case 182:
                    result = R.string.vpn_error_hydra_error_connect;
                    break;
            }
        } else if (e instanceof ApiHydraException) {
            // Returns at once with the Hydra mapping instead of the default above.
            return forHydraException(((ApiHydraException) e));
        }
        return result;
    }

    public static int forApiException(ApiException e) {
        int result = R.string.other_server_api_error;
        String serverError = e.getMessage();
        if (serverError != null) {
            // Matching is exact and case-sensitive: "TRAFFIC_EXCEED" maps to
            // vpn_error_traffic_exceed, but "traffic_exceed" or a null message returns
            // other_server_api_error.
            switch (serverError) {
                case "USER_SUSPENDED":
                    result = R.string.vpn_error_user_suspended;
                    break;
                case "NOT_AUTHORIZED":
                    result = R.string.vpn_error_not_authorized;
                    break;
                case "DEVICES_EXCEED":
                    result = R.string.vpn_error_devices_exceed;
                    break;
                case "TRAFFIC_EXCEED":
                    result = R.string.vpn_error_traffic_exceed;
                    break;
                case "SESSIONS_EXCEED":
                    result = R.string.vpn_error_sessions_exceed;
                    break;
                case "CARRIER_DISABLED":
                    result = R.string.vpn_error_carrier_disabled;
                    break;
            }
        }
        return result;
    }

    public static int forHydraException(ApiHydraException e) {
        String error;
        int result = R.string.other_unknown_error;
        // Only code 400 with an error text containing the phrase below gets a specific string;
        // code 400 with other text, or any other code, returns other_unknown_error.
        if (e.getCode() == 400) {
            error = e.getError();
            if (error.contains("Optimal provisioning is disabled")) {
                return R.string.api_hydra_error_optimal_location_disabled;
            }
        }
        return result;
    }
}

/*
 * Empty package-private class with no members or behavior.
 */
package com.anchorfree.vpnsdk.vpnservice.credentials;

class PolicyMarker {
}

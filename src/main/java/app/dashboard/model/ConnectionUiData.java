/*
 * Bundles one snapshot of what the connection dashboard shows into an immutable UiEvent value. The
 * snapshot holds VPN state, traffic, start time, an optional error, the animation, location, user,
 * tracker count and five flags. Every field is set once in the constructor, which rejects null for
 * each reference except error. Equality, hashing and toString cover all thirteen fields, so two
 * snapshots match only when every field does, including fields that have no getter.
 */
package app.dashboard.model;

import architecture.flow.UiEvent;

import com.anchorfree.architecture.data.ServerLocation;
import com.anchorfree.kraken.client.User;
import com.anchorfree.kraken.vpn.VpnState;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionUiData implements UiEvent {
   private final VpnState vpnState;
   private final Traffic traffic;
   private final String startTime;
   /**
    * The only field that may hold null. equals treats two null errors as equal, and toString
    * prints it as "null".
    */
   private final Throwable error;
   private final AnimationData animationData;
   private final ServerLocation currentLocation;
   /**
    * user, trackerCount and the last four flags have no accessor in this class, yet they still
    * take part in equals, hashCode and toString.
    */
   private final User user;
   private final TrackerCount trackerCount;
   private final boolean isOnline;
   private final boolean needTermsOfService;
   private final boolean isAlwaysOnWorks;
   private final boolean isFullscreenModeEnabled;
   private final boolean isConnectingLongerThanUsual;

   /**
    * error is the only reference argument left out of the null checks, so a null error is
    * accepted as is.
    */
   public ConnectionUiData(VpnState vpnState, Traffic traffic, String startTime, Throwable error, AnimationData animationData, ServerLocation currentLocation, User user, TrackerCount trackerCount, boolean isOnline, boolean needTermsOfService, boolean isAlwaysOnWorks, boolean isFullscreenModeEnabled, boolean isConnectingLongerThanUsual) {
      // These checks run before any assignment, so a null argument fails the constructor before
      // any field is set. The failure message names the offending parameter.
      Intrinsics.checkParameterIsNotNull(vpnState, "vpnState");
      Intrinsics.checkParameterIsNotNull(traffic, "traffic");
      Intrinsics.checkParameterIsNotNull(startTime, "startTime");
      Intrinsics.checkParameterIsNotNull(animationData, "animationData");
      Intrinsics.checkParameterIsNotNull(currentLocation, "currentLocation");
      Intrinsics.checkParameterIsNotNull(user, "user");
      Intrinsics.checkParameterIsNotNull(trackerCount, "trackerCount");
      this.vpnState = vpnState;
      this.traffic = traffic;
      this.startTime = startTime;
      this.error = error;
      this.animationData = animationData;
      this.currentLocation = currentLocation;
      this.user = user;
      this.trackerCount = trackerCount;
      this.isOnline = isOnline;
      this.needTermsOfService = needTermsOfService;
      this.isAlwaysOnWorks = isAlwaysOnWorks;
      this.isFullscreenModeEnabled = isFullscreenModeEnabled;
      this.isConnectingLongerThanUsual = isConnectingLongerThanUsual;
   }

   public final AnimationData getAnimationData() {
      return this.animationData;
   }

   public final ServerLocation getCurrentLocation() {
      return this.currentLocation;
   }

   public final Throwable getError() {
      return this.error;
   }

   public final String getStartTime() {
      return this.startTime;
   }

   public final Traffic getTraffic() {
      return this.traffic;
   }

   public final VpnState getVpnState() {
      return this.vpnState;
   }

   public final boolean isOnline() {
      return this.isOnline;
   }

   @Override
   public boolean equals(Object other) {
      // The same reference returns true at once. Otherwise other must be a ConnectionUiData and
      // all thirteen fields must match. Booleans are compared with ==, and references through a
      // null-safe equals.
      if(this != other) {
         if(other instanceof ConnectionUiData) {
            ConnectionUiData that = (ConnectionUiData)other;
            // animationData is compared with AnimationData's equals, which is not overridden. Two
            // snapshots therefore match on it only when they hold the same state instance.
            if(Intrinsics.areEqual(this.vpnState, that.vpnState) && Intrinsics.areEqual(this.traffic, that.traffic) && Intrinsics.areEqual(this.startTime, that.startTime) && Intrinsics.areEqual(this.error, that.error) && Intrinsics.areEqual(this.animationData, that.animationData) && Intrinsics.areEqual(this.currentLocation, that.currentLocation) && Intrinsics.areEqual(this.user, that.user) && Intrinsics.areEqual(this.trackerCount, that.trackerCount) && this.isOnline == that.isOnline && this.needTermsOfService == that.needTermsOfService && this.isAlwaysOnWorks == that.isAlwaysOnWorks && this.isFullscreenModeEnabled == that.isFullscreenModeEnabled && this.isConnectingLongerThanUsual == that.isConnectingLongerThanUsual) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      VpnState vpnState = this.vpnState;
      // A 31-multiplier hash folded over the fields in declaration order, with int overflow
      // wrapping. A null would count as 0, but only error can be null here. Each boolean adds 1 or
      // 0 before the next multiply. For example, with fullscreen true and connecting-longer false,
      // the tail is (r + 1) * 31 + 0.
      int result = (vpnState != null ? vpnState.hashCode() : 0) * 31;
      Traffic traffic = this.traffic;
      result = (result + (traffic != null ? traffic.hashCode() : 0)) * 31;
      String startTime = this.startTime;
      result = (result + (startTime != null ? startTime.hashCode() : 0)) * 31;
      Throwable error = this.error;
      result = (result + (error != null ? error.hashCode() : 0)) * 31;
      AnimationData animationData = this.animationData;
      result = (result + (animationData != null ? animationData.hashCode() : 0)) * 31;
      ServerLocation currentLocation = this.currentLocation;
      result = (result + (currentLocation != null ? currentLocation.hashCode() : 0)) * 31;
      User user = this.user;
      result = (result + (user != null ? user.hashCode() : 0)) * 31;
      TrackerCount trackerCount = this.trackerCount;
      result = (result + (trackerCount != null ? trackerCount.hashCode() : 0)) * 31;
      result = (result + (this.isOnline ? 1 : 0)) * 31;
      result = (result + (this.needTermsOfService ? 1 : 0)) * 31;
      result = (result + (this.isAlwaysOnWorks ? 1 : 0)) * 31;
      result = (result + (this.isFullscreenModeEnabled ? 1 : 0)) * 31;
      return result + (this.isConnectingLongerThanUsual ? 1 : 0);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Renders every field in declaration order, such as "ConnectionUiData(vpnState=...,
      // error=null, ...)". The animation shows as its simple class name through
      // AnimationData.toString.
      builder.append("ConnectionUiData(vpnState=");
      builder.append(this.vpnState);
      builder.append(", traffic=");
      builder.append(this.traffic);
      builder.append(", startTime=");
      builder.append(this.startTime);
      builder.append(", error=");
      builder.append(this.error);
      builder.append(", animationData=");
      builder.append(this.animationData);
      builder.append(", currentLocation=");
      builder.append(this.currentLocation);
      builder.append(", user=");
      builder.append(this.user);
      builder.append(", trackerCount=");
      builder.append(this.trackerCount);
      builder.append(", isOnline=");
      builder.append(this.isOnline);
      builder.append(", needTermsOfService=");
      builder.append(this.needTermsOfService);
      builder.append(", isAlwaysOnWorks=");
      builder.append(this.isAlwaysOnWorks);
      builder.append(", isFullscreenModeEnabled=");
      builder.append(this.isFullscreenModeEnabled);
      builder.append(", isConnectingLongerThanUsual=");
      builder.append(this.isConnectingLongerThanUsual);
      builder.append(")");
      return builder.toString();
   }
}

/*
 * Holds a snapshot of a user's account: its package list, login, device counts, anonymity, hold
 * and grace flags, creation time, an optional bundle configuration and a link string. Elite,
 * business and grace-period answers come from scanning the package list for an active package of a
 * given type. hasExpiredPackages and removeExpiredPackages instead compare each package's
 * expiration time with the current clock, and removeExpiredPackages returns a new object rather
 * than changing this one. withActualPackages turns the package list into a sorted label joined
 * with plus signs, and the nested Builder supplies a default for every field.
 */
package com.anchorfree.kraken.client;

import com.anchorfree.kraken.client.PackageDetail.PackageType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Describes a user's status.
 */
public class UserStatus {

    private final List<PackageDetail> packageDetails;
    private final String login;
    private final int devicesMax;
    private final int devicesUsed;
    private final boolean isAnonymous;
    private final boolean isOnHold;
    private final boolean isInGracePeriod;
    private final long createdAt;
    private final PangoBundleConfig pangoBundleConfig;
    private final String authMagicLink;

    private UserStatus(Builder builder) {
        packageDetails = builder.packageDetails;
        login = builder.login;
        devicesMax = builder.devicesMax;
        devicesUsed = builder.devicesUsed;
        isAnonymous = builder.isAnonymous;
        isOnHold = builder.isOnHold;
        isInGracePeriod = builder.isInGracePeriod;
        createdAt = builder.createdAt;
        pangoBundleConfig = builder.pangoBundleConfig;
        // A null link is stored as an empty string, so getAuthMagicLink never returns null and the
        // null branches in equals and hashCode are not reached for built objects.
        this.authMagicLink = builder.authMagicLink != null ? builder.authMagicLink : "";
    }

    /**
     * Returns the first package in list order whose type matches and whose active flag is set, or
     * null when none does; the expiration time is not consulted.
     */
    private PackageDetail getActivePackage(PackageType type) {
        for (PackageDetail packageDetail : getPackageDetails()) {
            if (packageDetail.getId() == type && packageDetail.isActive()) {
                return packageDetail;
            }
        }
        return null;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        UserStatus that = (UserStatus) o;

        if (devicesMax != that.devicesMax) {
            return false;
        }
        if (devicesUsed != that.devicesUsed) {
            return false;
        }
        if (isAnonymous != that.isAnonymous) {
            return false;
        }
        if (isOnHold != that.isOnHold) {
            return false;
        }
        if (isInGracePeriod != that.isInGracePeriod) {
            return false;
        }
        if (createdAt != that.createdAt) {
            return false;
        }
        if (!packageDetails.equals(that.packageDetails)) {
            return false;
        }
        if (!login.equals(that.login)) {
            return false;
        }
        // The bundle configuration may be null, and two nulls count as equal.
        if (pangoBundleConfig != null ? !pangoBundleConfig.equals(that.pangoBundleConfig)
                : that.pangoBundleConfig != null) {
            return false;
        }
        if (authMagicLink == null && that.authMagicLink != null) {
            return false;
        }
        if (authMagicLink != null && that.authMagicLink == null) {
            return false;
        }
        return (authMagicLink == null) || authMagicLink.equals(that.authMagicLink);
    }

    public String getAuthMagicLink() {
        return authMagicLink;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getDevicesMax() {
        return devicesMax;
    }

    public int getDevicesUsed() {
        return devicesUsed;
    }

    /**
     * Returns 0 when there is no active ELITE package; an active ELITE_GRACE_PERIOD package is not
     * counted here.
     */
    public long getEliteExpiration() {
        long expiration = 0;
        PackageDetail elitePackageDetails = getActivePackage(PackageType.ELITE);
        if (elitePackageDetails != null) {
            expiration = elitePackageDetails.getExpirationTimeMs();
        }

        return expiration;
    }

    public String getLogin() {
        return login;
    }

    public List<PackageDetail> getPackageDetails() {
        return packageDetails;
    }

    public PangoBundleConfig getPangoBundleConfig() {
        return pangoBundleConfig;
    }

    /**
     * A package whose expiration equals the current time counts as expired, which matches the
     * strict greater-than test removeExpiredPackages uses to keep a package; an empty list gives
     * false.
     */
    public boolean hasExpiredPackages() {
        boolean hasExpiredPackages = false;
        long now = System.currentTimeMillis();
        for (PackageDetail pd : getPackageDetails()) {
            if (pd.getExpirationTimeMs() <= now) {
                hasExpiredPackages = true;
                break;
            }
        }
        return hasExpiredPackages;
    }

    @Override
    public int hashCode() {
        int result = packageDetails.hashCode();
        result = 31 * result + login.hashCode();
        result = 31 * result + devicesMax;
        result = 31 * result + devicesUsed;
        result = 31 * result + (isAnonymous ? 1 : 0);
        result = 31 * result + (isOnHold ? 1 : 0);
        result = 31 * result + (isInGracePeriod ? 1 : 0);
        result = 31 * result + (int) (createdAt ^ (createdAt >>> 32));
        result = 31 * result + (pangoBundleConfig != null ? pangoBundleConfig.hashCode() : 0);
        result = 31 * result + (authMagicLink == null ? 1 : authMagicLink.hashCode());
        return result;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }

    /**
     * Checks whether the user has an active business package or not
     *
     * @return true if the user has an active business package
     */
    public boolean isBusiness() {
        return getActivePackage(PackageType.BUSINESS) != null;
    }

    /**
     * Checks whether the user has an active elite or elite grace period package
     *
     * @return true if the user is elite
     */
    public boolean isElite() {
        // True if either type has an active entry, so a grace-period package on its own still
        // counts as elite.
        return getActivePackage(PackageType.ELITE) != null || getActivePackage(PackageType.ELITE_GRACE_PERIOD) != null;
    }

    /**
     * Checks whether the user is in the grace period or not
     *
     * @return return true if the user is in the grace period
     */
    public boolean isGracePeriod() {
        // True only when a grace-period package is active and no active ELITE package exists; this
        // is worked out from the package list and does not depend on the stored isInGracePeriod
        // flag.
        return getActivePackage(PackageType.ELITE) == null
                && getActivePackage(PackageType.ELITE_GRACE_PERIOD) != null;

    }

    /**
     * Returns the flag as it was set on the builder; nothing here derives it from the packages.
     */
    public boolean isInGracePeriod() {
        return isInGracePeriod;
    }

    public boolean isOnHold() {
        return isOnHold;
    }

    public UserStatus removeExpiredPackages() {
        // Reads the clock once, so every package is compared with the same instant.
        long now = System.currentTimeMillis();
        List<PackageDetail> packageDetails = getPackageDetails();
        List<PackageDetail> dirtyDetails = new ArrayList<>(
                packageDetails.size());
        for (PackageDetail pd : packageDetails) {
            // Keeps only packages expiring strictly after now: with now at 1000, packages expiring
            // at 999, 1000 and 1001 leave only the 1001 one. The filter looks at expiration time
            // alone, not at the active flag.
            if (pd.getExpirationTimeMs() > now) {
                dirtyDetails.add(pd);
            }
        }
        // Carries over only the login, device counts, anonymity and creation time; the hold and
        // grace flags, bundle configuration and link take the builder defaults, so the link
        // becomes an empty string.
        return newBuilder().packageDetails(dirtyDetails)
                .login(login)
                .devicesMax(devicesMax)
                .devicesUsed(devicesUsed)
                .isAnonymous(isAnonymous)
                .setCreatedAt(createdAt)
                .build();
    }

    @Override
    public String toString() {
        return "UserStatus{" +
                "packageDetails=" + packageDetails +
                ", login='" + login + '\'' +
                ", devicesMax=" + devicesMax +
                ", devicesUsed=" + devicesUsed +
                ", isAnonymous=" + isAnonymous +
                ", isOnHold=" + isOnHold +
                ", isInGracePeriod=" + isInGracePeriod +
                ", createdAt=" + createdAt +
                ", pangoBundleConfig=" + pangoBundleConfig +
                ", authMagicLink='" + authMagicLink + '\'' +
                '}';
    }

    /**
     * Builds the label from the active flag rather than the expiration time: inactive packages get
     * an expired_ prefix, and names are lower-cased with the English locale.
     */
    public String withActualPackages() {
        List<String> actualPackages = new ArrayList<>();
        for (PackageDetail packageDetails : getPackageDetails()) {
            String prefix = "";
            if (!packageDetails.isActive()) {
                prefix = "expired_";
            }
            actualPackages.add(prefix + packageDetails.getId().name().toLowerCase(Locale.ENGLISH));
        }
        String result = "";
        if (actualPackages.size() > 0) {
            // Sorting makes the label independent of list order, so an active ELITE package and an
            // inactive TRIAL package always give elite+expired_trial.
            Collections.sort(actualPackages);
            String delimeter = "";
            StringBuilder tmp = new StringBuilder();
            for (String name : actualPackages) {
                tmp.append(delimeter).append(name);
                // The delimiter is empty before the first name and a plus sign after it, so the
                // label has no leading or trailing plus.
                delimeter = "+";
            }
            result = tmp.toString();
        } else {
            // Only an empty package list gives free; a list holding only inactive packages still
            // yields expired_ names.
            result = "free";
        }

        return result;
    }

    public static final class Builder {
        private List<PackageDetail> packageDetails;
        private String login;
        private int devicesMax;
        private int devicesUsed;
        private boolean isAnonymous;
        private boolean isOnHold;
        private boolean isInGracePeriod;
        private long createdAt;
        private PangoBundleConfig pangoBundleConfig;
        private String authMagicLink;

        /**
         * The defaults describe an anonymous user with one device allowed and one used, an empty
         * login, an empty package list and creation time 0; authMagicLink stays null here, and the
         * constructor turns it into an empty string.
         */
        public Builder() {
            packageDetails = new ArrayList<>();
            login = "";
            devicesMax = 1;
            devicesUsed = 1;
            isAnonymous = true;
            isOnHold = false;
            isInGracePeriod = false;
            createdAt = 0;
            pangoBundleConfig = null;
        }

        public UserStatus build() {
            return new UserStatus(this);
        }

        public Builder devicesMax(int devicesMax) {
            this.devicesMax = devicesMax;
            return this;
        }

        public Builder devicesUsed(int devicesUsed) {
            this.devicesUsed = devicesUsed;
            return this;
        }

        public Builder isAnonymous(boolean isAnonymous) {
            this.isAnonymous = isAnonymous;
            return this;
        }

        public Builder login(String login) {
            this.login = login;
            return this;
        }

        /**
         * The list is stored by reference, and the built status keeps that same list, so later
         * changes the caller makes to it show through.
         */
        public Builder packageDetails(List<PackageDetail> packageDetails) {
            this.packageDetails = packageDetails;
            return this;
        }

        public Builder setAuthMagicLink(String authMagicLink) {
            this.authMagicLink = authMagicLink;
            return this;
        }

        public Builder setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        public Builder setInGracePeriod(boolean inGracePeriod) {
            isInGracePeriod = inGracePeriod;
            return this;
        }

        public Builder setOnHold(boolean onHold) {
            isOnHold = onHold;
            return this;
        }

        public Builder setPangoBundleConfig(PangoBundleConfig pangoBundleConfig) {
            this.pangoBundleConfig = pangoBundleConfig;
            return this;
        }
    }
}

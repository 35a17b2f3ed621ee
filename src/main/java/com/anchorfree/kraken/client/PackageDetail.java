/*
 * Holds one immutable package record for a user: a package type, an active flag and an expiration
 * time. Instances are made only through the nested Builder, whose build call rejects a missing
 * type before the private constructor runs, so every built object has a non-null id. equals and
 * hashCode cover all three fields, which lets instances be compared inside lists such as the one a
 * user status carries.
 */
package com.anchorfree.kraken.client;

import app.precondition.Preconditions;

/**
 * Describes a user's package details.
 */
public final class PackageDetail {

    private final PackageType id;
    private final boolean isActive;
    private final long expirationTimeMs;

    /**
     * Copies the builder's values once, so later changes to the builder do not affect this object.
     */
    private PackageDetail(Builder builder) {
        PackageType type = builder.id;
        Preconditions.checkNotNull(type, "id is null");
        id = type;
        isActive = builder.isActive;
        expirationTimeMs = builder.expirationTimeMs;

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

        PackageDetail that = (PackageDetail) o;

        // The type is compared with == because enum constants are singletons.
        return isActive == that.isActive &&
                expirationTimeMs == that.expirationTimeMs &&
                id == that.id;
    }

    /**
     * Expiration time in milliseconds since January 1, 1970 (EPOCH).
     */
    public long getExpirationTimeMs() {
        return expirationTimeMs;
    }

    /**
     * Package id.
     */
    public PackageType getId() {
        return id;
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + (isActive ? 1 : 0);
        // Folds the 64-bit time into 32 bits the same way Long.hashCode does: for 0x100000002 the
        // shift gives 1, the xor gives 0x100000003 and the int cast keeps 3.
        result = 31 * result + (int) (expirationTimeMs ^ (expirationTimeMs >>> 32));
        return result;
    }

    /**
     * This package is active.
     */
    public boolean isActive() {
        return isActive;
    }

    @Override
    public String toString() {
        return "PackageDetail{" +
                "id=" + id +
                ", isActive=" + isActive +
                ", expirationTimeMs=" + expirationTimeMs +
                '}';
    }

    public enum PackageType {
        ELITE,
        ELITE_GRACE_PERIOD,
        DEDICATED,
        TURBO,
        TRIAL,
        ADS,
        VIRTUAL_LOCATION,
        FIVE_EXTRA_DEVICES,
        BUSINESS,
        UNSUPPORTED
    }

    public static final class Builder {
        private PackageType id;
        private boolean isActive;
        private long expirationTimeMs;

        public PackageDetail build() {
            // Throws IllegalArgumentException here, so a builder with no id never reaches the
            // constructor; isActive defaults to false and expirationTimeMs to 0 when they are not
            // set.
            if (id == null) {
                throw new IllegalArgumentException("PackageType cannot be NULL");
            }

            return new PackageDetail(this);
        }

        public Builder expirationTimeMs(long expirationTimeMs) {
            this.expirationTimeMs = expirationTimeMs;
            return this;
        }

        public Builder id(PackageType id) {
            this.id = id;
            return this;
        }

        public Builder isActive(boolean isActive) {
            this.isActive = isActive;
            return this;
        }
    }
}

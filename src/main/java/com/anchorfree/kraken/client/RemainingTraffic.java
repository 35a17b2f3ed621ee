/*
 * Holds the user's traffic figures, set through Builder and fixed once built. All fields are
 * private and only toString reads them.
 */
package com.anchorfree.kraken.client;

/**
 * The user's traffic limit and what is left of it, in bytes.
 */
public final class RemainingTraffic {

    /**
     * The builder stores whatever each setter receives. The class does not check that limit, used
     * and remaining add up, for example 1,000 = 400 + 600.
     */
    private final long trafficLimit;
    private final long trafficRemaining;
    private final long trafficStart;
    private final long trafficUsed;
    /**
     * A separate flag, so a traffic limit of 0 alone does not mean unlimited.
     */
    private final boolean unlimited;

    /**
     * Copies the values, so later builder calls do not change an object that is already built.
     */
    private RemainingTraffic(Builder builder) {
        trafficLimit = builder.trafficLimit;
        trafficRemaining = builder.trafficRemaining;
        trafficStart = builder.trafficStart;
        trafficUsed = builder.trafficUsed;
        unlimited = builder.unlimited;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String toString() {
        // Lists all five fields, which is their only outside view.
        return "RemainingTraffic{trafficLimit=" + trafficLimit + ", trafficRemaining=" + trafficRemaining
                + ", trafficStart=" + trafficStart + ", trafficUsed=" + trafficUsed + ", unlimited=" + unlimited + '}';
    }

    public static final class Builder {
        /**
         * Fields left unset stay 0, or false for unlimited.
         */
        private long trafficLimit;
        private long trafficRemaining;
        private long trafficStart;
        private long trafficUsed;
        private boolean unlimited;

        public Builder setTrafficLimit(long trafficLimit) {
            this.trafficLimit = trafficLimit;
            return this;
        }

        public Builder setTrafficRemaining(long trafficRemaining) {
            this.trafficRemaining = trafficRemaining;
            return this;
        }

        public Builder setTrafficStart(long trafficStart) {
            this.trafficStart = trafficStart;
            return this;
        }

        public Builder setTrafficUsed(long trafficUsed) {
            this.trafficUsed = trafficUsed;
            return this;
        }

        public Builder setUnlimited(boolean unlimited) {
            this.unlimited = unlimited;
            return this;
        }

        /**
         * Can be called more than once, and each call returns a new object with the builder's
         * current values.
         */
        public RemainingTraffic build() {
            return new RemainingTraffic(this);
        }
    }
}

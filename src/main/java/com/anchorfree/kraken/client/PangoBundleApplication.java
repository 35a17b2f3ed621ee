/*
 * Holds one immutable application entry with six text fields (id, name, description, price, redeem
 * link and deep link) and a newness flag. Objects come only from the nested Builder, which is
 * reached through newBuilder. The builder's fields start as empty strings and false, so an unset
 * field never reads as null. equals, hashCode and toString all walk the same seven fields, so two
 * entries built from the same values compare equal and can be matched in hashed collections or as
 * list elements.
 */
package com.anchorfree.kraken.client;

/**
 * Describes one application available in Pango Bundle.
 */
public class PangoBundleApplication {
    private final String appId;
    private final String appName;
    private final String appDescription;
    private final String appPrice;
    private final String appRedeemUrl;
    private final String appDeepLink;
    private final boolean isNew;

    /**
     * Takes each value from the builder as it stands at build time, so the builder can be reused
     * afterwards without affecting this instance.
     */
    private PangoBundleApplication(Builder builder) {
        appId = builder.appId;
        appName = builder.appName;
        appDescription = builder.appDescription;
        appPrice = builder.appPrice;
        appRedeemUrl = builder.appRedeemUrl;
        appDeepLink = builder.appDeepLink;
        isNew = builder.isNew;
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

        PangoBundleApplication that = (PangoBundleApplication) o;

        // Calls equals on each string of this object, so a field set to null through a setter
        // makes this throw NullPointerException; with the builder's empty-string defaults that
        // cannot happen.
        return isNew == that.isNew
                && appId.equals(that.appId)
                && appName.equals(that.appName)
                && appDescription.equals(that.appDescription)
                && appPrice.equals(that.appPrice)
                && appRedeemUrl.equals(that.appRedeemUrl)
                && appDeepLink.equals(that.appDeepLink);
    }

    public String getAppDeepLink() {
        return appDeepLink;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPrice() {
        return appPrice;
    }

    public String getAppRedeemUrl() {
        return appRedeemUrl;
    }

    @Override
    public int hashCode() {
        // Combines the string hashes in the same order equals checks them, multiplying by 31 at
        // each step; the flag adds 1 or 0 last.
        int result = appId.hashCode();
        result = 31 * result + appName.hashCode();
        result = 31 * result + appDescription.hashCode();
        result = 31 * result + appPrice.hashCode();
        result = 31 * result + appRedeemUrl.hashCode();
        result = 31 * result + appDeepLink.hashCode();
        result = 31 * result + (isNew ? 1 : 0);
        return result;
    }

    public boolean isNew() {
        return isNew;
    }

    @Override
    public String toString() {
        return "PangoBundleApplication{" +
                "appId='" + appId + '\'' +
                ", appName='" + appName + '\'' +
                ", appDescription='" + appDescription + '\'' +
                ", appPrice='" + appPrice + '\'' +
                ", appRedeemUrl='" + appRedeemUrl + '\'' +
                ", appDeepLink='" + appDeepLink + '\'' +
                ", isNew=" + isNew +
                '}';
    }

    public static final class Builder {
        private String appId = "";
        private String appName = "";
        private String appDescription = "";
        private String appPrice = "";
        private String appRedeemUrl = "";
        private String appDeepLink = "";
        private boolean isNew = false;

        /**
         * Private, so newBuilder is the only way to start one.
         */
        private Builder() {
        }

        /**
         * Performs no checks; any field left unset keeps its empty-string or false default.
         */
        public PangoBundleApplication build() {
            return new PangoBundleApplication(this);
        }

        public Builder setAppDeepLink(String appDeepLink) {
            this.appDeepLink = appDeepLink;
            return this;
        }

        public Builder setAppDescription(String appDescription) {
            this.appDescription = appDescription;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppPrice(String appPrice) {
            this.appPrice = appPrice;
            return this;
        }

        public Builder setAppRedeemUrl(String appRedeemUrl) {
            this.appRedeemUrl = appRedeemUrl;
            return this;
        }

        public Builder setNew(boolean aNew) {
            isNew = aNew;
            return this;
        }
    }
}

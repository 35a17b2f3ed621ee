/*
 * Holds the texts and lists for one bundle screen configuration: a banner text, a header title and
 * subtitle, a list of test group names and a list of application entries. It is built through the
 * nested Builder, which starts every string empty and both lists empty, so an unset field is never
 * null. equals and hashCode cover all five fields, and the application list is compared element by
 * element through each entry's own equals.
 */
package com.anchorfree.kraken.client;

import java.util.Collections;
import java.util.List;

public class PangoBundleConfig {
    private final String bannerText;
    private final String headerTitle;
    private final String headerSubtitle;
    private final List<String> testGroups;
    private final List<PangoBundleApplication> applications;

    private PangoBundleConfig(Builder builder) {
        bannerText = builder.bannerText;
        headerTitle = builder.headerTitle;
        headerSubtitle = builder.headerSubtitle;
        // The list references are stored as passed, not copied, so later changes a caller makes to
        // its list show through this object and its hash code.
        testGroups = builder.testGroups;
        applications = builder.applications;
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

        PangoBundleConfig that = (PangoBundleConfig) o;

        // Relies on every field being non-null, which holds unless a setter was given null;
        // List.equals requires the same size and equal elements in the same order.
        return bannerText.equals(that.bannerText)
                && headerTitle.equals(that.headerTitle)
                && headerSubtitle.equals(that.headerSubtitle)
                && testGroups.equals(that.testGroups)
                && applications.equals(that.applications);
    }

    public List<PangoBundleApplication> getApplications() {
        return applications;
    }

    public String getBannerText() {
        return bannerText;
    }

    public String getHeaderSubtitle() {
        return headerSubtitle;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public List<String> getTestGroups() {
        return testGroups;
    }

    @Override
    public int hashCode() {
        int result = bannerText.hashCode();
        result = 31 * result + headerTitle.hashCode();
        result = 31 * result + headerSubtitle.hashCode();
        result = 31 * result + testGroups.hashCode();
        result = 31 * result + applications.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "PangoBundleConfig{" +
                "bannerText='" + bannerText + '\'' +
                ", headerTitle='" + headerTitle + '\'' +
                ", headerSubtitle='" + headerSubtitle + '\'' +
                ", testGroups=" + testGroups +
                ", applications=" + applications +
                '}';
    }

    public static class Builder {
        private String bannerText = "";
        private String headerTitle = "";
        private String headerSubtitle = "";
        /**
         * Collections.emptyList returns an immutable shared list, so a config built without
         * setTestGroups or setApplications holds lists that reject add or remove.
         */
        private List<String> testGroups = Collections.emptyList();
        private List<PangoBundleApplication> applications = Collections.emptyList();

        /**
         * Setters can be called in any order or skipped, and nothing is validated here.
         */
        public PangoBundleConfig build() {
            return new PangoBundleConfig(this);
        }

        public Builder setApplications(List<PangoBundleApplication> applications) {
            this.applications = applications;
            return this;
        }

        public Builder setBannerText(String bannerText) {
            this.bannerText = bannerText;
            return this;
        }

        public Builder setHeaderSubtitle(String headerSubtitle) {
            this.headerSubtitle = headerSubtitle;
            return this;
        }

        public Builder setHeaderTitle(String headerTitle) {
            this.headerTitle = headerTitle;
            return this;
        }

        public Builder setTestGroups(List<String> testGroups) {
            this.testGroups = testGroups;
            return this;
        }
    }
}

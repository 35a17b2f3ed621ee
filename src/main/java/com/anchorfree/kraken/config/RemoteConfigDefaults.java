/*
 * Holds one fallback value per type (boolean, double, long and String) and is passed to
 * RemoteConfig.setDefaults next to a defaults map. The only constructor takes a Builder and copies
 * its four fields once into final fields, so changing the Builder later does not affect an object
 * already built.
 */
package com.anchorfree.kraken.config;

public class RemoteConfigDefaults {

    final boolean defBoolean;
    final double defDouble;
    final long defLong;
    final String defString;

    RemoteConfigDefaults(Builder builder) {
        this.defBoolean = builder.defBoolean;
        this.defDouble = builder.defDouble;
        this.defLong = builder.defLong;
        this.defString = builder.defString;
    }

    public boolean getDefBoolean() {
        return defBoolean;
    }

    public double getDefDouble() {
        return defDouble;
    }

    public long getDefLong() {
        return defLong;
    }

    public String getDefString() {
        return defString;
    }

    /**
     * Unset fields keep their Java defaults, except the string, which starts empty: new
     * Builder().setDefLong(5).build() gives false, 0.0, 5 and an empty string, unless
     * setDefString(null) is called.
     */
    public static class Builder {
        boolean defBoolean;
        double defDouble;
        long defLong;
        String defString = "";

        public Builder setDefBoolean(boolean defBoolean) {
            this.defBoolean = defBoolean;
            return this;
        }

        public Builder setDefDouble(double defDouble) {
            this.defDouble = defDouble;
            return this;
        }

        public Builder setDefLong(long defLong) {
            this.defLong = defLong;
            return this;
        }

        public Builder setDefString(String defString) {
            this.defString = defString;
            return this;
        }

        public RemoteConfigDefaults build() {
            return new RemoteConfigDefaults(this);
        }
    }
}

package com.anchorfree.kraken.config;

import f.b.b_2;
import f.b.m_2;

import java.util.Map;

public interface RemoteConfig {

    RemoteConfig EMPTY = new RemoteConfig() {
        @Override
        public m_2<RemoteConfig> observeChanges() {
            return m_2.o();
        }

        @Override
        public void setDefaults(Map<String, Object> defaults, RemoteConfigDefaults config) {
            // do nothing, empty
        }

        @Override
        public b_2 fetch() {
            return b_2.g();
        }

        @Override
        public b_2 fetch(long seconds) {
            return b_2.g();
        }

        @Override
        public boolean getBoolean(String s) {
            return false;
        }

        @Override
        public long getLong(String s) {
            return 0;
        }

        @Override
        public double getDouble(String s) {
            return 0;
        }

        @Override
        public String getString(String s) {
            return "";
        }

        @Override
        public boolean isConfigFetched() {
            return false;
        }

        @Override
        public boolean isConfigActual() {
            return false;
        }

        @Override
        public boolean isConfigActual(long seconds) {
            return false;
        }

        @Override
        public boolean hasValue(String key) {
            return false;
        }
    };

    m_2<RemoteConfig> observeChanges();

    void setDefaults(Map<String, Object> defaults, RemoteConfigDefaults config);

    b_2 fetch();

    b_2 fetch(long seconds);

    boolean getBoolean(String key);

    long getLong(String key);

    double getDouble(String key);

    String getString(String key);

    boolean isConfigFetched();

    boolean isConfigActual();

    boolean isConfigActual(long seconds);

    boolean hasValue(String key);

}

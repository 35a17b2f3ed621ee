package com.anchorfree.vpnsdk.vpnservice.config;

/**
 * Makes the instance a ConfigReference names: through its int constructor when the reference
 * gives a number, else through its no-argument one.
 */
public class ConfigResolver {

    private static final ConfigResolver INSTANCE = new ConfigResolver();

    public static ConfigResolver getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T resolve(ConfigReference<?> reference) throws ConfigException {
        try {
            Class<?> cls = Class.forName(reference.type);
            if (reference.param != 0) {
                return (T) cls.getConstructor(int.class).newInstance(reference.param);
            }
            return (T) cls.getConstructor().newInstance();
        } catch (Exception e) {
            throw new ConfigException(e);
        }
    }
}

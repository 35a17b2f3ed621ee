package app.storage;

import kotlin.reflect.KProperty;

/**
 * This interface targets providing a typesafe API to the preferences.
 * Anybody can be delegated to this interface if typical get value/set value
 * logic behavior must be implemented.
 */
public interface StorageValueDelegate<T> {

    /**
     * Sets property value
     *
     * @param thisRef  owner ref
     * @param property property ref
     * @param value    property value
     */
    void setValue(Object thisRef, KProperty<?> property, T value);

    /**
     * Gets property value
     *
     * @param thisRef  owner ref
     * @param property property ref
     */
    T getValue(Object thisRef, KProperty<?> property);

}

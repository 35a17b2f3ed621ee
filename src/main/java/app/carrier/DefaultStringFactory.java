/*
 * Supplies the empty string from DefaultStrings as a Factory<String>: get() delegates to the
 * static provider, which throws with the given message if the value is null.
 */
package app.carrier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultStringFactory implements Factory<String> {
    /**
     * One shared instance is enough because the factory holds no state.
     */
    private static final DefaultStringFactory INSTANCE = new DefaultStringFactory();

    public static DefaultStringFactory getInstance() {
        return INSTANCE;
    }

    public static String provideDefaultString() {
        return Preconditions.checkNotNull(DefaultStrings.emptyString(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return provideDefaultString();
    }
}

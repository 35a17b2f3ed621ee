package app.notification;

import h.f0.d.j_2;

// Lets only true values through
final class BooleanIdentityFilter<T> implements f.b.b0.m_2 {
    public static final BooleanIdentityFilter INSTANCE = new BooleanIdentityFilter();

    BooleanIdentityFilter() {
    }

    public final Boolean a(Boolean value) {
        j_2.b(value, "it");
        return value;
    }

    /**
     * The boolean return unboxes the value, so a null Boolean cannot pass this filter.
     */
    @Override
    public boolean a(Object obj) {
        Boolean value = (Boolean) obj;
        a(value);
        return value;
    }
}

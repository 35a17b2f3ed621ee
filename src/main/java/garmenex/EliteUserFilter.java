package garmenex;

import com.anchorfree.kraken.client.User;

import f.b.b0.k_2;

import h.f0.d.j_2;

final class EliteUserFilter<T, R> implements k_2 {
    public static final EliteUserFilter INSTANCE = new EliteUserFilter();

    public final boolean isElite(User it) {
        j_2.b(it, "it");
        return it.isElite();
    }

    @Override
    public Object apply(Object o) {
        return isElite((User) o);
    }
}

/*
 * Declares a source of contact strings as an RxJava Observable of lists. Its companion's static
 * block builds an anonymous provider that emits a single empty list.
 */
package app.settings;

import io.reactivex.Observable;
import java.util.List;
import kotlin.collections.CollectionsKt;

public interface ContactsProvider {

  // Reading the companion here makes it initialise together with the interface.
  boolean companionLoaded = loadCompanion();

  /**
   * Reading the singleton forces Companion's static block to run, and the result is always true.
   */
  static boolean loadCompanion() {
    Companion companion = Companion.instance;
    return true;
  }

  Observable<List<String>> fetchContacts();

  final class Companion {
    static final Companion instance = new Companion();

    private Companion() {
    }

    static {
      new ContactsProvider() {

        @Override
        public Observable<List<String>> fetchContacts() {
          // Observable.just emits this one empty list, then completes.
          return Observable.just(CollectionsKt.<String>emptyList());
        }
      };
    }
  }
}

/*
 * Checks that BasePresenter runs a subclass's transform on the io scheduler, delivers its results
 * on the main scheduler, and stops delivering after clearDisposables. Each scheduler runs on one
 * thread with a known name, so the test can record the thread of each step. The presenter's
 * schedulers are set by hand through the generated members injector instead of a dependency graph.
 */
package app.base;

import static org.junit.Assert.assertEquals;

import app.scheduler.SchedulerProvider;
import architecture.flow.BaseUiEvent;
import architecture.flow.UiEvent;

import com.anchorfree.ucrtracking.events.UcrEvent;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class BasePresenterTest {

    static final class Click implements BaseUiEvent {
        final int times;

        Click(int times) {
            this.times = times;
        }

        @Override
        public UcrEvent asTrackableEvent() {
            return null;
        }
    }

    static final class Count implements UiEvent {
        final int value;
        final String thread;

        Count(int value, String thread) {
            this.value = value;
            this.thread = thread;
        }
    }

    static Scheduler named(String name) {
        // One named thread per scheduler lets a thread name prove which scheduler ran a step.
        return Schedulers.from(Executors.newSingleThreadExecutor(r -> new Thread(r, name)));
    }

    @Test
    public void turnsEventsIntoDataOffTheMainThreadAndDeliversItOnMain() throws Exception {
        Scheduler io = named("io");
        Scheduler main = named("main");
        BasePresenter<Click, Count> presenter = new BasePresenter<Click, Count>(null) {
            @Override
            protected Observable<Count> transform(Observable<Click> upstream) {
                // scan emits its seed first, so clicks of 2 and 3 give three values: 0, then 0 + 2
                // = 2, then 2 + 3 = 5. The accumulator records the name of the thread it runs on,
                // and the seed records none.
                return upstream.scan(new Count(0, ""), (sum, click) ->
                        new Count(sum.value + click.times, Thread.currentThread().getName()));
            }
        };
        // computation, io and threadPool all map to the same io thread, so whichever one the
        // presenter uses, the work shows as "io".
        BasePresenter_MembersInjector.injectAppSchedulers(presenter, new SchedulerProvider() {
            public Scheduler computation() { return io; }
            public Scheduler io() { return io; }
            public Scheduler threadPool() { return io; }
            public Scheduler main() { return main; }
        });
        // doOnNext adds from the main thread while the test thread reads, so the list must
        // tolerate concurrent access.
        List<String> deliveredOn = new CopyOnWriteArrayList<>();
        PublishSubject<Click> clicks = PublishSubject.create();

        TestObserver<Count> data = presenter.observe(clicks)
                .doOnNext(it -> deliveredOn.add(Thread.currentThread().getName()))
                .test();
        clicks.onNext(new Click(2));
        clicks.onNext(new Click(3));

        // Delivery is asynchronous, so the test waits up to 5000 ms for the three values before
        // asserting.
        data.awaitCount(3, () -> { }, 5000);
        data.assertValueCount(3);
        assertEquals(5, data.values().get(2).value);
        assertEquals("io", data.values().get(2).thread);
        for (String thread : deliveredOn) {
            assertEquals("main", thread);
        }

        // After clearDisposables a new click must produce nothing. The sleep gives any stray
        // delivery time to arrive before the count is checked again.
        presenter.clearDisposables();
        clicks.onNext(new Click(1));
        TimeUnit.MILLISECONDS.sleep(100);
        assertEquals(3, data.values().size());
    }
}

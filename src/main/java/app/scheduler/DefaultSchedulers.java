package app.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DefaultSchedulers implements SchedulerProvider {

    @Override
    public Scheduler computation() {
        Scheduler scheduler = Schedulers.computation();
        return scheduler;
    }

    @Override
    public Scheduler io() {
        Scheduler scheduler = Schedulers.io();
        return scheduler;
    }

    @Override
    public Scheduler threadPool() {
        // Each call builds a new pool. With core size zero and a SynchronousQueue, at most two
        // tasks run at once and idle threads end after 60 seconds. A third concurrent task is
        // rejected.
        Scheduler scheduler = Schedulers.from(new ThreadPoolExecutor(0, 2, 60L, TimeUnit.SECONDS,
                new SynchronousQueue<>()));
        return scheduler;
    }

    @Override
    public Scheduler main() {
        return AndroidSchedulers.mainThread();
    }
}

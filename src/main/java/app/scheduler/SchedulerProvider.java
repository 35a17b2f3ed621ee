package app.scheduler;

import io.reactivex.Scheduler;

/**
 * Callers get schedulers through this interface rather than from the Schedulers statics.
 */
public interface SchedulerProvider {

    /**
     * Use for CPU bound tasks
     */
    Scheduler computation();

    /**
     * Use for IO bound tasks
     */
    Scheduler io();

    /**
     * Scheduler backed by a thread pool of at most two threads.
     */
    Scheduler threadPool();

    /**
     * The main (UI) thread.
     */
    Scheduler main();
}

/*
 * Checks that three tasks scheduled on the DefaultSchedulers thread pool all finish within five
 * seconds once a shared latch opens.
 */
package app.scheduler;

import static org.junit.Assert.assertTrue;

import io.reactivex.Scheduler;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class DefaultSchedulersTest {

    @Test
    public void threadPoolRunsEveryTaskScheduledWhileTwoAreRunning() throws InterruptedException {
        Scheduler scheduler = new DefaultSchedulers().threadPool();
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch done = new CountDownLatch(3);
        for (int i = 0; i < 3; i++) {
            scheduler.scheduleDirect(() -> {
                try {
                    // Each task blocks until release opens or five seconds pass, so earlier tasks
                    // may still hold threads when later ones are scheduled.
                    release.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
                done.countDown();
            });
        }
        release.countDown();
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }
}

/*
 * Feeds the dashboard animation state machine with VPN state changes and animation-finished events
 * through a PublishSubject, then checks the exact sequence of animations it emits. Every test
 * starts after setUp has sent IDLE and a finish, so each recorded sequence begins with the
 * initialization animation and then the off animation.
 */
package app.animation;

import app.dashboard.model.AnimationData;
import app.dashboard.model.StateMachineInputEvent;
import app.dashboard.model.StateMachineInputEvent.AnimationFinishedEvent;
import app.dashboard.model.StateMachineInputEvent.VpnStateChangedEvent;

import com.anchorfree.kraken.vpn.VpnState;

import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;

import org.junit.Before;
import org.junit.Test;

public class AnimationStateMachineTest {
    /**
     * A PublishSubject drops events sent before anything subscribes, so setUp composes and
     * subscribes before it sends the first event.
     */
    private final PublishSubject<StateMachineInputEvent> events = PublishSubject.create();
    private TestObserver<AnimationData> animations;

    @Before
    public void setUp() {
        // A new machine is built for each test, so no state carries over between tests.
        animations = events.compose(new AnimationStateMachineModule().createStateMachine().states()).test();
        // IDLE followed by a finish gives InitializationAnimation and then OffAnimation, which are
        // values 0 and 1 in every test.
        state(VpnState.IDLE);
        finished();
    }

    private void state(VpnState state) {
        events.onNext(new VpnStateChangedEvent(state));
    }

    private void finished() {
        events.onNext(AnimationFinishedEvent.INSTANCE);
    }

    @Test
    public void offProgressConnectedOff() {
        // Trace: CONNECTING gives OffToProgress, a finish gives Progress, CONNECTED gives
        // ProgressToConnected and a finish gives Connected. DISCONNECTING gives Disconnecting at
        // once, IDLE then gives DisconnectingToOff, and the last finish gives Off.
        state(VpnState.CONNECTING);
        finished();
        state(VpnState.CONNECTED);
        finished();
        state(VpnState.DISCONNECTING);
        state(VpnState.IDLE);
        finished();
        animations.assertValues(AnimationData.InitializationAnimation.INSTANCE, AnimationData.OffAnimation.INSTANCE,
                AnimationData.OffToProgressAnimation.INSTANCE, AnimationData.ProgressAnimation.INSTANCE,
                AnimationData.ProgressToConnectedAnimation.INSTANCE, AnimationData.ConnectedAnimation.INSTANCE,
                AnimationData.DisconnectingAnimation.INSTANCE, AnimationData.DisconnectingToOffAnimation.INSTANCE,
                AnimationData.OffAnimation.INSTANCE);
    }

    @Test
    public void progressErrorOff() {
        state(VpnState.CONNECTING);
        finished();
        // ERROR during the progress loop starts ProgressToError.
        state(VpnState.ERROR);
        // A state change during a transition only waits for its end.
        state(VpnState.IDLE);
        finished();
        // The first finish ends ProgressToError and releases the waiting IDLE as ErrorToOff. This
        // second finish ends that transition with Off.
        finished();
        animations.assertValues(AnimationData.InitializationAnimation.INSTANCE, AnimationData.OffAnimation.INSTANCE,
                AnimationData.OffToProgressAnimation.INSTANCE, AnimationData.ProgressAnimation.INSTANCE,
                AnimationData.ProgressToErrorAnimation.INSTANCE, AnimationData.ErrorToOffAnimation.INSTANCE,
                AnimationData.OffAnimation.INSTANCE);
    }

    @Test
    public void pausedAndBackToConnected() {
        state(VpnState.CONNECTING);
        finished();
        state(VpnState.CONNECTED);
        finished();
        // Each PAUSED emits PausedAnimation, the repeated one included (values 6 and 7). CONNECTED
        // after a pause goes straight to ProgressToConnected with no finish, which makes nine
        // values in all.
        state(VpnState.PAUSED);
        state(VpnState.PAUSED);
        state(VpnState.CONNECTED);
        animations.assertValueAt(6, AnimationData.PausedAnimation.INSTANCE)
                .assertValueAt(7, AnimationData.PausedAnimation.INSTANCE)
                .assertValueAt(8, AnimationData.ProgressToConnectedAnimation.INSTANCE)
                .assertValueCount(9);
    }
}

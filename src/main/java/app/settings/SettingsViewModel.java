/*
 * Presents the settings screen as one stream of SettingsUiData built from six sources. Seven
 * toggles each pair a name with a setter and a getter on the connection manager or the
 * notification provider. They are read into Settings when the stream is subscribed and again after
 * each toggle event, which first stores the new value. Sign-out events drive a status stream that
 * the screen clears once it has shown an error, and each emitted UiData combines the settings,
 * login flag, user, email, contacts and that status.
 */
package app.settings;

import app.base.BasePresenter;
import app.notification.NotificationProvider;
import app.scheduler.ActionStatusKt;
import app.settings.SettingsUiEvent.LogoutErrorConsumedUiEvent;
import app.settings.SettingsUiEvent.LogoutUiEvent;
import app.settings.SettingsUiEvent.SettingToggledUiEvent;
import app.vpn.metrics.ConnectionManager;
import architecture.flow.ActionStatus;
import architecture.flow.UiState;
import architecture.repositories.UserAccountRepository;

import com.anchorfree.kraken.client.User;
import com.anchorfree.vpnautoconnect.common.ActiveSwitch;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;

/**
 * The settings screen's presenter: the stored toggles of the auto-connect switcher and of the
 * notifications, the signed-in user, the support addresses and the sign-out.
 */
public final class SettingsViewModel extends BasePresenter<SettingsUiEvent, SettingsUiData> {
    /**
     * A toggle's full name is one of these prefixes plus its key. store() finds toggles by that
     * exact string, so the names carried by toggle events must match it character for character.
     */
    private static final String SWITCHER = "com.anchorfree.vpnautoconnect.VpnAutoSwitcherImpl.";
    private static final String NOTIFICATIONS = "com.anchorfree.notifications.NotificationProvider.";

    private final UserAccountRepository userAccountRepository;
    private final ContactsProvider contactsProvider;
    /** In the order the screen lists them. */
    private final List<ActiveSwitch> toggles;

    public SettingsViewModel(final ConnectionManager connectionManager, UserAccountRepository userAccountRepository,
                             final NotificationProvider notificationProvider, ContactsProvider contactsProvider) {
        super(null);
        this.userAccountRepository = userAccountRepository;
        this.contactsProvider = contactsProvider;
        // Each setter lambda returns Unit.INSTANCE because ActiveSwitch takes a Kotlin function.
        // The list positions matter, since readSettings picks states by index.
        this.toggles = Arrays.asList(
            new ActiveSwitch(SWITCHER + "turn_off_while_sleep",
                value -> { connectionManager.setTurnOffWhileSleep(value); return Unit.INSTANCE; }, connectionManager::getTurnOffWhileSleep),
            new ActiveSwitch(SWITCHER + "start_on_boot",
                value -> { connectionManager.setStartOnBoot(value); return Unit.INSTANCE; }, connectionManager::getStartOnBoot),
            new ActiveSwitch(NOTIFICATIONS + "show_low_risk_notification",
                value -> { notificationProvider.setShowLowRiskNotification(value); return Unit.INSTANCE; }, notificationProvider::getShowLowRiskNotification),
            new ActiveSwitch(NOTIFICATIONS + "show_notifications",
                value -> { notificationProvider.setShowHighRiskNotification(value); return Unit.INSTANCE; }, notificationProvider::getShowHighRiskNotification),
            new ActiveSwitch(SWITCHER + "turn_on_if_unsecured_wifi",
                value -> { connectionManager.setTurnOnIfUnsecuredWifi(value); return Unit.INSTANCE; }, connectionManager::getTurnOnIfUnsecuredWifi),
            new ActiveSwitch(SWITCHER + "turn_on_if_secured_wifi",
                value -> { connectionManager.setTurnOnIfSecuredWifi(value); return Unit.INSTANCE; }, connectionManager::getTurnOnIfSecuredWifi),
            new ActiveSwitch(SWITCHER + "turn_on_if_mobile_network",
                value -> { connectionManager.setTurnOnIfMobileNetwork(value); return Unit.INSTANCE; }, connectionManager::getTurnOnIfMobileNetwork));
    }

    /** The stored value of every toggle, read anew. */
    private Settings readSettings() {
        // One state per toggle, in list order, so index i holds the i-th toggle above.
        List<SettingsVpnState> states = new ArrayList<>();
        for (ActiveSwitch toggle : toggles) {
            states.add(VpnStateKt.toVpnState(toggle));
        }
        // The indexes pick toggles by position: 1 is start_on_boot, 0 is turn_off_while_sleep, 3
        // is show_notifications, 2 is show_low_risk_notification, then 4 to 6 in order. Reordering
        // the list changes which value lands in each argument.
        return new Settings(states.get(1), states.get(0), states.get(3), states.get(2), states.get(4), states.get(5),
            states.get(6), states);
    }

    /** Stores the toggled value in the toggle of the same name. */
    private Unit store(SettingToggledUiEvent event) {
        // Every toggle whose name equals the event's is set, so an unknown name stores nothing and
        // the re-read shows the old values.
        for (ActiveSwitch toggle : toggles) {
            if (toggle.getName().equals(event.getState().getName())) {
                toggle.setValue(event.getState().isEnabled());
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * A new sign-out event replaces one still running, because switchMap drops the earlier inner
     * stream. A successful sign-out maps to the empty status, so the screen returns to idle.
     */
    @Override
    protected Observable<SettingsUiData> transform(Observable<SettingsUiEvent> upstream) {
        Function1<SettingToggledUiEvent, Unit> store = this::store;
        // doOnNext comes before map, so an event's store step runs before that event's re-read.
        // fromCallable defers the first read until subscription, so the screen starts with the
        // current values before any event.
        Observable<Settings> settings = upstream.ofType(SettingToggledUiEvent.class)
            .doOnNext(new CallbackConsumer(store))
            .map(event -> readSettings())
            .startWith(Observable.fromCallable(this::readSettings));
        // A sign-out shows progress, then goes back to idle, or stays on its error until that is
        // seen.
        Observable<ActionStatus> logoutStatus = upstream.ofType(LogoutUiEvent.class)
            .switchMap(event -> ActionStatusKt.asActionStatusObservable(userAccountRepository.logout())
                .map(status -> status.getState() == UiState.SUCCESS ? ActionStatus.Companion.empty() : status))
            .mergeWith(upstream.ofType(LogoutErrorConsumedUiEvent.class).map(event -> ActionStatus.Companion.empty()))
            .startWith(ActionStatus.Companion.empty());
        // combineLatest emits nothing until all six sources have emitted once. Settings and
        // sign-out status start with a value, so the first UiData waits only on the login flag,
        // user, email and contacts.
        Function6<Settings, Boolean, User, String, List<String>, ActionStatus, SettingsUiData> data = SettingsUiData::new;
        return Observable.combineLatest(settings, userAccountRepository.isLoggedIn(), userAccountRepository.observeChanges(),
            userAccountRepository.observeEmail(), contactsProvider.fetchContacts(), logoutStatus, new SixArgAdapter(data));
    }
}

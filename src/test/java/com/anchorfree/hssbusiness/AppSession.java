package com.anchorfree.hssbusiness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.anchorfree.ucrtracking.RecordingTracker;
import com.anchorfree.ucrtracking.Ucr;
import com.anchorfree.ucrtracking.events.UcrEvent;
import com.anchorfree.vpnautoconnect.VpnAutoSwitcherImplTest;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowService;
import org.robolectric.util.ReflectionHelpers;

/**
 * One run of the app, driven from standard input (see RunApp): launches MainActivity as the
 * launcher does, on a phone-sized screen, and prints the screen after every command, with what the
 * device shows beside it: the posted notifications, and since the last print, the toasts, the
 * activities that the app opened and the events that tracking received. As the system, it runs the
 * services that the app starts and gives the app the device's events (networks, boot) and the
 * backend's (see RunApp).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class, qualifiers = "w360dp-h880dp", shadows = AppSession.StartedServices.class)
public class AppSession {

    private static final String COMMANDS = "commands: show | tap <id> [n] | tap \"<text>\" | type <id> <text>"
            + " | swipe <id> left|right | back | wait [ms] | network wifi-open|wifi-secured|mobile | boot | drop"
            + " | portal on|off | restart | quit";

    private static AppSession session;
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private ActivityController<MainActivity> controller;
    private int toastsShown;
    private int eventsShown;
    private int startId;

    @Test
    public void run() throws Exception {
        session = this;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle(3000);
        System.out.print(screen() + news());
        boolean closed = false;
        for (String line; (line = prompt()) != null; ) {
            String[] words = line.trim().split("\\s+", 3);
            if (closed && !words[0].equals("restart") && !words[0].equals("quit")) {
                System.out.println("the app is closed: restart or quit");
                continue;
            }
            try {
                switch (words[0]) {
                    case "":
                    case "show":
                        break;
                    case "tap":
                        // A touch goes to the view or, as on a device, to the clickable view holding it.
                        String text = line.trim().substring(3).trim();
                        View touched = text.startsWith("\"")
                                ? view(shown -> shown instanceof TextView
                                        && ((TextView) shown).getText().toString().equals(text.replace("\"", "")), 0, text)
                                : view(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0);
                        while (!touched.isClickable() && touched.getParent() instanceof View) {
                            touched = (View) touched.getParent();
                        }
                        touched.performClick();
                        break;
                    case "type":
                        ((EditText) view(words[1], 0)).setText(words.length > 2 ? words[2] : "");
                        break;
                    case "swipe":
                        // A swipe to the left brings the next page, as a finger moving left does.
                        ViewPager pager = (ViewPager) view(words[1], 0);
                        // Straight to the page: nothing draws the frames of a smooth scroll here.
                        pager.setCurrentItem(pager.getCurrentItem() + ("left".equals(words[2]) ? 1 : -1), false);
                        break;
                    case "back":
                        controller.get().onBackPressed();
                        break;
                    case "network":
                        // The device joins the network, and the platform reports it to the app.
                        if (!line.trim().matches("network +(wifi-open|wifi-secured|mobile)")) {
                            throw new IllegalArgumentException(COMMANDS);
                        }
                        int type = "mobile".equals(words[1]) ? ConnectivityManager.TYPE_MOBILE : ConnectivityManager.TYPE_WIFI;
                        VpnAutoSwitcherImplTest.joinNetwork(controller.get().getApplication(), type,
                                "wifi-secured".equals(words[1]) ? "[WPA2-PSK-CCMP][ESS]" : "[ESS]");
                        break;
                    case "boot":
                        controller.get().getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
                        break;
                    case "portal":
                        if (!line.trim().matches("portal +(on|off)")) {
                            throw new IllegalArgumentException(COMMANDS);
                        }
                        // falls through: the backend takes the event
                    case "drop":
                        ((Consumer<String>) System.getProperties().get(RunApp.BACKEND_EVENTS)).accept(String.join(" ", words));
                        break;
                    case "wait":
                        settle(words.length > 1 ? Long.parseLong(words[1]) : 2000);
                        break;
                    case "restart":
                    case "quit":
                        // RunApp reads what comes next from the kept data's folder.
                        Files.write(Paths.get(System.getProperty("app.data"), "next"), words[0].getBytes());
                        ((HostApp) controller.get().getApplication()).keepData();
                        controller.pause().stop().destroy();
                        return;
                    default:
                        System.out.println(COMMANDS);
                        continue;
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            settle(1500);
            // Back on the first screen finishes the activity, and the app closes, as on a device.
            closed = controller.get().isFinishing();
            System.out.print(closed ? "app closed\n" : screen() + news());
        }
    }

    /** One line of standard input, read byte by byte so that a restarted run finds the rest. */
    private static String prompt() throws Exception {
        System.out.print("> ");
        System.out.flush();
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = System.in.read()) != '\n'; ) {
            if (b < 0) {
                return line.size() > 0 ? line.toString("UTF-8") : null;
            }
            line.write(b);
        }
        return line.toString("UTF-8");
    }

    /** Lets the main thread and the app's background work run for up to the given time. */
    private void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        String before = null;
        int stable = 0;
        while (System.currentTimeMillis() < end && stable < 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            String now = screen();
            stable = now.equals(before) ? stable + 1 : 0;
            before = now;
        }
    }

    /**
     * The system's side of startService: as on a device, the start command comes to the service as
     * a main-thread message of its own, queued when the app asks (see start).
     */
    @Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
    public static class StartedServices extends ShadowContextImpl {

        @Implementation
        @Override
        protected ComponentName startService(Intent intent) {
            new Handler(Looper.getMainLooper()).post(() -> session.start(intent));
            return intent.getComponent();
        }
    }

    /**
     * Runs a service that the app started, as the system does: it is created once, gets each start
     * command, and is destroyed when it stops itself.
     */
    private void start(Intent intent) {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> service = services.get(name);
        if (service == null) {
            service = Robolectric.buildService(ReflectionHelpers.loadClass(getClass().getClassLoader(), name)
                    .asSubclass(Service.class), null);
            services.put(name, service);
            service.get().onCreate(); // as on a device, nothing queued runs between onCreate and the start command
        }
        int id = ++startId;
        service.withIntent(intent).startCommand(0, id);
        ShadowService shadow = shadowOf(service.get());
        if (services.get(name) == service && (shadow.isStoppedBySelf() || shadow.getStopSelfId() == id)) {
            services.remove(name);
            service.destroy();
        }
    }

    /** The shown view with the given id name (the app's, else the platform's, such as button1). */
    private View view(String idName, int n) {
        Activity activity = controller.get();
        int appId = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        int id = appId != 0 ? appId : activity.getResources().getIdentifier(idName, "id", "android");
        return view(shown -> shown.getId() == id, n, idName);
    }

    /** The n-th shown view that matches (from 0). */
    private View view(Predicate<View> match, int n, String what) {
        List<View> found = new ArrayList<>();
        for (View root : roots()) {
            collect(root, match, found);
        }
        if (found.size() <= n) {
            throw new IllegalArgumentException("no shown view " + what + (n > 0 ? " #" + n : ""));
        }
        return found.get(n);
    }

    private void collect(View view, Predicate<View> match, List<View> found) {
        if (!onScreen(view)) {
            return;
        }
        if (match.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), match, found);
            }
        }
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        roots.add(controller.get().getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        return roots;
    }

    /** The shown texts and controls, each with its view id, in layout order, and the notifications. */
    private String screen() {
        StringBuilder out = new StringBuilder("----- screen -----\n");
        List<View> shown = new ArrayList<>();
        for (View root : roots()) {
            collect(root, view -> true, shown);
        }
        for (View view : shown) {
            print(view, out);
        }
        NotificationManager notifications = controller.get().getSystemService(NotificationManager.class);
        for (Notification notification : shadowOf(notifications).getAllNotifications()) {
            out.append("notification: ").append(notification.extras.getCharSequence(Notification.EXTRA_TITLE))
                    .append(" | ").append(notification.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        }
        return out.toString();
    }

    /** What happened beside the screen since the last print: toasts, opened activities, tracked events. */
    private String news() {
        StringBuilder out = new StringBuilder();
        List<Toast> toasts = shadowOf(controller.get().getApplication()).getShownToasts();
        for (; toastsShown < toasts.size(); toastsShown++) {
            out.append("toast: ").append((String) ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsShown)), "text"))
                    .append('\n');
        }
        for (Intent intent; (intent = shadowOf(controller.get().getApplication()).getNextStartedActivity()) != null; ) {
            out.append("opened: ").append(describe(intent)).append('\n');
        }
        for (Object tracker : (List<?>) ReflectionHelpers.getStaticField(Ucr.class, "trackers")) {
            if (!(tracker instanceof RecordingTracker)) {
                continue;
            }
            List<UcrEvent> events = ((RecordingTracker) tracker).getEvents();
            for (; eventsShown < events.size(); eventsShown++) {
                UcrEvent event = events.get(eventsShown);
                out.append("tracked: ").append((String) ReflectionHelpers.getField(event, "eventName")).append(' ')
                        .append((Object) ReflectionHelpers.getField(event, "paramMap")).append('\n');
            }
        }
        return out.toString();
    }

    /** An intent as the system reads it: action, data, target component and extras. */
    private static String describe(Intent intent) {
        StringBuilder out = new StringBuilder(intent.getAction() != null ? intent.getAction() : "");
        if (intent.getData() != null) {
            out.append(' ').append(intent.getData());
        }
        if (intent.getComponent() != null) {
            out.append(' ').append(intent.getComponent().getClassName());
        }
        Bundle extras = intent.getExtras();
        for (String key : extras == null ? new ArrayList<String>() : extras.keySet()) {
            Object value = extras.get(key);
            out.append(' ').append(key).append('=').append(value instanceof Intent ? "(" + describe((Intent) value) + ")"
                    : value instanceof Object[] ? Arrays.toString((Object[]) value)
                    : value instanceof long[] ? Arrays.toString((long[]) value) : String.valueOf(value));
        }
        return out.toString().trim();
    }

    /** Shown and inside the screen: a pager's next page is laid out but off screen. */
    private static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private void print(View view, StringBuilder out) {
        String id = idName(view);
        String checked = view instanceof Checkable ? (((Checkable) view).isChecked() ? " (on)" : " (off)") : "";
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (id != null || text.length() > 0) {
                out.append(view.getClass().getSimpleName()).append(id == null ? "" : " [" + id + "]").append(checked)
                        .append(text.length() > 0 ? " \"" + text + "\"" : hint != null ? " hint \"" + hint + "\"" : "")
                        .append(((TextView) view).getError() != null ? " error \"" + ((TextView) view).getError() + "\"" : "")
                        .append(view.isEnabled() ? "" : " disabled").append('\n');
            }
        } else if (view instanceof ViewPager && id != null) {
            ViewPager pager = (ViewPager) view;
            out.append("ViewPager [").append(id).append("] page ").append(pager.getCurrentItem() + 1).append(" of ")
                    .append(pager.getAdapter() == null ? 0 : pager.getAdapter().getCount()).append('\n');
        } else if (id != null && (view instanceof ImageView || view.isClickable())) {
            out.append(view.getClass().getSimpleName()).append(" [").append(id).append(']').append(checked).append('\n');
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            Resources resources = view.getResources();
            return resources.getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}

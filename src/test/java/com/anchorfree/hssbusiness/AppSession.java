package com.anchorfree.hssbusiness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * One run of the app, driven from standard input (see RunApp): launches MainActivity as the
 * launcher does, on a phone-sized screen, and prints the screen after every command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class, qualifiers = "w360dp-h880dp")
public class AppSession {

    private ActivityController<MainActivity> controller;
    private String lastToast;

    @Test
    public void run() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle(3000);
        System.out.print(screen());
        for (String line; (line = prompt()) != null; ) {
            String[] words = line.trim().split("\\s+", 3);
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
                    case "back":
                        controller.get().onBackPressed();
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
                        System.out.println("commands: show | tap <id> [n] | tap \"<text>\" | type <id> <text> | back | wait [ms] | restart | quit");
                        continue;
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            settle(1500);
            System.out.print(screen());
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

    /** The shown view with the given id name; with n, the n-th of those shown (from 0). */
    private View view(String idName, int n) {
        Activity activity = controller.get();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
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

    /** The shown texts and controls, each with its view id, in layout order. */
    private String screen() {
        StringBuilder out = new StringBuilder("----- screen -----\n");
        List<View> shown = new ArrayList<>();
        for (View root : roots()) {
            collect(root, view -> true, shown);
        }
        for (View view : shown) {
            print(view, out);
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            out.append("toast: ").append(toast).append('\n');
        }
        lastToast = toast;
        return out.toString();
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

package com.anchorfree.hssbusiness;

import com.anchorfree.hydrasdk.SdkRule;
import com.anchorfree.ucrtracking.Ucr;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Collection;
import java.util.Map;
import java.util.stream.Stream;

/**
 * App as Android runs it in a new process: what a process starts without (the SDK's, Firebase's
 * and tracking's statics) is cleared first, the data a device keeps across restarts is put back
 * from the folder that the system property "app.data" names (if any), the user allows the VPN,
 * and the system binds the VPN service when the app asks.
 */
public class HostApp extends App {

    @Override
    public void onCreate() {
        try {
            SdkRule.resetStatics();
            for (Class<?> type : new Class<?>[]{FirebaseApp.class, FirebaseAuth.class, Ucr.class}) {
                for (Field field : type.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        Object value = field.get(null);
                        if (value instanceof Map) {
                            ((Map<?, ?>) value).clear();
                        } else if (value instanceof Collection) {
                            ((Collection<?>) value).clear();
                        }
                    }
                }
            }
            copy(keptData(), getDataDir().toPath());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        SdkRule.bindVpnService(this);
        super.onCreate();
    }

    /** Keeps the app's data for the next start, as a device does when the process ends. */
    void keepData() throws IOException {
        copy(getDataDir().toPath(), keptData());
    }

    private static Path keptData() {
        String folder = System.getProperty("app.data");
        return folder == null ? null : new File(folder).toPath();
    }

    private static void copy(Path from, Path to) throws IOException {
        if (from == null || to == null || !Files.isDirectory(from)) {
            return;
        }
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = to.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}

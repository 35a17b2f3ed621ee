package com.anchorfree.hssbusiness;

import com.anchorfree.hydrasdk.backend.PartnerBackendServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: starts the partner backend stand-in on this machine, then runs the app in
 * Robolectric (AppSession) with its commands read from standard input. "restart" ends the app's
 * process and starts it again with its data kept, as a device does.
 */
public final class RunApp {
    /**
     * The system property that holds the backend's events ("drop", "portal on|off") for the app's
     * run, which Robolectric loads apart from this class.
     */
    static final String BACKEND_EVENTS = "app.backend.events";

    public static void main(String[] args) throws Exception {
        PartnerBackendServer backend = new PartnerBackendServer(PartnerBackendServer.DEFAULT_DATA, 0);
        backend.start();
        System.getProperties().put(BACKEND_EVENTS, (Consumer<String>) event -> {
            if (event.equals("drop")) {
                backend.dropTunnels();
            } else {
                backend.setCaptivePortal(event.equals("portal on"));
            }
        });
        Path data = Files.createTempDirectory("app-data");
        System.setProperty("app.data", data.toString());
        int status = 0;
        Path next = data.resolve("next");
        do {
            Files.deleteIfExists(next);
            Result result = new JUnitCore().run(AppSession.class);
            for (Failure failure : result.getFailures()) {
                System.out.println(failure.getTrace());
                status = 1;
            }
        } while (status == 0 && Files.exists(next) && "restart".equals(new String(Files.readAllBytes(next))));
        backend.stop();
        System.exit(status);
    }
}

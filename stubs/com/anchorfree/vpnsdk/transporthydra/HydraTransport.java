// Stand-in for the partner's hydra tunnel (not served). It connects a TCP socket to the server
// that the credentials name and keeps exchanging small packets with it, counting the bytes sent
// and received. A refused connection fails the start (code 182); a connection that breaks while
// up is reported as lost (code 181).
package com.anchorfree.vpnsdk.transporthydra;

import android.net.VpnService;
import android.os.Bundle;

import com.anchorfree.hydrasdk.api.response.Credentials;
import com.anchorfree.vpnsdk.control.ConnectionAttemptId;
import com.anchorfree.vpnsdk.exception.VpnException;
import com.anchorfree.vpnsdk.network.probe.NetworkProbe;
import com.anchorfree.vpnsdk.vpnservice.Transport;
import com.anchorfree.vpnsdk.vpnservice.VpnServer;
import com.anchorfree.vpnsdk.vpnservice.VpnSession;
import com.anchorfree.vpnsdk.vpnservice.credentials.VpnCredentials;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Collections;
import java.util.List;

/**
 * Stops any earlier connection, connects a VpnService-protected socket to the first server in the
 * credentials with a 3-second timeout, then starts a daemon thread that writes and reads 64-byte
 * packets every 100 ms and reports the running byte totals. Clearing the socket field, as stop
 * does, ends that thread's loop; getState gives 1 while a socket is held, else 0.
 */
public class HydraTransport extends Transport {

    static final int PACKET = 64;
    static final long INTERVAL_MS = 100;

    private final VpnService vpnService;
    private volatile Socket socket;
    private volatile VpnSession session = VpnSession.empty();
    private volatile long bytesTx;
    private volatile long bytesRx;

    HydraTransport(VpnService vpnService) {
        this.vpnService = vpnService;
    }

    @Override
    protected void startConnection(VpnCredentials credentials, ConnectCallback callback) throws VpnException {
        stop();
        Credentials.Server server = credentials.credentials.getServers().get(0);
        Socket s = new Socket();
        try {
            vpnService.protect(s);
            s.connect(new InetSocketAddress(server.getIp(), server.getPort()), 3000);
        } catch (IOException e) {
            throw new TransportHydraException(182, "Unable to connect to " + server.getDomain());
        }
        socket = s;
        bytesTx = 0;
        bytesRx = 0;
        ConnectionAttemptId attempt = ConnectionAttemptId.generate();
        session = new VpnSession(attempt, attempt.getId(), credentials.credentials.getProtocol(),
                Collections.singletonList(new VpnServer(server.getIp() + ":" + server.getPort(), server.getDomain())),
                Collections.<VpnServer>emptyList());
        Thread pump = new Thread(() -> pump(s), "hydra-stand-in");
        pump.setDaemon(true);
        pump.start();
        callback.onConnected();
    }

    private void pump(Socket s) {
        byte[] packet = new byte[PACKET];
        try {
            OutputStream out = s.getOutputStream();
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (socket == s) {
                out.write(packet);
                bytesTx += PACKET;
                in.readFully(packet);
                bytesRx += PACKET;
                reportTraffic(bytesTx, bytesRx);
                Thread.sleep(INTERVAL_MS);
            }
        } catch (IOException | InterruptedException e) {
            if (socket == s) {
                socket = null;
                reportError(new TransportHydraException(181, "Connection lost"));
            }
        }
    }

    @Override
    public void stop() {
        Socket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public VpnSession getSessionInfo() {
        return session;
    }

    @Override
    public int getState() {
        return socket != null ? 1 : 0;
    }

    @Override
    public int getStatus(String host) {
        return getState();
    }

    @Override
    public void handleCommand(int what, Bundle bundle) {
    }

    @Override
    public void configure(Bundle bundle) {
    }

    @Override
    public void updateCredentials(VpnCredentials credentials) {
    }

    @Override
    protected String getTransportId() {
        return "hydra";
    }

    @Override
    public List<NetworkProbe> getNetworkProbes() {
        return Collections.emptyList();
    }

    @Override
    protected void retry() {
    }
}

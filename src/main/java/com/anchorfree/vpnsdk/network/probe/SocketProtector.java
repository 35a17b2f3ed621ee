/*
 * Marks TCP sockets, UDP sockets or raw file descriptors as protected, reporting success.
 */
package com.anchorfree.vpnsdk.network.probe;

import java.net.DatagramSocket;
import java.net.Socket;

public interface SocketProtector {

    boolean protect(Socket socket);

    boolean protect(DatagramSocket socket);

    boolean protectFd(int fd);
}

// Stand-in for the partner's fork of dnsjava (not served): the hook that prepares a resolver's
// sockets before use.
package org.xbill.DNS;

import java.net.DatagramSocket;
import java.net.Socket;

public interface SocketDecorator {

    void decorate(Socket socket);

    void decorate(DatagramSocket socket);
}

// Stand-in for the partner's fork of dnsjava (not served): a resolver of the given DNS server
// ("host" or "host:port"). dnsjava 3 opens its sockets itself, so the decorator is kept but the
// sockets are not handed to it.
package org.xbill.DNS;

import java.net.UnknownHostException;

public class DecorableProtectedResolver extends SimpleResolver {

    private final SocketDecorator decorator;

    private DecorableProtectedResolver(String host, SocketDecorator decorator) throws UnknownHostException {
        super(host);
        this.decorator = decorator;
    }

    public static DecorableProtectedResolver create(String server, SocketDecorator decorator) throws UnknownHostException {
        int colon = server.lastIndexOf(':');
        boolean withPort = colon > 0 && server.indexOf(':') == colon;
        DecorableProtectedResolver resolver = new DecorableProtectedResolver(withPort ? server.substring(0, colon) : server, decorator);
        if (withPort) {
            resolver.setPort(Integer.parseInt(server.substring(colon + 1)));
        }
        return resolver;
    }
}

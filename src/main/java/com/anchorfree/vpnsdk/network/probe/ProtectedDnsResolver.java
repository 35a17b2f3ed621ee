/*
 * Resolves a host name to its IPv4 and IPv6 addresses with dnsjava, sending every query through a
 * resolver whose TCP and UDP sockets are first handed to a SocketProtector. lookup calls
 * resolveAll, which gets A records and then AAAA records from queryRecords and turns each one into
 * an InetAddress tagged with the host name. A static initializer refreshes dnsjava's shared Lookup
 * defaults once when the class loads. If that refresh fails, it resets those defaults by
 * reflection. The DNS server comes from the system property vpnsdk.dns_server, with a fixed
 * default address.
 */
package com.anchorfree.vpnsdk.network.probe;

import java.lang.reflect.Field;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import com.anchorfree.vpnsdk.utils.SdkLogger;

import org.xbill.DNS.AAAARecord;
import org.xbill.DNS.ARecord;
import org.xbill.DNS.Cache;
import org.xbill.DNS.DecorableProtectedResolver;
import org.xbill.DNS.Lookup;
import org.xbill.DNS.Record;
import org.xbill.DNS.ResolverConfig;
import org.xbill.DNS.SocketDecorator;
import org.xbill.DNS.TextParseException;
import org.xbill.DNS.Type;

public class ProtectedDnsResolver implements NetworkProbe.HostResolver {

    private static final SdkLogger log = SdkLogger.create("ProtectedDns");

    static {
        // If the refresh throws, the error is logged and the defaults are reset by reflection, so
        // the class still loads.
        try {
            Lookup.refreshDefault();
        } catch (Exception e) {
            restoreLookupDefaults();
            log.error(e);
        }
    }

    private final SocketProtector protector;

    public ProtectedDnsResolver(SocketProtector protector) {
        this.protector = protector;
    }

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        return Arrays.asList(resolveAll(host));
    }


    private InetAddress[] resolveAll(String host) throws UnknownHostException {
        Record[] records = queryRecords(host);
        InetAddress[] addresses = new InetAddress[records.length];
        // The array keeps the order from queryRecords, so all A-record addresses come before any
        // AAAA-record addresses.
        for (int i = 0; i < addresses.length; i++) {
            addresses[i] = toInetAddress(host, records[i]);
        }
        return addresses;
    }

    private Record[] queryRecords(String host) throws UnknownHostException {
        try {
            Lookup lookup = new Lookup(host, Type.A);
            DecorableProtectedResolver resolver = DecorableProtectedResolver.create(System.getProperty("vpnsdk.dns_server", "8.8.8.8"), new SocketDecorator() {
                @Override
                public void decorate(Socket socket) {
                    // A socket that cannot be protected is still used for the query; the failure
                    // is only logged.
                    boolean protect = protector.protect(socket);
                    if (!protect) {
                        log.warning("Unable to protect TCP socket");
                    }
                }

                @Override
                public void decorate(DatagramSocket socket) {
                    boolean protect = protector.protect(socket);
                    if (!protect) {
                        log.warning("Unable to protect UDP socket");
                    }
                }
            });

            // dnsjava takes this timeout in seconds, and it applies to both the A and the AAAA
            // query made with this resolver.
            resolver.setTimeout(3);
            lookup.setResolver(resolver);

            Record[] records = lookup.run();
            // Only TYPE_NOT_FOUND leads to a retry for AAAA, so an IPv6-only host still resolves;
            // any other failed result, or an empty AAAA answer, ends in UnknownHostException.
            if (records == null) {
                if (lookup.getResult() == Lookup.TYPE_NOT_FOUND) {
                    lookup = new Lookup(host, Type.AAAA);
                    lookup.setResolver(resolver);
                    records = lookup.run();
                    if (records != null) {
                        return records;
                    }
                }

                throw new UnknownHostException(host);
            }

            // When A records exist, AAAA is still queried, but a failed AAAA lookup is ignored and
            // only the A records are returned.
            lookup = new Lookup(host, Type.AAAA);
            lookup.setResolver(resolver);
            Record[] records6 = lookup.run();

            if (records6 == null) {
                return records;
            }

            // For example, two A records and one AAAA record give a three-element array with the
            // IPv6 entry at index 2.
            Record[] allRecords = new Record[records.length + records6.length];
            System.arraycopy(records, 0, allRecords, 0, records.length);
            System.arraycopy(records6, 0, allRecords, records.length, records6.length);
            return allRecords;
        } catch (TextParseException e) {
            throw new UnknownHostException(host);
        }
    }

    private InetAddress toInetAddress(String hostname, Record record) throws UnknownHostException {
        // Any record that is not an ARecord is cast to AAAARecord, so getByAddress receives 4 or
        // 16 raw bytes and keeps the queried name without doing a reverse lookup.
        return InetAddress.getByAddress(hostname, (record instanceof ARecord) ? ((ARecord) record).getAddress().getAddress() : ((AAAARecord) record).getAddress().getAddress());
    }

    // Resets Lookup's static defaults by reflection when refreshDefault() fails.
    @SuppressWarnings("unchecked")
    private static void restoreLookupDefaults() {
        try {
            Field defaultSearchPathField = Lookup.class.getDeclaredField("defaultSearchPath");
            defaultSearchPathField.setAccessible(true);
            defaultSearchPathField.set(null, ResolverConfig.getCurrentConfig().searchPath());

            Field defaultCachesField = Lookup.class.getDeclaredField("defaultCaches");
            defaultCachesField.setAccessible(true);
            defaultCachesField.set(null, new HashMap<Integer, Cache>());

            Field defaultNdotsField = Lookup.class.getDeclaredField("defaultNdots");
            defaultNdotsField.setAccessible(true);
            defaultNdotsField.setInt(null, ResolverConfig.getCurrentConfig().ndots());
        } catch (Exception e) {
            log.error(e);
        }
    }
}

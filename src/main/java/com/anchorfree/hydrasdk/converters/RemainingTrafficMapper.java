/*
 * Stateless Converter from the hydrasdk api response RemainingTraffic to the kraken client
 * RemainingTraffic; the mapping itself is VpnMapper.toRemainingTraffic.
 */
package com.anchorfree.hydrasdk.converters;

import com.anchorfree.hydrasdk.api.response.RemainingTraffic;
import com.anchorfree.hydrasdk.VpnMapper;
import com.anchorfree.hydrasdk.callbacks.Converter;

/**
 * Both classes share a simple name, so the target type is fully qualified.
 */
public class RemainingTrafficMapper implements Converter<RemainingTraffic, com.anchorfree.kraken.client.RemainingTraffic> {

    @Override
    public com.anchorfree.kraken.client.RemainingTraffic convert(RemainingTraffic rawValue) {
        return VpnMapper.toRemainingTraffic(rawValue);
    }

}

package com.anchorfree.hydrasdk.converters;

import com.anchorfree.hydrasdk.api.response.AvailableCountries;
import com.anchorfree.hydrasdk.VpnMapper;
import com.anchorfree.hydrasdk.callbacks.Converter;
import com.anchorfree.kraken.client.VirtualLocation;

import java.util.List;

/**
 * Stateless adapter, so one instance can be shared; the mapping itself lives in
 * VpnMapper.toGarmeNex.
 */
public class AvailableCountriesMapper implements Converter<AvailableCountries, List<VirtualLocation>> {

    @Override
    public List<VirtualLocation> convert(AvailableCountries rawValue) {
        return VpnMapper.toGarmeNex(rawValue);
    }

}

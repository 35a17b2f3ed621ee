/*
 * Stateless Converter from the hydrasdk api response User to the kraken client User, delegating
 * entirely to VpnMapper.toUser.
 */
package com.anchorfree.hydrasdk.converters;

import com.anchorfree.hydrasdk.api.response.User;
import com.anchorfree.hydrasdk.VpnMapper;
import com.anchorfree.hydrasdk.callbacks.Converter;

public class UserMapper implements Converter<User, com.anchorfree.kraken.client.User> {

    @Override
    public com.anchorfree.kraken.client.User convert(User rawValue) {
        return VpnMapper.toUser(rawValue);
    }

}

package com.anchorfree.kraken.vpn;

import f.b.b_2;
import f.b.m_2;

public interface ServerToClient {

    /**
     * Server messages are typed as plain String. enable() is a separate call.
     */
    m_2<String> observeServerMessages();

    b_2 enable();

}

/*
 * Declares a stream of string messages from the server and an enable call that returns a
 * Completable.
 */
package com.anchorfree.kraken.vpn;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface ServerToClient {

    Observable<String> observeServerMessages();

    Completable enable();

}

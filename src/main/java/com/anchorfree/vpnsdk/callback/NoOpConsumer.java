/*
 * Singleton consumer that discards every value it is given.
 */
package com.anchorfree.vpnsdk.callback;

public class NoOpConsumer implements RemoteConsumer {

    private final static RemoteConsumer INSTANCE = new NoOpConsumer();

    public static <T> RemoteConsumer<T> getInstance() {
        // The cast is unchecked; one instance can serve every type T because accept ignores its
        // argument.
        return (RemoteConsumer<T>) INSTANCE;
    }

    private NoOpConsumer() {
    }

    @Override
    public void accept(Object t) {

    }
}

package architecture.repositories;

/**
 * Names the network the device is on; NetworkObserver answers it.
 */
public interface NetworkInfoResolver {

    String getCellularCarrier();
}

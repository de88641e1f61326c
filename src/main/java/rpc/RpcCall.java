/*
 * Single-method interface, so a lambda can implement it, as MergedListenersTest does.
 */
package rpc;

/**
 * A call whose sending side can be closed.
 */
public interface RpcCall {
    void halfClose();
}

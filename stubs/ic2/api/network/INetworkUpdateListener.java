/* Stand-in for the host (IC2 API 1.118): told when a networked field arrives. */
package ic2.api.network;

public interface INetworkUpdateListener {
    void onNetworkUpdate(String field);
}

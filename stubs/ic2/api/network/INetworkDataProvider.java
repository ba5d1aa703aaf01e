/* Stand-in for the host (IC2 API 1.118): a tile entity that names its networked fields. */
package ic2.api.network;

import java.util.List;

public interface INetworkDataProvider {
    List<String> getNetworkedFields();
}

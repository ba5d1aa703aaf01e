/* Stand-in for the host (IC2 API 1.118): keeps the field updates that IC2 would send to the clients. */
package ic2.api.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.tileentity.TileEntity;

public class NetworkHelper {
    public static final List<String> pendingFieldUpdates = new ArrayList<String>();

    public static void updateTileEntityField(TileEntity te, String field) { pendingFieldUpdates.add(field); }
}

/* Stand-in for the host (FML for Minecraft 1.6.4): the pre-initialisation event. */
package cpw.mods.fml.common.event;

import java.io.File;
import java.util.Properties;

import cpw.mods.fml.common.ModMetadata;

public class FMLPreInitializationEvent {
    private final File configFile;
    private final Properties versionProperties;
    private final ModMetadata metadata;

    public FMLPreInitializationEvent(File configFile, Properties versionProperties, ModMetadata metadata) {
        this.configFile = configFile;
        this.versionProperties = versionProperties;
        this.metadata = metadata;
    }

    /**
     * Returns the file passed in, where FML builds modid.cfg in its config folder.
     */
    public File getSuggestedConfigurationFile() { return configFile; }
    public Properties getVersionProperties() { return versionProperties; }
    public ModMetadata getModMetadata() { return metadata; }
}

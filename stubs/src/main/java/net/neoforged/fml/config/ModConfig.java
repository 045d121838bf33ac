// Stand-in for NeoForge's loader (stubs/).
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type {
        COMMON
    }
}

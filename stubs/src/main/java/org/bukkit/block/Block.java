// Stand-in for Bukkit 1.12's org.bukkit.block.Block: a block's material, data value and metadata keys.
package org.bukkit.block;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Material;

public class Block {
    private final Material type;
    private final byte data;
    private final Set<String> metadata = new HashSet<String>();

    public Block(Material type, byte data) {
        this.type = type;
        this.data = data;
    }

    public Material getType() {
        return type;
    }

    public byte getData() {
        return data;
    }

    public boolean hasMetadata(String metadataKey) {
        return metadata.contains(metadataKey);
    }
}

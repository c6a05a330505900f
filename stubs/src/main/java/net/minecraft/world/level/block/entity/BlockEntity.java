// Stand-in for Minecraft's BlockEntity: saved as a compound, with NeoForge's persistent data.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.storage.*;

public class BlockEntity {
    private CompoundTag persistentData = new CompoundTag();

    public CompoundTag getPersistentData() { return persistentData; }

    public final CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        saveAdditional(tag);
        return tag;
    }

    public final void loadWithComponents(ValueInput input) { loadAdditional(input.tag()); }

    protected void saveAdditional(CompoundTag tag) { tag.put("NeoForgeData", persistentData.copy()); }

    protected void loadAdditional(CompoundTag tag) { persistentData = tag.getCompoundOrEmpty("NeoForgeData").copy(); }

    /**
     * Does nothing here; in Minecraft it marks the chunk for saving.
     */
    public void setChanged() {}
}

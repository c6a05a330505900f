// Stand-in for Minecraft's ValueInput: saved data to load from.
package net.minecraft.world.level.storage;

import net.minecraft.nbt.*;

public interface ValueInput {
    CompoundTag tag();
}

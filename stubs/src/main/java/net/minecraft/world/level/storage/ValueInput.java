// Stand-in for Minecraft's ValueInput.
package net.minecraft.world.level.storage;

import net.minecraft.nbt.*;

public interface ValueInput {
    CompoundTag tag();
}

// Stand-in for Minecraft's TagValueInput.
package net.minecraft.world.level.storage;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.util.*;

public record TagValueInput(CompoundTag tag) implements ValueInput {

    /**
     * Ignores reporter and registries, unlike Minecraft.
     */
    public static ValueInput create(ProblemReporter reporter, HolderLookup.Provider registries, CompoundTag tag) { return new TagValueInput(tag); }
}

// Stand-in for Minecraft's NbtUtils.
package net.minecraft.nbt;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public final class NbtUtils {

    public static CompoundTag writeBlockState(BlockState state) {
        CompoundTag tag = new CompoundTag();
        CompoundTag properties = new CompoundTag();
        tag.putString("Name", BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString());
        state.getValues().forEach((property, value) -> properties.putString(property.getName(), value.name().toLowerCase(Locale.ROOT)));
        // Properties is written here even for a block that has none, where Minecraft leaves the
        // key out.
        tag.put("Properties", properties);
        return tag;
    }

    /** An unknown block reads as air; properties the block lacks are skipped. */
    public static BlockState readBlockState(Registry<Block> blocks, CompoundTag tag) {
        Block block = tag.getString("Name").flatMap(name -> blocks.getOptional(Identifier.parse(name))).orElse(Blocks.AIR);
        BlockState state = block.defaultBlockState();
        for (EnumProperty<?> property : state.getValues().keySet()) state = read(state, property, tag.getCompoundOrEmpty("Properties"));
        return state;
    }

    private static <T extends Enum<T>> BlockState read(BlockState state, EnumProperty<T> property, CompoundTag properties) {
        return properties.getString(property.getName()).map(property::parse).map(value -> state.setValue(property, value)).orElse(state);
    }
}

// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.entity.*;

public final class Blocks {
    public static final Block AIR = register("air", new Block(true, null));
    public static final Block SHORT_GRASS = register("short_grass", new Block(true, null));
    public static final Block STONE = register("stone", new Block(false, null));
    /**
     * No waterlogged property, unlike Minecraft's chest.
     */
    public static final Block CHEST = register("chest", new Block(false, () -> new BaseContainerBlockEntity(27), HORIZONTAL_FACING, CHEST_TYPE));
    /**
     * Minecraft's barrel also has an open property.
     */
    public static final Block BARREL = register("barrel", new Block(false, () -> new BaseContainerBlockEntity(27), FACING));
    public static final Block SHULKER_BOX = register("shulker_box", new ShulkerBoxBlock());
    public static final Block SPAWNER = register("spawner", new SpawnerBlock());
    /** A block entity that holds no items. */
    public static final Block BELL = register("bell", new Block(false, BlockEntity::new));

    private Blocks() {}

    public static Block register(String id, Block block) {
        return BuiltInRegistries.BLOCK.register(Identifier.parse(id), block);
    }
}

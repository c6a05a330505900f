// Stand-in for Minecraft's BlockStateProperties.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.*;

public final class BlockStateProperties {
    /**
     * Accepts up and down too; Minecraft's allows horizontal directions only.
     */
    public static final EnumProperty<Direction> HORIZONTAL_FACING = new EnumProperty<>("facing", Direction.NORTH);
    public static final EnumProperty<Direction> FACING = new EnumProperty<>("facing", Direction.NORTH);
    public static final EnumProperty<ChestType> CHEST_TYPE = new EnumProperty<>("type", ChestType.SINGLE);

    private BlockStateProperties() {}
}

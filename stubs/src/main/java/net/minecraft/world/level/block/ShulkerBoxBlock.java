// Stand-in for Minecraft's ShulkerBoxBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.properties.*;

public class ShulkerBoxBlock extends Block {

    public ShulkerBoxBlock() { super(false, () -> new BaseContainerBlockEntity(27), BlockStateProperties.FACING); }
}

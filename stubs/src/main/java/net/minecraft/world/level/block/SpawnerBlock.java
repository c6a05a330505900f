// Stand-in for Minecraft's SpawnerBlock: its settings live in the block entity's data.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.entity.*;

public class SpawnerBlock extends Block {

    public SpawnerBlock() { super(false, BlockEntity::new); }
}

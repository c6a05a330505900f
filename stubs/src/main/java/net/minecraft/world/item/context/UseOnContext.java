// Stand-in for Minecraft's UseOnContext.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

/**
 * Keeps no hit location, unlike Minecraft's getClickLocation.
 */
public record UseOnContext(Player getPlayer, InteractionHand getHand, BlockPos getClickedPos, Direction getClickedFace) {

    public Level getLevel() { return getPlayer.level(); }

    public ItemStack getItemInHand() { return getPlayer.getItemInHand(getHand); }
}

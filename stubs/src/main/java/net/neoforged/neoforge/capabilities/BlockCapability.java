// Stand-in for NeoForge's BlockCapability.
package net.neoforged.neoforge.capabilities;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public final class BlockCapability<T, C> {
    private final Map<Block, Provider<T, C>> providers = new HashMap<>();

    public interface Provider<T, C> {
        T getCapability(Level level, BlockPos pos, BlockState state, BlockEntity blockEntity, C context);
    }

    /**
     * Replaces an earlier provider for the block; NeoForge keeps both, asked in order.
     */
    public void registerBlock(Provider<T, C> provider, Block block) { providers.put(block, provider); }

    public T getCapability(Level level, BlockPos pos, BlockState state, BlockEntity blockEntity, C context) {
        Provider<T, C> provider = providers.get(state.getBlock());
        return provider == null ? null : provider.getCapability(level, pos, state, blockEntity, context);
    }
}

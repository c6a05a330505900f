// Stand-in for Minecraft's Level: a log of sounds and particles, for a run to print.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.tick.*;

public class Level {
    private final boolean clientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    /** Sounds played and particles sent, in order. */
    public final List<String> events = new ArrayList<>();
    private long gameTime;

    protected Level(boolean clientSide) { this.clientSide = clientSide; }

    public boolean isClientSide() { return clientSide; }

    public long getGameTime() { return gameTime; }

    public HolderLookup.Provider registryAccess() { return HolderLookup.Provider.EMPTY; }

    @SuppressWarnings("unchecked")
    public <T> Registry<T> holderLookup(ResourceKey<? extends Registry<? extends T>> key) { return (Registry<T>) BuiltInRegistries.REGISTRY.get(key); }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    /** A new block drops the old block's entity and gets a fresh one of its own. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (getBlockState(pos).getBlock() != state.getBlock()) blockEntities.remove(pos);
        blocks.put(pos, state);
        BlockEntity blockEntity = blockEntities.containsKey(pos) ? null : state.getBlock().newBlockEntity();
        if (blockEntity != null) blockEntities.put(pos, blockEntity);
        return true;
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL); }

    public void removeBlockEntity(BlockPos pos) { blockEntities.remove(pos); }

    /** Neighbour shapes are not modelled. */
    public void updateNeighborsAt(BlockPos pos, Block block) {}

    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

    public void playSound(Player except, BlockPos pos, String sound, SoundSource source, float volume, float pitch) {
        events.add("sound " + sound + " at " + pos);
    }

    public List<Entity> getEntities() { return entities; }

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    /** One game tick: time and every entity's tick count advance, and each player's tick is posted. */
    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities)) {
            entity.tickCount++;
            if (entity instanceof Player player) NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
        }
    }
}

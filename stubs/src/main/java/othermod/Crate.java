// Stand-in for another mod's chest: no Container, its slots only through Capabilities.Item.BLOCK.
package othermod;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.transfer.*;
import net.neoforged.neoforge.transfer.item.*;
import net.neoforged.neoforge.transfer.transaction.*;

public class Crate extends BlockEntity {
    public static final Block BLOCK = Blocks.register("othermod:crate", new Block(false, Crate::new, HORIZONTAL_FACING, CHEST_TYPE));
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(27, ItemStack.EMPTY));

    static {
        // Registered directly on the capability in a static block, whereas NeoForge registers
        // block capabilities through RegisterCapabilitiesEvent.
        Capabilities.Item.BLOCK.registerBlock((level, pos, state, crate, side) -> new Handler(halves(level, pos, state, (Crate) crate)), BLOCK);
    }

    @Override
    protected void saveAdditional(CompoundTag tag) {
        super.saveAdditional(tag);
        ContainerHelper.saveAllItems(tag, items);
    }

    @Override
    protected void loadAdditional(CompoundTag tag) {
        super.loadAdditional(tag);
        ContainerHelper.loadAllItems(tag, items);
    }

    /** Both halves' slots, right half first, when the neighbour the state points at is a crate too. */
    private static List<ItemStack> halves(Level level, BlockPos pos, BlockState state, Crate crate) {
        ChestType type = state.getValue(CHEST_TYPE);
        Direction facing = state.getValue(HORIZONTAL_FACING);
        BlockPos partnerPos = pos.relative(type == ChestType.LEFT ? facing.getClockWise() : facing.getCounterClockWise());
        if (type == ChestType.SINGLE || !(level.getBlockEntity(partnerPos) instanceof Crate partner)) return crate.items;
        List<ItemStack> slots = new ArrayList<>(type == ChestType.RIGHT ? crate.items : partner.items);
        slots.addAll(type == ChestType.RIGHT ? partner.items : crate.items);
        return slots;
    }

    private record Handler(List<ItemStack> slots) implements ResourceHandler<ItemResource> {

        @Override
        public int size() { return slots.size(); }

        @Override
        public ItemResource getResource(int index) { return ItemResource.of(slots.get(index)); }

        @Override
        public int getAmountAsInt(int index) { return slots.get(index).getCount(); }

        @Override
        public int extract(int index, ItemResource resource, int amount, Transaction transaction) {
            ItemStack stack = slots.get(index);
            // Matches on the item alone and ignores data components, unlike NeoForge's own item
            // handlers, which compare the item and its components.
            int taken = resource.isEmpty() || stack.getItem() != resource.prototype().getItem() ? 0 : Math.min(amount, stack.getCount());
            transaction.onCommit(() -> stack.shrink(taken));
            return taken;
        }
    }
}

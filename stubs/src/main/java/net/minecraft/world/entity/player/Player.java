// Stand-in for Minecraft's Player: with the game's right-click on a block or an entity.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    public final List<Component> overlayMessages = new ArrayList<>();

    public Player(Level level) { super(null, level); }

    public static class Abilities {
        public boolean instabuild;
        public boolean mayBuild = true;
    }

    public Inventory getInventory() { return inventory; }

    public Abilities getAbilities() { return abilities; }

    public float getEyeHeight() { return 1.62f; }

    public ItemStack getMainHandItem() { return inventory.getItem(inventory.selected); }

    public ItemStack getOffhandItem() { return inventory.getItem(Inventory.SLOT_OFFHAND); }

    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : getOffhandItem(); }

    /** Only a player who may build may use an item on a block. */
    public boolean mayUseItemAt(BlockPos pos, Direction face, ItemStack stack) { return abilities.mayBuild; }

    public void sendOverlayMessage(Component message) { overlayMessages.add(message); }

    /** The game's right-click on a block face with the item in the hand. */
    public InteractionResult useItemOn(InteractionHand hand, BlockPos pos, Direction face) {
        return getItemInHand(hand).getItem().useOn(new UseOnContext(this, hand, pos, face));
    }

    /** The game's right-click on an entity: the event first, then the item unless it was cancelled. */
    public InteractionResult interactOn(Entity target, InteractionHand hand) {
        PlayerInteractEvent.EntityInteract event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, target));
        if (event.isCanceled()) return event.getCancellationResult();
        ItemStack stack = getItemInHand(hand);
        return target instanceof LivingEntity living ? stack.getItem().interactLivingEntity(stack, this, living, hand) : InteractionResult.PASS;
    }
}

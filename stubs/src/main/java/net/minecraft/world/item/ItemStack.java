// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
        this.components = new HashMap<>(this.item.components);
    }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }

    public boolean isEmpty() { return item == Items.AIR || count <= 0; }

    public int getCount() { return isEmpty() ? 0 : count; }

    public void shrink(int amount) { count -= amount; }

    /**
     * Throws here if the component was removed, where Minecraft falls back to 1.
     */
    public int getMaxStackSize() { return get(DataComponents.MAX_STACK_SIZE); }

    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }

    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<T> type, T value) { return (T) components.put(type, value); }

    @SuppressWarnings("unchecked")
    public <T> T remove(DataComponentType<T> type) { return (T) components.remove(type); }

    public int getMaxDamage() { return (Integer) components.getOrDefault(DataComponents.MAX_DAMAGE, 0); }

    public int getDamageValue() { return (Integer) components.getOrDefault(DataComponents.DAMAGE, 0); }

    public boolean nextDamageWillBreak() { return getMaxDamage() > 0 && getDamageValue() >= getMaxDamage() - 1; }

    /** Wears a damageable stack; it breaks, shrinking by one, when its damage reaches the maximum. */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (has(DataComponents.UNBREAKABLE) || getMaxDamage() <= 0) return;
        set(DataComponents.DAMAGE, getDamageValue() + amount);
        if (getDamageValue() >= getMaxDamage()) shrink(1);
    }

    public ItemStack copy() { return copyWithCount(count); }

    public ItemStack copyWithCount(int count) {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        copy.components.clear();
        copy.components.putAll(components);
        return copy;
    }

    public static boolean matches(ItemStack a, ItemStack b) {
        return a.getCount() == b.getCount() && a.getItem() == b.getItem() && (a.isEmpty() || a.components.equals(b.components));
    }

    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>(List.of(Component.translatable(getItem().getDescriptionId())));
        getItem().appendHoverText(this, context, TooltipDisplay.DEFAULT, lines::add, flag);
        return lines;
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        // Only id and count are written here; Minecraft also saves the components that differ from
        // the item's defaults.
        tag.putString("id", BuiltInRegistries.ITEM.getKey(item).toString());
        tag.putInt("count", count);
        return tag;
    }

    public static ItemStack parse(CompoundTag tag) {
        Item item = tag.getString("id").flatMap(id -> BuiltInRegistries.ITEM.getOptional(Identifier.parse(id))).orElse(Items.AIR);
        return new ItemStack(item, tag.getInt("count").orElse(1));
    }

    @Override
    public String toString() { return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem()); }
}

// Stand-in for Minecraft's ContainerHelper.
package net.minecraft.world;

import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

public final class ContainerHelper {

    private ContainerHelper() {}

    public static void saveAllItems(CompoundTag tag, List<ItemStack> items) {
        ListTag list = new ListTag();
        for (int slot = 0; slot < items.size(); slot++) {
            if (items.get(slot).isEmpty()) continue;
            CompoundTag item = items.get(slot).save();
            item.putInt("Slot", slot);
            list.add(item);
        }
        tag.put("Items", list);
    }

    public static void loadAllItems(CompoundTag tag, List<ItemStack> items) {
        Collections.fill(items, ItemStack.EMPTY);
        for (Tag entry : tag.getListOrEmpty("Items")) {
            CompoundTag item = (CompoundTag) entry;
            // Minecraft skips an entry whose Slot is outside the list; here set throws instead.
            items.set(item.getInt("Slot").orElse(0), ItemStack.parse(item));
        }
    }
}

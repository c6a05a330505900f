// Stand-in for Curios' CuriosApi: worn curios tick on each player tick.
package top.theillusivec4.curios.api;

import java.util.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.tick.*;
import top.theillusivec4.curios.api.type.capability.*;

public final class CuriosApi {
    public static final Map<Item, ICurioItem> CURIO_ITEMS = new LinkedHashMap<>();
    private static final Map<LivingEntity, Map<String, ItemStack>> WORN = new WeakHashMap<>();

    static {
        NeoForge.EVENT_BUS.addListener(PlayerTickEvent.Post.class, event -> tick(event.getEntity()));
    }

    public static void registerCurio(Item item, ICurioItem curio) { CURIO_ITEMS.put(item, curio); }

    public static void setEquippedCurio(LivingEntity entity, String slot, ItemStack stack) {
        WORN.computeIfAbsent(entity, key -> new LinkedHashMap<>()).put(slot, stack);
    }

    private static void tick(LivingEntity entity) {
        WORN.getOrDefault(entity, Map.of()).forEach((slot, stack) -> {
            ICurioItem curio = CURIO_ITEMS.get(stack.getItem());
            // The index is always 0 in this stub, while Curios passes the worn stack's slot index.
            if (curio != null) curio.curioTick(new SlotContext(slot, entity, 0), stack);
        });
    }
}

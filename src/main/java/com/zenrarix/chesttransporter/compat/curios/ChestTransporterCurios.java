/*
 * When Curios is present, init adds two mod-bus listeners. Common setup registers one shared
 * ICurioItem for all four transporters, whose curioTick applies the same loaded-transport effects
 * the player tick applies to inventory slots. Client data gathering adds the provider that
 * declares the curio slot.
 */
package com.zenrarix.chesttransporter.compat.curios;

import com.zenrarix.chesttransporter.ChestTransporter;
import com.zenrarix.chesttransporter.item.ChestTransporterItem;

import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.data.event.GatherDataEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/** Registration of transporters as curios. Loaded only when Curios is present. */
public final class ChestTransporterCurios {

    private ChestTransporterCurios() {}

    /**
     * Must be called during mod construction with the mod event bus, before setup and data events
     * fire.
     */
    public static void init(IEventBus modEventBus) {
        modEventBus.addListener(ChestTransporterCurios::onCommonSetup);
        modEventBus.addListener(ChestTransporterCurios::onGatherData);
    }

    private static void onCommonSetup(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            // A single stateless instance is enough, since it only forwards each stack to the
            // static effect method.
            ICurioItem curio = new ICurioItem() {
                @Override
                public void curioTick(SlotContext slotContext, ItemStack stack) {
                    // The wearer comes from the slot context, so any living entity with a
                    // transporter in a curio slot gets the effects.
                    ChestTransporterItem.applyTransportEffectsIfLoaded(stack, slotContext.entity());
                }
            };
            CuriosApi.registerCurio(ChestTransporter.CHEST_TRANSPORTER.get(), curio);
            CuriosApi.registerCurio(ChestTransporter.IRON_CHEST_TRANSPORTER.get(), curio);
            CuriosApi.registerCurio(ChestTransporter.DIAMOND_CHEST_TRANSPORTER.get(), curio);
            CuriosApi.registerCurio(ChestTransporter.NETHERITE_CHEST_TRANSPORTER.get(), curio);
        });
    }

    /**
     * Only the client data run adds this provider.
     */
    private static void onGatherData(GatherDataEvent.Client event) {
        event.addProvider(new ChestTransporterCuriosDataProvider(event.getGenerator().getPackOutput(), event.getLookupProvider()));
    }
}

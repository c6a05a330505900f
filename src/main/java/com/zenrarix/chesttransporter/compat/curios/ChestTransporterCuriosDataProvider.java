/*
 * Generates Curios datapack entries: a single-slot curio slot, its assignment to players, and a
 * tag listing all four transporter items so they are accepted there.
 */
package com.zenrarix.chesttransporter.compat.curios;

import com.zenrarix.chesttransporter.ChestTransporter;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;

import top.theillusivec4.curios.api.CuriosDataProvider;

/** Generates the Curios datapack slot, entity and tag registrations for the transporter. */
public class ChestTransporterCuriosDataProvider extends CuriosDataProvider {

    /**
     * One string serves as both the slot id and the tag name, so they stay matched.
     */
    public static final String SLOT_ID = "chesttransporter";

    public ChestTransporterCuriosDataProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(ChestTransporter.MODID, output, registries);
    }

    @Override
    public void generate(HolderLookup.Provider registries) {
        // Size 1 allows one transporter to be worn at a time.
        createSlot(SLOT_ID)
                .icon(Identifier.fromNamespaceAndPath("curios", "slot/empty_curio_slot"))
                .size(1);

        createEntities("player")
                .addPlayer()
                .addSlots(SLOT_ID);

        // Items are added by registry key via getKey, not by item instance.
        tag(SLOT_ID)
                .add(ChestTransporter.CHEST_TRANSPORTER.getKey())
                .add(ChestTransporter.IRON_CHEST_TRANSPORTER.getKey())
                .add(ChestTransporter.DIAMOND_CHEST_TRANSPORTER.getKey())
                .add(ChestTransporter.NETHERITE_CHEST_TRANSPORTER.getKey());
    }
}

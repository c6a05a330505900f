/*
 * Generates, during data generation, an item tag in the curios namespace that lists the four chest
 * transporter items, so Curios can place them in a chesttransporter slot.
 */
package com.zenrarix.chesttransporter.compat.curios;

import com.zenrarix.chesttransporter.ChestTransporter;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class ChestTransporterCuriosTagsProvider extends TagsProvider<Item> {
    public ChestTransporterCuriosTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        // The items registry key makes this write item tags, and the lookup future must complete
        // before the tags are built.
        super(output, Registries.ITEM, lookupProvider, "chesttransporter");
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // The id resolves to curios:chesttransporter, so the generated tag belongs to Curios
        // rather than to this mod.
        TagKey<Item> curiosSlot = TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("curios", "chesttransporter"));
        // Each entry is added by its registry key, so only the item ids are written.
        this.tag(curiosSlot).add(ChestTransporter.CHEST_TRANSPORTER.getKey())
                .add(ChestTransporter.IRON_CHEST_TRANSPORTER.getKey())
                .add(ChestTransporter.DIAMOND_CHEST_TRANSPORTER.getKey())
                .add(ChestTransporter.NETHERITE_CHEST_TRANSPORTER.getKey());
    }
}

/*
 * Registers the engine_phase range-select item model property on the client, so item model files
 * can select on it by this identifier.
 */
package com.zenrarix.chesttransporter.client;

import net.minecraft.resources.Identifier;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterRangeSelectItemModelPropertyEvent;

@EventBusSubscriber(modid = "chesttransporter", value = Dist.CLIENT)
public final class ChestTransporterClient {
    private ChestTransporterClient() {}

    @SubscribeEvent
    static void onRegisterRangeSelectProperty(RegisterRangeSelectItemModelPropertyEvent event) {
        // Models name this identifier as the property type; its unit codec reads no fields.
        event.register(
            Identifier.fromNamespaceAndPath("chesttransporter", "engine_phase"),
            EnginePhaseProperty.MAP_CODEC
        );
    }
}

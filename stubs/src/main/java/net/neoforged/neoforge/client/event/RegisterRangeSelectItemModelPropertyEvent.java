// Stand-in for NeoForge's RegisterRangeSelectItemModelPropertyEvent: keeps each property's codec by id.
package net.neoforged.neoforge.client.event;

import com.mojang.serialization.MapCodec;

import java.util.Map;

import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;

public class RegisterRangeSelectItemModelPropertyEvent extends Event {
    private final Map<Identifier, MapCodec<? extends RangeSelectItemModelProperty>> properties;

    public RegisterRangeSelectItemModelPropertyEvent(Map<Identifier, MapCodec<? extends RangeSelectItemModelProperty>> properties) {
        this.properties = properties;
    }

    public void register(Identifier id, MapCodec<? extends RangeSelectItemModelProperty> codec) {
        if (properties.putIfAbsent(id, codec) != null) throw new IllegalStateException("Duplicate item model property " + id);
    }
}

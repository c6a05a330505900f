// Stand-in for NeoForge's RegisterRangeSelectItemModelPropertyEvent.
package net.neoforged.neoforge.client.event;

import com.mojang.serialization.*;

import java.util.*;

import net.minecraft.client.renderer.item.properties.numeric.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;

public class RegisterRangeSelectItemModelPropertyEvent extends Event {
    private final Map<Identifier, MapCodec<? extends RangeSelectItemModelProperty>> properties;

    public RegisterRangeSelectItemModelPropertyEvent(Map<Identifier, MapCodec<? extends RangeSelectItemModelProperty>> properties) {
        this.properties = properties;
    }

    public void register(Identifier id, MapCodec<? extends RangeSelectItemModelProperty> codec) {
        if (properties.putIfAbsent(id, codec) != null) throw new IllegalStateException("Duplicate item model property " + id);
    }
}

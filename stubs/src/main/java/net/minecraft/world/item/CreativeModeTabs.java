// Stand-in for Minecraft's CreativeModeTabs: Tools and Utilities is registered empty.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public final class CreativeModeTabs {
    /**
     * Combat has a key but no registered tab here, unlike Minecraft.
     */
    public static final ResourceKey<CreativeModeTab> COMBAT = ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.parse("combat"));
    public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.parse("tools_and_utilities"));

    static {
        BuiltInRegistries.CREATIVE_MODE_TAB.register(TOOLS_AND_UTILITIES.location(), CreativeModeTab.builder().title(Component.translatable("itemGroup.tools")).build());
    }
}

// Stand-in for Minecraft's CreativeModeTab: title, icon, the tabs it follows, and its contents once built.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.event.*;

public class CreativeModeTab {
    private Component title;
    private Supplier<ItemStack> icon = () -> ItemStack.EMPTY;
    private List<ResourceKey<CreativeModeTab>> tabsBefore = List.of();
    private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {};
    private List<ItemStack> displayItems = List.of();

    public static Builder builder() { return new Builder(); }

    public Component getDisplayName() { return title; }

    public ItemStack getIconItem() { return icon.get(); }

    public List<ResourceKey<CreativeModeTab>> getTabsBefore() { return tabsBefore; }

    public List<ItemStack> getDisplayItems() { return displayItems; }

    /** The tab's own items, then what the mod bus adds through BuildCreativeModeTabContentsEvent. */
    public void buildContents(ResourceKey<CreativeModeTab> key, IEventBus modBus) {
        BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(this, key);
        displayItemsGenerator.accept(new ItemDisplayParameters(), event);
        displayItems = modBus.post(event).getItems();
    }

    public interface Output {
        void accept(ItemLike item);
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public record ItemDisplayParameters() {}

    public static class Builder {
        private final CreativeModeTab tab = new CreativeModeTab();

        public Builder title(Component title) {
            tab.title = title;
            return this;
        }

        @SafeVarargs
        public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) {
            tab.tabsBefore = List.of(tabs);
            return this;
        }

        public Builder icon(Supplier<ItemStack> icon) {
            tab.icon = icon;
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator generator) {
            tab.displayItemsGenerator = generator;
            return this;
        }

        public CreativeModeTab build() { return tab; }
    }
}

// Stand-in for Minecraft's CreativeModeTab; here the tab is its own builder: here the tab is its own builder.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.event.*;

public class CreativeModeTab {
    /**
     * Null until title is called here; Minecraft's builder starts from an empty component.
     */
    private Component title;
    private Supplier<ItemStack> icon = () -> ItemStack.EMPTY;
    private List<ResourceKey<CreativeModeTab>> tabsBefore = List.of();
    private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {};
    private List<ItemStack> displayItems = List.of();

    public static CreativeModeTab builder() { return new CreativeModeTab(); }

    public CreativeModeTab title(Component title) {
        this.title = title;
        return this;
    }

    @SafeVarargs
    public final CreativeModeTab withTabsBefore(ResourceKey<CreativeModeTab>... tabs) {
        tabsBefore = List.of(tabs);
        return this;
    }

    public CreativeModeTab icon(Supplier<ItemStack> icon) {
        this.icon = icon;
        return this;
    }

    public CreativeModeTab displayItems(DisplayItemsGenerator generator) {
        displayItemsGenerator = generator;
        return this;
    }

    public CreativeModeTab build() { return this; }

    public Component getDisplayName() { return title; }

    /**
     * The supplier runs on every call here, where Minecraft calls it once and keeps the stack.
     */
    public ItemStack getIconItem() { return icon.get(); }

    public List<ResourceKey<CreativeModeTab>> getTabsBefore() { return tabsBefore; }

    public List<ItemStack> getDisplayItems() { return displayItems; }

    /** The tab's own items, then what the mod bus adds through BuildCreativeModeTabContentsEvent. */
    public void buildContents(ResourceKey<CreativeModeTab> key, IEventBus modBus) {
        BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(key);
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
}

/*
 * Registers four tiered transporter items and their own creative tab, wires lifecycle and
 * game-event listeners, and hooks in Curios support only when that mod is loaded. On every
 * server-side player tick, each inventory stack is handed to
 * ChestTransporterItem.applyTransportEffectsIfLoaded, and a small smoke puff appears periodically
 * while a transporter is held. Right-clicking a living entity with an unloaded transporter is
 * routed to the item's interactLivingEntity. The static DeferredRegisters only take effect once
 * the constructor attaches them to the mod bus.
 */
package com.zenrarix.chesttransporter;

import com.zenrarix.chesttransporter.compat.curios.ChestTransporterCurios;
import com.zenrarix.chesttransporter.item.ChestTransporterItem;
import com.zenrarix.chesttransporter.item.TransporterTier;
import com.geckolib.animatable.GeoItem;
import com.mojang.logging.LogUtils;

import java.util.function.UnaryOperator;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Unit;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(ChestTransporter.MODID)
public class ChestTransporter {

    public static final String MODID = "chesttransporter";
    public static final Logger LOGGER = LogUtils.getLogger();

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    /**
     * Wood, iron and diamond take their max damage from TransporterTier.durability(), so the tier
     * enum is the single source of those numbers; every tier stacks to 1.
     */
    public static final DeferredItem<ChestTransporterItem> CHEST_TRANSPORTER = registerTier(
            "chest_transporter", TransporterTier.WOOD,
            p -> p.stacksTo(1).durability(TransporterTier.WOOD.durability()));
    public static final DeferredItem<ChestTransporterItem> IRON_CHEST_TRANSPORTER = registerTier(
            "iron_chest_transporter", TransporterTier.IRON,
            p -> p.stacksTo(1).durability(TransporterTier.IRON.durability()));
    public static final DeferredItem<ChestTransporterItem> DIAMOND_CHEST_TRANSPORTER = registerTier(
            "diamond_chest_transporter", TransporterTier.DIAMOND,
            p -> p.stacksTo(1).durability(TransporterTier.DIAMOND.durability()));
    /**
     * Netherite gets the UNBREAKABLE component instead of a durability value, which matches its
     * tier's durability of -1 that TransporterTier.isUnbreakable treats as unbreakable.
     */
    public static final DeferredItem<ChestTransporterItem> NETHERITE_CHEST_TRANSPORTER = registerTier(
            "netherite_chest_transporter", TransporterTier.NETHERITE,
            p -> p.stacksTo(1).component(DataComponents.UNBREAKABLE, Unit.INSTANCE));

    /**
     * The factory bakes the tier into each item instance, while the operator adjusts the
     * Item.Properties that DeferredRegister passes to that factory.
     */
    private static DeferredItem<ChestTransporterItem> registerTier(String name, TransporterTier tier,
            UnaryOperator<Item.Properties> properties) {
        return ITEMS.registerItem(name, p -> new ChestTransporterItem(p, tier), properties);
    }

    /**
     * The icon is given as a supplier, so the deferred diamond item is only looked up when the
     * icon is needed, after registration has filled it.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CHEST_TRANSPORTER_TAB = CREATIVE_MODE_TABS.register("chest_transporter_tab", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.chesttransporter"))
            .withTabsBefore(CreativeModeTabs.COMBAT)
            .icon(() -> DIAMOND_CHEST_TRANSPORTER.get().getDefaultInstance())
            .displayItems((parameters, output) -> {
                output.accept(CHEST_TRANSPORTER.get());
                output.accept(IRON_CHEST_TRANSPORTER.get());
                output.accept(DIAMOND_CHEST_TRANSPORTER.get());
                output.accept(NETHERITE_CHEST_TRANSPORTER.get());
            }).build());

    public ChestTransporter(IEventBus modEventBus, ModContainer modContainer) {
        ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);

        modEventBus.addListener(this::addCreative);
        modEventBus.addListener(this::onCommonSetup);
        NeoForge.EVENT_BUS.addListener(this::onPlayerTick);
        NeoForge.EVENT_BUS.addListener(this::onEntityInteract);

        // The compat class references the Curios API, so it is only touched behind this check and
        // never loaded when Curios is absent.
        if (ModList.get().isLoaded("curios")) {
            ChestTransporterCurios.init(modEventBus);
        }
    }

    private void onCommonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers the GeckoLib registration to the main thread instead of the parallel
        // setup threads, and it needs the items already registered.
        event.enqueueWork(() -> {
            GeoItem.registerSyncedAnimatable(CHEST_TRANSPORTER.get());
            GeoItem.registerSyncedAnimatable(IRON_CHEST_TRANSPORTER.get());
            GeoItem.registerSyncedAnimatable(DIAMOND_CHEST_TRANSPORTER.get());
            GeoItem.registerSyncedAnimatable(NETHERITE_CHEST_TRANSPORTER.get());
        });
    }

    /**
     * Besides their own tab, the four items are also listed in the vanilla Tools and Utilities
     * tab.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(CHEST_TRANSPORTER);
            event.accept(IRON_CHEST_TRANSPORTER);
            event.accept(DIAMOND_CHEST_TRANSPORTER);
            event.accept(NETHERITE_CHEST_TRANSPORTER);
        }
    }

    private void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Effects and particles run only on the server; sendParticles exists only on ServerLevel,
        // and clients return here.
        if (!(player.level() instanceof ServerLevel serverLevel)) return;

        Inventory inventory = player.getInventory();
        // Every slot the Inventory reports is checked, not just the hotbar; items worn in Curios
        // slots are covered separately by the curio tick.
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);
            ChestTransporterItem.applyTransportEffectsIfLoaded(stack, player);
        }

        boolean holdingTransporter = player.getMainHandItem().getItem() instanceof ChestTransporterItem
                || player.getOffhandItem().getItem() instanceof ChestTransporterItem;
        // With tickCount 30 or 45 this fires, and with 31 it does not, so a held transporter puffs
        // smoke once every 15 ticks.
        if (holdingTransporter && player.tickCount % 15 == 0) {
            // The smoke spawns at 0.55 of eye height above the feet, roughly at chest level.
            Vec3 pos = player.position().add(0, player.getEyeHeight() * 0.55, 0);
            // Two particles are spread 0.06 on each axis at speed 0.005, giving a faint, nearly
            // still wisp.
            serverLevel.sendParticles(ParticleTypes.SMOKE, pos.x, pos.y, pos.z, 2, 0.06, 0.06, 0.06, 0.005);
        }
    }

    private void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getEntity();
        Entity target = event.getTarget();
        InteractionHand hand = event.getHand();
        ItemStack stack = player.getItemInHand(hand);

        if (!(stack.getItem() instanceof ChestTransporterItem item)) return;
        // A loaded transporter returns without acting, leaving the entity interaction to proceed
        // normally.
        if (ChestTransporterItem.isLoaded(stack)) return;

        // Non-living targets fall through with the event untouched.
        if (target instanceof LivingEntity livingTarget) {
            InteractionResult result = item.interactLivingEntity(stack, player, livingTarget, hand);
            // The event is cancelled only when the item consumed the action, and the result is
            // passed on so other handlers and vanilla skip their own interaction.
            if (result.consumesAction()) {
                event.setCanceled(true);
                event.setCancellationResult(result);
            }
        }
    }
}

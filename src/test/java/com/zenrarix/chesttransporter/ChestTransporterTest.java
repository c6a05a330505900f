/*
 * Drives the mod end to end through the game's own entry points. StandInLoader.load runs once
 * before all tests. Each test then builds blocks and mobs in a fresh ServerLevel, uses a
 * transporter from the player's main hand on them, and asserts on world state, the stack's
 * components, overlay messages, events and animation state. JUnit makes a new instance per test,
 * so level, player and positions start over each time, while the loaded registries and
 * lastInteract persist across tests. The helpers build on each other: loaded uses hold, spawn and
 * rightClick, and clip and message read what the last action left behind.
 */
package com.zenrarix.chesttransporter;

import static com.zenrarix.chesttransporter.ChestTransporter.*;
import static com.zenrarix.chesttransporter.item.MobCaptureCategory.*;
import static com.zenrarix.chesttransporter.item.TransporterTier.*;
import static net.minecraft.core.component.DataComponents.*;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import com.geckolib.animatable.GeoItem;
import com.geckolib.util.GeckoLibUtil;
import com.zenrarix.chesttransporter.item.ChestTransporterItem;

import java.nio.file.*;
import java.util.*;
import java.util.function.Supplier;

import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.item.properties.numeric.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;

import othermod.*;
import top.theillusivec4.curios.api.*;

/** Loads the mod through the stand-in loader and plays through the game's own calls. */
class ChestTransporterTest {
    /**
     * Set on every EntityInteract, cancelled or not. Being static, it still holds the previous
     * test's event, so a test reads it only after its own right-click.
     */
    static EntityInteract lastInteract;
    final ServerLevel level = new ServerLevel();
    /**
     * Must stay after level, because player() adds the new player to level, which would still be
     * null if the two fields were swapped.
     */
    final Player player = player();
    /**
     * at and east are two chest halves, with east one step along +x. stone is the block player()
     * places and the player clicks to set things down. top, directly above it, is where those
     * things land, since every click hits the UP face.
     */
    final BlockPos at = new BlockPos(0, 64, 0), east = at.relative(Direction.EAST), stone = new BlockPos(5, 63, 5), top = new BlockPos(5, 64, 5);

    @BeforeAll
    static void load() throws Exception {
        StandInLoader.load();
        // The true argument also delivers cancelled events, and LOWEST runs after the other
        // listeners, so isCanceled() shows what the mod decided.
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, true, EntityInteract.class, e -> lastInteract = e);
    }

    /** A player looking north, and a stone block to set things down on. */
    Player player() {
        Player p = new Player(level);
        // Yaw 180 with pitch 0 looks level and due north: 180 / 90 + 0.5 floors to 2, which picks
        // NORTH from SOUTH, WEST, NORTH, EAST.
        p.setRot(180, 0);
        level.addFreshEntity(p);
        // The position is written out because player() first runs from a field initializer, before
        // stone is assigned. Later calls set the same stone again.
        level.setBlock(new BlockPos(5, 63, 5), Blocks.STONE.defaultBlockState(), 3);
        return p;
    }

    ItemStack hold(Supplier<? extends Item> item) {
        // getMainHandItem reads slot 0 here, so tests keep the returned stack and inspect it after
        // the mod has used it.
        player.getInventory().setItem(0, item.get().getDefaultInstance());
        return player.getMainHandItem();
    }

    /** A chest half facing north; item i goes in slot i. */
    void chest(BlockPos pos, Block block, ChestType type, ItemStack... items) {
        // Only CHEST_TYPE is set on the default state, so every other property keeps its default.
        level.setBlock(pos, block.defaultBlockState().setValue(BlockStateProperties.CHEST_TYPE, type), 3);
        // Crate blocks keep their contents in an items list rather than as a Container, so each
        // half is filled the way it stores them. Slots past the given items are left as they were.
        for (int i = 0; i < items.length; i++) if (level.getBlockEntity(pos) instanceof Crate c) c.items.set(i, items[i]); else ((Container) level.getBlockEntity(pos)).setItem(i, items[i]);
    }

    /**
     * Reads slot 0 from whichever storage the block entity uses. The empty-string prefix turns the
     * stack into text such as 4 minecraft:diamond.
     */
    String first(BlockPos pos) { return "" + (level.getBlockEntity(pos) instanceof Crate c ? c.items.get(0) : ((Container) level.getBlockEntity(pos)).getItem(0)); }

    /**
     * Always clicks the top face, so a release onto stone lands on top unless the clicked block
     * can itself be replaced.
     */
    InteractionResult click(BlockPos pos) { return player.useItemOn(InteractionHand.MAIN_HAND, pos, Direction.UP); }

    Mob spawn(EntityType<? extends Mob> type) {
        // Mobs join the level after the player, so the player stays at index 0 of the entity list.
        Mob mob = type.create(level);
        level.addFreshEntity(mob);
        return mob;
    }

    InteractionResult rightClick(Entity entity) { return player.interactOn(entity, InteractionHand.MAIN_HAND); }

    ItemStack loaded(Supplier<? extends Item> item) {
        // Returns the stack after it has been used on a freshly spawned pig, for tests that need a
        // loaded transporter.
        ItemStack stack = hold(item);
        rightClick(spawn(EntityType.PIG));
        return stack;
    }

    String clip(ItemStack stack) {
        // Finds the manager for the stack's animatable id and returns the first stage of the claw
        // controller's current animation, such as claw_close after a capture or claw_open after a
        // release.
        return ((GeoItem) stack.getItem()).getAnimatableInstanceCache().getManagerForId(stack.get(GeoItem.STACK_ANIMATABLE_ID))
                .getAnimationControllers().get("claw").getCurrentRawAnimation().getAnimationStages().get(0);
    }

    /**
     * Returns the key of the newest overlay message, such as message.chesttransporter.no_space.
     */
    String message() { return player.overlayMessages.get(player.overlayMessages.size() - 1).getKey(); }

    @Test
    void loadsTiersTabsAnimatablesAndCurios() {
        List<Item> items = List.of(CHEST_TRANSPORTER.get(), IRON_CHEST_TRANSPORTER.get(), DIAMOND_CHEST_TRANSPORTER.get(), NETHERITE_CHEST_TRANSPORTER.get());
        // Each default stack prints its tier, max damage and max stack size. Netherite has 0 max
        // damage and carries the unbreakable component instead of durability.
        assertEquals("[WOOD 64 1, IRON 128 1, DIAMOND 256 1, NETHERITE 0 1 unbreakable]", items.stream().map(i -> i.getDefaultInstance())
                .map(s -> ((ChestTransporterItem) s.getItem()).tier() + " " + s.getMaxDamage() + " " + s.getMaxStackSize() + (s.has(UNBREAKABLE) ? " unbreakable" : "")).toList().toString());
        CreativeModeTab tab = CHEST_TRANSPORTER_TAB.get();
        // The tab follows Combat and uses the diamond tier, index 2, as its icon.
        assertEquals(List.of(CreativeModeTabs.COMBAT, items.get(2)), List.of(tab.getTabsBefore().get(0), tab.getIconItem().getItem()));
        // The mod's tab and vanilla Tools and Utilities must both list all four items, in tier
        // order.
        for (CreativeModeTab t : List.of(tab, BuiltInRegistries.CREATIVE_MODE_TAB.byId.get(CreativeModeTabs.TOOLS_AND_UTILITIES.location())))
            assertEquals(items, t.getDisplayItems().stream().map(ItemStack::getItem).toList());
        // Every tier is registered both as a synced animatable and as a curio item, again in tier
        // order.
        assertEquals(List.of(items, items), List.of(List.copyOf(GeckoLibUtil.SYNCED_ANIMATABLES), List.copyOf(CuriosApi.CURIO_ITEMS.keySet())));
    }

    @Test
    void capturesAContainerWithItsContents() {
        chest(at, Blocks.CHEST, ChestType.SINGLE, new ItemStack(Items.DIAMOND, 5), new ItemStack(Items.APPLE, 3));
        // Kept before the capture because the block entity is gone afterwards, and only this
        // reference can show that the chest was drained.
        Container chest = (Container) level.getBlockEntity(at);
        ItemStack stack = hold(CHEST_TRANSPORTER);
        assertEquals(CONSUME, click(at));
        // After one capture the block and its entity are gone, the preview lists the contents, the
        // old chest's slot 0 is empty, wear is 1 and the claw has closed.
        assertEquals("minecraft:air[] null [5 minecraft:diamond, 3 minecraft:apple] 0 minecraft:air 1 claw_close", level.getBlockState(at) + " "
                + level.getBlockEntity(at) + " " + stack.get(CONTAINER).items() + " " + chest.getItem(0) + " " + stack.getDamageValue() + " " + clip(stack));
        // The close sound plays at the chest, followed by poof particles and later by end rod
        // particles.
        assertTrue(level.events.toString().matches("\\[sound minecraft:block.ender_chest.close at \\(0, 64, 0\\), particles minecraft:poof .*end_rod.*"));
    }

    @Test
    void movesDoubleChestsAndCapabilityStorageAsPairsFacingThePlayer() {
        for (Block block : List.of(Blocks.CHEST, Crate.BLOCK)) {
            chest(at, block, ChestType.LEFT, new ItemStack(Items.DIAMOND, 4));
            chest(east, block, ChestType.RIGHT, new ItemStack(Items.APPLE, 2));
            // Taken before the click so the crate half can still be checked after it leaves the
            // world.
            Object left = level.getBlockEntity(at);
            ItemStack stack = hold(IRON_CHEST_TRANSPORTER);
            click(at);
            // A crate half shows both halves, right first, once; it is drained when the transaction commits.
            assertEquals(block == Crate.BLOCK ? "[2 minecraft:apple, 4 minecraft:diamond] true" : "[4 minecraft:diamond, 2 minecraft:apple] false",
                    stack.get(CONTAINER).items() + " " + (left instanceof Crate c && c.items.get(0).isEmpty()));
            BlockPos partner = top.relative(Direction.WEST);
            // On the second pass, the first pass's pair still occupies both landing spots, so both
            // are cleared first.
            level.removeBlock(top, false);
            level.removeBlock(partner, false);
            click(stone);
            // Looking north, the pair faces south, so the left half's partner is to its west.
            assertEquals("[SOUTH, LEFT] [SOUTH, RIGHT] 4 minecraft:diamond 2 minecraft:apple", level.getBlockState(top).getValues().values() + " "
                    + level.getBlockState(partner).getValues().values() + " " + first(top) + " " + first(partner));
        }
    }

    @Test
    void movesSpawnersAndDatapackTaggedBlocksWithTheirData() {
        for (Block block : List.of(Blocks.SPAWNER, Blocks.BELL)) {
            level.setBlock(at, block.defaultBlockState(), 3);
            // This persistent data must survive the move, and both blocks get the same key.
            level.getBlockEntity(at).getPersistentData().putString("SpawnData", "minecraft:zombie");
            hold(CHEST_TRANSPORTER);
            assertEquals(CONSUME, click(at));
            // On the second pass the spawner from the first pass still sits on top, so it is
            // removed.
            level.removeBlock(top, false);
            click(stone);
            assertEquals(block + " minecraft:zombie", level.getBlockState(top).getBlock() + " " + level.getBlockEntity(top).getPersistentData().getString("SpawnData").get());
        }
    }

    @Test
    void setsBlocksDownOnReplaceableBlocksOrBesideTheFaceTurnedToThePlayer() {
        // Short grass is replaceable, so the release below goes into this block instead of above
        // it.
        level.setBlock(top, Blocks.SHORT_GRASS.defaultBlockState(), 3);
        level.setBlock(at, Blocks.BARREL.defaultBlockState(), 3);
        ItemStack stack = hold(CHEST_TRANSPORTER);
        click(at);
        // Pitch 90 looks straight down, which makes UP the face turned to the player.
        player.setRot(180, 90);
        click(top);
        // The grass is replaced; looking down, the barrel faces up.
        assertEquals("minecraft:barrel[UP] false claw_open", level.getBlockState(top) + " " + (stack.has(CUSTOM_DATA) || stack.has(CONTAINER)) + " " + clip(stack));
        level.setBlock(at, Blocks.SHULKER_BOX.defaultBlockState().setValue(BlockStateProperties.FACING, Direction.EAST), 3);
        click(at);
        // top now holds the barrel, which cannot be replaced, so the box goes onto its top face,
        // and the expected state still reads EAST as it did when captured.
        click(top);
        assertEquals("minecraft:shulker_box[EAST]", level.getBlockState(top.relative(Direction.UP)).toString());
    }

    @Test
    void capturesMobsTheTierAllowsThroughTheEntityRightClick() {
        Mob villager = spawn(EntityType.VILLAGER);
        hold(CHEST_TRANSPORTER);
        // The wood tier may not take a villager. The result is FAIL, the tier message, an
        // uncancelled event and the villager left in place.
        assertEquals(FAIL, rightClick(villager));
        assertEquals("message.chesttransporter.tier_too_low false true", message() + " " + lastInteract.isCanceled() + " " + level.getEntities().contains(villager));
        ItemStack stack = hold(IRON_CHEST_TRANSPORTER);
        // The iron tier may take a villager, and it cancels the interaction event while doing so.
        assertEquals(CONSUME, rightClick(villager));
        assertEquals("true false claw_close", lastInteract.isCanceled() + " " + level.getEntities().contains(villager) + " " + clip(stack));
    }

    @Test
    void releasesTheMobWithItsStateCentredAndStill() {
        Mob pig = spawn(EntityType.PIG);
        pig.setCustomName(Component.literal("Bacon"));
        pig.setHealth(7);
        pig.setDeltaMovement(new Vec3(1, 0, 0));
        hold(CHEST_TRANSPORTER);
        rightClick(pig);
        assertEquals(CONSUME, click(stone));
        // Index 1 because the player was added first and the captured pig is no longer in the
        // level.
        Mob back = (Mob) level.getEntities().get(1);
        Vec3 pos = back.position();
        // The name and health of 7 survive. The pig stands at the centre of the block above stone,
        // (5.5, 64, 5.5), and its x velocity of 1 is cleared.
        assertEquals("true Bacon 7.0 5.5 64.0 5.5 0.0", (back.getType() == EntityType.PIG) + " " + back.getCustomName() + " " + back.getHealth()
                + " " + pos.x + " " + pos.y + " " + pos.z + " " + back.getDeltaMovement().x);
    }

    @Test
    void carryingGivesEachTiersEffectsFromAnySlotOrTheCuriosSlot() {
        List<Player> carriers = new ArrayList<>();
        // Four players carry wood, iron, diamond and netherite in slot 20, off the hotbar, and the
        // fifth wears an iron one in the curios slot.
        for (Supplier<? extends Item> tier : List.of(CHEST_TRANSPORTER, IRON_CHEST_TRANSPORTER, DIAMOND_CHEST_TRANSPORTER, NETHERITE_CHEST_TRANSPORTER, IRON_CHEST_TRANSPORTER)) {
            carriers.add(player());
            // loaded fills the transporter through the shared player, and the filled stack is then
            // handed to this carrier.
            if (carriers.size() < 5) carriers.get(carriers.size() - 1).getInventory().setItem(20, loaded(tier));
            else CuriosApi.setEquippedCurio(carriers.get(4), "chesttransporter", loaded(tier));
        }
        // Clears the capture events so only what the ticks produce is counted.
        level.events.clear();
        level.tick();
        assertEquals("[[1, 1, 0], [0, 0, -], [-, -, -], [-, -, -], [0, 0, -]]", carriers.stream().map(c -> List.of("slowness", "mining_fatigue", "hunger")
                .stream().map(e -> c.getEffect("minecraft:" + e) == null ? "-" : "" + c.getEffect("minecraft:" + e).amplifier()).toList()).toList().toString());
        // Only the first player holds one: smoke every 15 ticks.
        for (int i = 0; i < 29; i++) level.tick();
        // Thirty ticks in all, one earlier and 29 here, give two smoke bursts.
        assertEquals(2, level.events.stream().filter(e -> e.startsWith("particles minecraft:smoke")).count());
    }

    @Test
    void tooltipShowsDurabilityLeftAndTheCapturedMob() {
        // One capture leaves 63 of 64 durability, and the pig shows by its translation key.
        assertEquals("[Chest Transporter, Durability: 63 / 64, Carrying: entity.minecraft.pig]",
                loaded(CHEST_TRANSPORTER).getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL).toString());
    }

    @Test
    void enginePhaseFollowsGameTimeOverEightFrames() {
        // Looks the property up by id and decodes it from its registered codec, the same way a
        // model would.
        var property = (RangeSelectItemModelProperty) StandInLoader.ITEM_MODEL_PROPERTIES.get(Identifier.parse("chesttransporter:engine_phase")).decode();
        ClientLevel client = new ClientLevel();
        for (int i = 0; i < 19; i++) client.tick();
        // 0.375 is three eighths, a position within the eight frames after 19 client ticks.
        assertEquals(0.375f, property.get(ItemStack.EMPTY, client, null, 0));
    }

    @Test
    void dataRunWritesTheCuriosSlotEntityAndTag(@TempDir Path out) throws Exception {
        // Runs the data generators into the temporary folder, and the three expected files are
        // then read back and joined.
        StandInLoader.runData(out);
        String written = "";
        for (String file : List.of("chesttransporter/curios/slots/chesttransporter", "chesttransporter/curios/entities/player", "curios/tags/item/chesttransporter"))
            written += Files.readString(out.resolve("data/" + file + ".json"));
        // Checks for a one-size slot, the player entity and each of the four item ids, matched
        // from the colon on.
        for (String part : List.of("\"size\": 1", "minecraft:player", ":chest_transporter", ":iron_chest", ":diamond_chest", ":netherite_chest"))
            assertTrue(written.contains(part), part);
    }

    @Test
    void tiersTakeCategoriesUpToTheirOwnAndBossesRankBeforeHostiles() {
        // Each tier takes its own category and those below it: wood takes passive but not
        // villager, iron takes villager but not hostile, and netherite takes boss but refuses a
        // null category.
        assertEquals("[true, false, true, false, true, false]", List.of(WOOD.canCapture(PASSIVE), WOOD.canCapture(VILLAGER), IRON.canCapture(VILLAGER),
                IRON.canCapture(HOSTILE), NETHERITE.canCapture(BOSS), NETHERITE.canCapture(null)).toString());
        // The warden counts as a boss ahead of hostile, while the dragon and the player get no
        // category. A null entry classifies the player instead of spawning a mob.
        assertEquals("[BOSS, BOSS, HOSTILE, VILLAGER, PASSIVE, null, null]", Arrays.asList(EntityType.WITHER, EntityType.WARDEN, EntityType.ZOMBIE,
                EntityType.VILLAGER, EntityType.PIG, EntityType.ENDER_DRAGON, null).stream().map(t -> classify(t == null ? player : spawn(t))).toList().toString());
    }

    @Test
    void capturesOnlyTheClickedChestWhenItsNeighbourDoesNotPointBack() {
        // Both are left halves: the neighbour's partner would be further east.
        chest(at, Blocks.CHEST, ChestType.LEFT);
        chest(east, Blocks.CHEST, ChestType.LEFT);
        hold(CHEST_TRANSPORTER);
        click(at);
        // Only the clicked chest is taken, and the neighbour is left as it was.
        assertEquals("minecraft:air[] minecraft:chest[NORTH, LEFT]", level.getBlockState(at) + " " + level.getBlockState(east));
    }

    @Test
    void previewSplitsStacksIntoNinetyNinesAndStopsAt256Entries() {
        ItemStack[] items = new ItemStack[27];
        // Fills the 26 slots after slot 0 with 990 apples each, far above a normal stack.
        Arrays.fill(items, new ItemStack(Items.APPLE, 990));
        items[0] = new ItemStack(Items.DIAMOND, 250);
        chest(at, Blocks.CHEST, ChestType.SINGLE, items);
        ItemStack stack = hold(CHEST_TRANSPORTER);
        click(at);
        List<ItemStack> preview = stack.get(CONTAINER).items();
        // Stacks split into 99s: 250 diamonds give 99, 99 and 52, and each 990 apples give ten
        // entries, so 3 + 26 × 10 = 263 entries are cut to 256.
        assertEquals("256 [99 minecraft:diamond, 99 minecraft:diamond, 52 minecraft:diamond, 99 minecraft:apple]", preview.size() + " " + preview.subList(0, 4));
    }

    @Test
    void failedReleasesLeaveWorldAndStackAsTheyWere() {
        chest(at, Blocks.CHEST, ChestType.LEFT);
        chest(east, Blocks.CHEST, ChestType.RIGHT);
        ItemStack stack = hold(CHEST_TRANSPORTER);
        click(at);
        // Puts stone where the left half's partner would land, west of top.
        level.setBlock(top.relative(Direction.WEST), Blocks.STONE.defaultBlockState(), 3);
        // No room for the second half.
        assertEquals(FAIL, click(stone));
        // The first half is not placed either, and the stack keeps its capture.
        assertEquals("message.chesttransporter.no_space minecraft:air[] true", message() + " " + level.getBlockState(top) + " " + stack.has(CUSTOM_DATA));
        level.removeBlock(top.relative(Direction.WEST), false);
        // Captures whose block or mob is no longer registered, as after another mod was removed.
        for (ItemStack loaded : List.of(stack, loaded(IRON_CHEST_TRANSPORTER))) {
            // Edits a copy of the stored tag, which reaches the stack only when it is written back
            // with set.
            var data = loaded.get(CUSTOM_DATA).copyTag();
            // The pig stack has no CapturedHalves, so for that stack only the next line changes
            // anything.
            data.getListOrEmpty("CapturedHalves").getCompoundOrEmpty(1).putString("BlockId", "othermod:gone");
            data.getCompoundOrEmpty("CapturedEntity").putString("EntityType", "othermod:gone");
            loaded.set(CUSTOM_DATA, CustomData.of(data));
            // Put back into slot 0 because loaded replaced it with the iron transporter.
            player.getInventory().setItem(0, loaded);
            assertEquals(FAIL, click(stone));
            // Both stacks fail with the missing_block key, nothing is placed and the capture
            // stays. Only the player remains among the entities, since the pig is not released.
            assertEquals("message.chesttransporter.missing_block minecraft:air[] true 1", message() + " " + level.getBlockState(top) + " "
                    + loaded.has(CUSTOM_DATA) + " " + level.getEntities().size());
        }
    }

    @Test
    void wearSparesCreativeAndNetheriteAndTheLastPointCapturesNothing() {
        player.getAbilities().instabuild = true;
        // Creative mode takes no wear from a capture.
        assertEquals(0, loaded(CHEST_TRANSPORTER).getDamageValue());
        player.getAbilities().instabuild = false;
        // Netherite takes no wear in survival either.
        assertEquals(0, loaded(NETHERITE_CHEST_TRANSPORTER).getDamageValue());
        ItemStack stack = hold(CHEST_TRANSPORTER);
        // 63 of 64 is used, so one point is left.
        stack.set(DAMAGE, 63);
        chest(at, Blocks.CHEST, ChestType.SINGLE, new ItemStack(Items.APPLE));
        Mob pig = spawn(EntityType.PIG);
        assertEquals(List.of(PASS, PASS), List.of(click(at), rightClick(pig)));
        // The apple and the pig stay, the stack is not used up, and wear stays at 63.
        assertEquals("1 minecraft:apple true 1 63", first(at) + " " + level.getEntities().contains(pig) + " " + stack.getCount() + " " + stack.getDamageValue());
    }

    @Test
    void capturesNothingWhereThePlayerMayNotBuildNorAnyMobWhenLoaded() {
        level.setBlock(at, Blocks.CHEST.defaultBlockState(), 3);
        player.getAbilities().mayBuild = false;
        hold(CHEST_TRANSPORTER);
        // Without build permission, the chest click passes and captures nothing.
        assertEquals(PASS, click(at));
        // Holds a fresh wood transporter and right-clicks a first pig; the checks below concern
        // only the second pig.
        loaded(CHEST_TRANSPORTER);
        Mob pig = spawn(EntityType.PIG);
        assertEquals(PASS, rightClick(pig));
        // The chest is untouched, the interaction was not cancelled and the second pig is still in
        // the level.
        assertEquals("minecraft:chest[NORTH, SINGLE] false true", level.getBlockState(at) + " " + lastInteract.isCanceled() + " " + level.getEntities().contains(pig));
    }
}

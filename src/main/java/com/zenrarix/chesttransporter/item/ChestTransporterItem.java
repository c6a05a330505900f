/*
 * Lifts one block that has a block entity (both halves of a double chest together) or one mob into
 * the stack's custom data, and later puts it back into the world. useOn sends a block click on an
 * empty stack to capture, which saves each half as id, state and block entity data, writes an item
 * preview into the container component, then empties and removes the blocks. On a loaded stack
 * useOn goes to placeBack instead, which rebuilds the blocks or passes an entity capture to
 * releaseEntity; interactLivingEntity saves a mob under a separate key. Each capture replaces the
 * whole custom data, and isLoaded reads the two keys as the loaded flag that gates reuse, tier
 * effects and tooltip lines.
 */
package com.zenrarix.chesttransporter.item;

import com.geckolib.animatable.GeoItem;
import com.geckolib.animatable.client.GeoRenderProvider;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.animation.object.PlayState;
import com.geckolib.animation.state.AnimationTest;
import com.geckolib.renderer.GeoItemRenderer;
import com.geckolib.util.GeckoLibUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraft.world.level.block.SpawnerBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.transfer.ResourceHandler;
import net.neoforged.neoforge.transfer.item.ItemResource;
import net.neoforged.neoforge.transfer.transaction.Transaction;

/**
 * Транспортер, который держит за раз один контейнер (двойной сундук захватывается обеими
 * половинами разом) или одного моба. Помимо контейнеров поддержаны блоки с
 * {@link Capabilities.Item#BLOCK}, поэтому так же переносятся и другие хранилища.
 */
public class ChestTransporterItem extends Item implements GeoItem
{
   /**
    * The controller is registered under this name and every server trigger addresses it by the
    * same name, so both uses must stay in step.
    */
   private static final String CONTROLLER_NAME = "claw";

   /**
    * One GeckoLib cache per item instance, built from this and handed back through
    * getAnimatableInstanceCache.
    */
   private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

   /**
    * Key of the list of captured block halves; isLoaded treats this key or TAG_ENTITY as a loaded
    * transporter.
    */
   private static final String TAG_HALVES = "CapturedHalves";
   /**
    * The keys below are the fields of each half compound: registry id, full block state and block
    * entity data.
    */
   private static final String TAG_BLOCK_ID = "BlockId";
   private static final String TAG_BLOCK_STATE = "BlockState";
   private static final String TAG_BLOCK_ENTITY = "BlockEntity";
   /**
    * Key of a captured mob's compound, which holds the type id under TAG_ENTITY_TYPE and the saved
    * entity under TAG_ENTITY_DATA.
    */
   private static final String TAG_ENTITY = "CapturedEntity";
   private static final String TAG_ENTITY_TYPE = "EntityType";
   private static final String TAG_ENTITY_DATA = "EntityData";

   /**
    * Lets a block be captured even when it is neither a Container nor exposes an item handler;
    * isTransportable still requires a block entity first.
    */
   public static final TagKey<Block> TRANSPORTABLE_TAG =
         TagKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("chesttransporter", "transportable"));

   /**
    * Read for mob capture rules, for whether wear applies, and by applyTransportEffectsIfLoaded
    * for the effect amplifiers.
    */
   private final TransporterTier tier;

   public ChestTransporterItem(final Properties properties, final TransporterTier tier)
   {
      super(properties);
      this.tier = tier;
   }

   public TransporterTier tier()
   {
      return tier;
   }

   @Override
   public AnimatableInstanceCache getAnimatableInstanceCache()
   {
      return geoCache;
   }

   @Override
   public void registerControllers(final AnimatableManager.ControllerRegistrar controllers)
   {
      // Both clips use thenPlayAndHold, so the claw holds its last pose after a trigger until the
      // other clip is triggered; the 5 is the transition length in ticks.
      controllers.add(new AnimationController<>(CONTROLLER_NAME, 5, this::animationPredicate)
            .receiveTriggeredAnimations()
            .triggerableAnim("close", RawAnimation.begin().thenPlayAndHold("claw_close"))
            .triggerableAnim("open", RawAnimation.begin().thenPlayAndHold("claw_open")));
   }

   /*
    * Контроллер сам ничего не запускает: он только проигрывает triggerable-анимации.
    */
   private PlayState animationPredicate(final AnimationTest<ChestTransporterItem> test)
   {
      return PlayState.CONTINUE;
   }

   @Override
   public void createGeoRenderer(final Consumer<GeoRenderProvider> consumer)
   {
      consumer.accept(new GeoRenderProvider()
      {
         private GeoItemRenderer<ChestTransporterItem> renderer;

         @Override
         public GeoItemRenderer<?> getGeoItemRenderer()
         {
            // The renderer is built on the first request and the same instance is returned on
            // every later call.
            if (renderer == null)
               renderer = new ChestTransporterItemRenderer(ChestTransporterItem.this);
            return renderer;
         }
      });
   }

   /**
    * Запускает triggerable-анимацию («close» при захвате моба/блока, «open» при отпускании)
    * с сервера для конкретного игрока.
    */
   private void triggerClawAnimation(final ItemStack stack, final ServerLevel serverLevel, final Player player, final String animName)
   {
      // Takes the stack's GeckoLib instance id, assigning one if it has none, so the trigger
      // targets this particular stack.
      final long instanceId = GeoItem.getOrAssignId(stack, serverLevel);
      triggerAnim(player, instanceId, CONTROLLER_NAME, animName);
   }

   public static boolean isLoaded(final ItemStack stack)
   {
      // A stack with no custom data, or with custom data lacking both capture keys, counts as
      // empty.
      if (!stack.has(DataComponents.CUSTOM_DATA))
         return false;
      final CompoundTag tag = stack.get(DataComponents.CUSTOM_DATA).copyTag();
      return tag.contains(TAG_HALVES) || tag.contains(TAG_ENTITY);
   }

   /**
    * Блок можно захватить, если у него есть block entity и он помечен тегом
    * {@link #TRANSPORTABLE_TAG}, является спавнером, контейнером ({@link Container})
    * или отдаёт item-handler.
    */
   private static boolean isTransportable(final Level level, final BlockPos pos, final BlockState state, final BlockEntity blockEntity)
   {
      if (blockEntity == null)
         return false;
      if (state.is(TRANSPORTABLE_TAG) || state.getBlock() instanceof SpawnerBlock)
         return true;
      if (blockEntity instanceof Container)
         return true;
      // The last check asks for the item handler with a null side; any non-null handler qualifies,
      // whatever its slot count.
      return Capabilities.Item.BLOCK.getCapability(level, pos, state, blockEntity, null) != null;
   }

   @Override
   public InteractionResult useOn(final UseOnContext context)
   {
      final Level level = context.getLevel();
      final BlockPos pos = context.getClickedPos();
      final Player player = context.getPlayer();
      final ItemStack stack = context.getItemInHand();

      // The client only reports SUCCESS; every world and stack change below happens on the server.
      if (level.isClientSide())
         return InteractionResult.SUCCESS;

      // A loaded stack never captures again, so any use on a block tries to place the content back
      // and one capture is held at a time.
      if (isLoaded(stack))
         return placeBack(level, context, stack, player);

      return capture(level, pos, stack, player, context.getHand());
   }

   private InteractionResult capture(final Level level, final BlockPos pos, final ItemStack stack, final Player player, final InteractionHand hand)
   {
      final BlockState state = level.getBlockState(pos);
      final BlockEntity blockEntity = level.getBlockEntity(pos);
      if (!isTransportable(level, pos, state, blockEntity))
         return InteractionResult.PASS;
      // Without a player the build-permission check is skipped; with one, a refused position
      // leaves everything untouched.
      if (player != null && !player.mayUseItemAt(pos, null, stack))
         return InteractionResult.PASS;
      // Refuses before anything is changed when the next point of wear would break the item.
      if (lastPointWouldBreak(stack, player))
         return InteractionResult.PASS;

      // Для двойного сундука подхватываем обе половины разом; вторая половина лежит
      // в стороне connectedDirection.
      BlockPos partnerPos = null;
      if (isDoubleChestHalf(state))
         partnerPos = pos.relative(connectedDirection(state));

      final List<BlockPos> halvesPos = new ArrayList<>();
      halvesPos.add(pos);
      if (partnerPos != null)
      {
         final BlockEntity partnerEntity = level.getBlockEntity(partnerPos);
         final BlockState partnerState = level.getBlockState(partnerPos);
         // The neighbour joins only if it has a block entity, is the same block, is itself a
         // double-chest half and points back at the clicked position; otherwise only the clicked
         // half is taken.
         final boolean validPartner = partnerEntity != null
               && partnerState.getBlock() == state.getBlock()
               && isDoubleChestHalf(partnerState)
               && partnerPos.relative(connectedDirection(partnerState)).equals(pos);
         if (validPartner)
            halvesPos.add(partnerPos);
      }

      // Previews are built from item copies made before clearContainer runs, so emptying the
      // blocks later does not alter them.
      final List<PreviewSource> previewSources = new ArrayList<>();
      final ListTag halvesTag = new ListTag();
      for (final BlockPos halfPos : halvesPos)
      {
         final BlockState halfState = level.getBlockState(halfPos);
         final BlockEntity halfEntity = level.getBlockEntity(halfPos);
         if (halfEntity == null)
            continue;
         // Item-handler без Container может отдавать общий вид обеих половин, поэтому такие
         // источники потом дедуплицируются по равенству содержимого.
         previewSources.add(new PreviewSource(
               extractItemsForPreview(level, halfPos, halfState, halfEntity),
               !(halfEntity instanceof Container)));

         // Index 0 is always the clicked half; placeBack relies on that to place it at the
         // targeted cell.
         final CompoundTag halfTag = new CompoundTag();
         halfTag.putString(TAG_BLOCK_ID, BuiltInRegistries.BLOCK.getKey(halfState.getBlock()).toString());
         halfTag.put(TAG_BLOCK_STATE, NbtUtils.writeBlockState(halfState));
         // saveWithoutMetadata leaves out the position, so the data can be loaded into a block
         // entity at another place.
         halfTag.put(TAG_BLOCK_ENTITY, halfEntity.saveWithoutMetadata(level.registryAccess()));
         halvesTag.add(halfTag);
      }

      final CompoundTag captured = new CompoundTag();
      captured.put(TAG_HALVES, halvesTag);
      // stack.set replaces any earlier custom data with just the halves list.
      stack.set(DataComponents.CUSTOM_DATA, CustomData.of(captured));
      // Копия захваченного содержимого для предпросмотра.
      stack.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(buildPreview(previewSources)));

      // Each half is emptied before its block entity and block are removed, so no items remain in
      // the world that are also stored in the stack.
      for (final BlockPos halfPos : halvesPos)
      {
         final BlockState halfState = level.getBlockState(halfPos);
         final BlockEntity halfEntity = level.getBlockEntity(halfPos);
         if (halfEntity != null)
            clearContainer(level, halfPos, halfState, halfEntity);
      }
      // Block entities of both halves go first, then both blocks, so neither block is removed
      // while its partner's block entity still exists.
      for (final BlockPos halfPos : halvesPos)
         level.removeBlockEntity(halfPos);
      for (final BlockPos halfPos : halvesPos)
         level.removeBlock(halfPos, false);
      // Wear comes after the capture is stored; the lastPointWouldBreak check above means this
      // point cannot break the stack.
      damageOnUse(stack, player, hand);
      level.playSound(null, pos, SoundEvents.ENDER_CHEST_CLOSE, SoundSource.BLOCKS, 0.6f, 1.0f);
      spawnTransportParticles(level, pos);
      if (level instanceof ServerLevel serverLevel && player != null)
         triggerClawAnimation(stack, serverLevel, player, "close");
      return InteractionResult.CONSUME;
   }

   /**
    * Empties a Container directly; otherwise pulls every non-empty slot out of the item handler
    * inside one transaction, and does nothing if no handler is found.
    */
   private static void clearContainer(final Level level, final BlockPos pos, final BlockState state, final BlockEntity blockEntity)
   {
      if (blockEntity instanceof Container container)
      {
         container.clearContent();
         return;
      }
      final ResourceHandler<ItemResource> handler = Capabilities.Item.BLOCK.getCapability(level, pos, state, blockEntity, null);
      if (handler == null)
         return;
      // Extractions only take effect because commit is called; closing the transaction without it
      // rolls them back.
      try (final Transaction transaction = Transaction.open(null))
      {
         for (int i = 0; i < handler.size(); ++i)
         {
            final ItemResource resource = handler.getResource(i);
            final int amount = handler.getAmountAsInt(i);
            if (!resource.isEmpty() && amount > 0)
               handler.extract(i, resource, amount, transaction);
         }
         transaction.commit();
      }
   }

   /**
    * Returns one entry per slot, empty slots included, so two sources can be compared index by
    * index in sameContents.
    */
   private static List<ItemStack> extractItemsForPreview(final Level level, final BlockPos pos, final BlockState state, final BlockEntity blockEntity)
   {
      final List<ItemStack> items = new ArrayList<>();
      if (blockEntity instanceof Container container)
      {
         for (int i = 0; i < container.getContainerSize(); ++i)
            items.add(container.getItem(i).copy());
         return items;
      }
      final ResourceHandler<ItemResource> handler = Capabilities.Item.BLOCK.getCapability(level, pos, state, blockEntity, null);
      if (handler != null)
      {
         for (int i = 0; i < handler.size(); ++i)
         {
            final ItemResource resource = handler.getResource(i);
            final int amount = handler.getAmountAsInt(i);
            // Amounts above a normal stack size stay whole here; buildPreview splits them later.
            items.add(resource.isEmpty() || amount <= 0 ? ItemStack.EMPTY : resource.toStack(amount));
         }
      }
      return items;
   }

   /**
    * Any block whose state has horizontal facing and a chest type other than SINGLE qualifies, not
    * only one particular chest block.
    */
   private static boolean isDoubleChestHalf(final BlockState state)
   {
      return state.hasProperty(BlockStateProperties.HORIZONTAL_FACING)
            && state.hasProperty(BlockStateProperties.CHEST_TYPE)
            && state.getValue(BlockStateProperties.CHEST_TYPE) != ChestType.SINGLE;
   }

   /**
    * For a LEFT half the partner lies clockwise from its facing, for RIGHT counter-clockwise; e.g.
    * a LEFT half facing NORTH has its partner to the EAST.
    */
   private static Direction connectedDirection(final BlockState state)
   {
      final Direction facing = state.getValue(BlockStateProperties.HORIZONTAL_FACING);
      return state.getValue(BlockStateProperties.CHEST_TYPE) == ChestType.LEFT
            ? facing.getClockWise()
            : facing.getCounterClockWise();
   }

   /**
    * items holds one entry per slot; combinedView marks a source read through an item handler
    * rather than a Container.
    */
   private record PreviewSource(List<ItemStack> items, boolean combinedView) {}

   /**
    * Склеивает содержимое всех захваченных контейнеров в список стеков для предпросмотра:
    * {@code combinedView}-источники с одинаковым содержимым дедуплицируются, каждый стек
    * дробится на части не больше {@link #PREVIEW_MAX_COUNT} штук, а список ограничен
    * {@link #PREVIEW_MAX_ENTRIES} записями.
    */
   private static List<ItemStack> buildPreview(final List<PreviewSource> sources)
   {
      final List<List<ItemStack>> distinct = new ArrayList<>();
      final List<List<ItemStack>> seenCombined = new ArrayList<>();
      for (final PreviewSource source : sources)
      {
         // Only handler-backed sources are compared; two Container halves with equal contents both
         // stay in the preview.
         if (source.combinedView())
         {
            boolean duplicate = false;
            for (final List<ItemStack> seen : seenCombined)
            {
               if (sameContents(seen, source.items()))
               {
                  duplicate = true;
                  break;
               }
            }
            if (duplicate)
               continue;
            seenCombined.add(source.items());
         }
         distinct.add(source.items());
      }

      final List<ItemStack> preview = new ArrayList<>();
      for (final List<ItemStack> items : distinct)
      {
         for (final ItemStack stack : items)
         {
            // A stack of 150 becomes entries of 99 and 51; an empty stack adds nothing, and once
            // 256 entries exist all later stacks are left out of the preview.
            int remaining = stack.getCount();
            while (!stack.isEmpty() && remaining > 0 && preview.size() < PREVIEW_MAX_ENTRIES)
            {
               final int part = Math.min(remaining, PREVIEW_MAX_COUNT);
               preview.add(stack.copyWithCount(part));
               remaining -= part;
            }
         }
      }
      return preview;
   }

   /**
    * Compares slot by slot: ItemStack.matches needs equal item, count and components at each
    * index, so the same items in other slots make the lists differ.
    */
   private static boolean sameContents(final List<ItemStack> a, final List<ItemStack> b)
   {
      if (a.size() != b.size())
         return false;
      for (int i = 0; i < a.size(); ++i)
      {
         if (!ItemStack.matches(a.get(i), b.get(i)))
            return false;
      }
      return true;
   }

   @Override
   public InteractionResult interactLivingEntity(final ItemStack stack, final Player player, final LivingEntity target, final InteractionHand hand)
   {
      if (player.level().isClientSide())
         return InteractionResult.SUCCESS;
      // A loaded stack ignores mobs, so an existing capture is never overwritten.
      if (isLoaded(stack))
         return InteractionResult.PASS;

      // Only Mob subclasses can be taken; other living entities such as players are passed on.
      if (!(target instanceof final Mob mob))
         return InteractionResult.PASS;

      final MobCaptureCategory category = MobCaptureCategory.classify(mob);
      // The tier decides per category; a refusal is shown on the action bar and returns FAIL.
      if (!tier.canCapture(category))
      {
         player.sendOverlayMessage(Component.translatable("message.chesttransporter.tier_too_low"));
         return InteractionResult.FAIL;
      }
      if (lastPointWouldBreak(stack, player))
         return InteractionResult.PASS;

      if (!(player.level() instanceof final ServerLevel serverLevel))
         return InteractionResult.PASS;

      // Problems during saving are discarded; if save returns false, nothing is stored and the mob
      // stays in the world.
      final TagValueOutput output = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, serverLevel.registryAccess());
      if (!mob.save(output))
         return InteractionResult.PASS;
      final CompoundTag entityData = output.buildResult();

      final CompoundTag entityCapture = new CompoundTag();
      // The type id is stored next to the data so releaseEntity can look the type up before
      // reading anything else.
      entityCapture.putString(TAG_ENTITY_TYPE, BuiltInRegistries.ENTITY_TYPE.getKey(mob.getType()).toString());
      entityCapture.put(TAG_ENTITY_DATA, entityData);

      final CompoundTag captured = new CompoundTag();
      captured.put(TAG_ENTITY, entityCapture);
      // Replaces all custom data, and the container preview is removed because a mob carries no
      // item preview.
      stack.set(DataComponents.CUSTOM_DATA, CustomData.of(captured));
      stack.remove(DataComponents.CONTAINER);

      final BlockPos pos = mob.blockPosition();
      // discard removes the mob without death handling, so it leaves no drops.
      mob.discard();
      damageOnUse(stack, player, hand);
      serverLevel.playSound(null, pos, SoundEvents.ENDER_CHEST_CLOSE, SoundSource.NEUTRAL, 0.6f, 1.0f);
      spawnTransportParticles(serverLevel, pos);
      triggerClawAnimation(stack, serverLevel, player, "close");
      return InteractionResult.CONSUME;
   }

   private InteractionResult placeBack(final Level level, final UseOnContext context, final ItemStack stack, final Player player)
   {
      // Facing and messages need a player; without one the stack keeps its content.
      if (player == null)
         return InteractionResult.PASS;

      // Only reached when isLoaded is true, so the custom data component exists here.
      final CompoundTag captured = stack.get(DataComponents.CUSTOM_DATA).copyTag();

      // An entity capture is checked first and goes down its own path.
      if (captured.contains(TAG_ENTITY))
         return releaseEntity(level, context, stack, player, captured.getCompoundOrEmpty(TAG_ENTITY));

      final BlockPos clickedPos = context.getClickedPos();
      final BlockState clickedState = level.getBlockState(clickedPos);
      // Follows normal placement: a replaceable clicked block is replaced in place, otherwise the
      // target is the cell against the clicked face.
      final BlockPos primaryTarget = clickedState.canBeReplaced() ? clickedPos : clickedPos.relative(context.getClickedFace());

      final ListTag halvesTag = captured.getListOrEmpty(TAG_HALVES);
      // An empty halves list places nothing and keeps the stack as it is.
      if (halvesTag.isEmpty())
         return InteractionResult.PASS;

      final CompoundTag primaryHalf = halvesTag.getCompoundOrEmpty(0);
      // A missing state tag gives null here; placeHalf or placeDoubleChest then fall back to the
      // block's default state.
      BlockState primaryRestoredState = readBlockState(level, primaryHalf);
      if (primaryRestoredState != null)
         primaryRestoredState = reorientTowardPlayer(primaryRestoredState, player);

      BlockPos partnerTarget = null;
      BlockState partnerRestoredState = null;
      // The partner side comes from the already turned primary state, so the pair still joins;
      // e.g. a LEFT half turned to face SOUTH puts its partner to the WEST.
      if (halvesTag.size() > 1 && primaryRestoredState != null && isDoubleChestHalf(primaryRestoredState))
      {
         final Direction toPartner = connectedDirection(primaryRestoredState);
         partnerTarget = primaryTarget.relative(toPartner);
         partnerRestoredState = readBlockState(level, halvesTag.getCompoundOrEmpty(1));
         // Partner должен смотреть в ту же сторону, что и primary.
         if (partnerRestoredState != null && partnerRestoredState.hasProperty(BlockStateProperties.HORIZONTAL_FACING))
            partnerRestoredState = partnerRestoredState
                  .setValue(BlockStateProperties.HORIZONTAL_FACING, primaryRestoredState.getValue(BlockStateProperties.HORIZONTAL_FACING));
      }

      // Both target cells are checked before anything is placed, so a blocked partner cell leaves
      // the world and the stack unchanged.
      if (!level.getBlockState(primaryTarget).canBeReplaced()
            || (partnerTarget != null && !level.getBlockState(partnerTarget).canBeReplaced()))
      {
         player.sendOverlayMessage(Component.translatable("message.chesttransporter.no_space"));
         return InteractionResult.FAIL;
      }

      final boolean placedPrimary;
      boolean placedPartner = true;
      if (halvesTag.size() > 1 && partnerTarget != null)
      {
         // Обе половины ставятся вместе, соседи обновляются только после установки обеих.
         placedPrimary = placeDoubleChest(level, primaryHalf, primaryTarget, primaryRestoredState, halvesTag.getCompoundOrEmpty(1), partnerTarget, partnerRestoredState);
         placedPartner = placedPrimary;
      }
      else
         placedPrimary = placeHalf(level, primaryHalf, primaryTarget, primaryRestoredState);

      // Both placement methods return false only when a stored block id is no longer registered;
      // the capture then stays in the stack.
      if (!placedPrimary || !placedPartner)
      {
         player.sendOverlayMessage(Component.translatable("message.chesttransporter.missing_block"));
         return InteractionResult.FAIL;
      }

      // Both the capture and the preview are dropped only after a successful placement.
      stack.remove(DataComponents.CUSTOM_DATA);
      stack.remove(DataComponents.CONTAINER);
      level.playSound(null, primaryTarget, SoundEvents.ENDER_CHEST_OPEN, SoundSource.BLOCKS, 0.6f, 1.0f);
      spawnTransportParticles(level, primaryTarget);
      if (level instanceof ServerLevel serverLevel)
         triggerClawAnimation(stack, serverLevel, player, "open");
      return InteractionResult.CONSUME;
   }

   private InteractionResult releaseEntity(final Level level, final UseOnContext context, final ItemStack stack, final Player player, final CompoundTag entityCapture)
   {
      if (!(level instanceof final ServerLevel serverLevel))
         return InteractionResult.PASS;

      final BlockPos clickedPos = context.getClickedPos();
      final BlockState clickedState = level.getBlockState(clickedPos);
      // Same target rule as block placement: a replaceable clicked block, else the cell against
      // the clicked face.
      final BlockPos targetPos = clickedState.canBeReplaced() ? clickedPos : clickedPos.relative(context.getClickedFace());
      if (!level.getBlockState(targetPos).canBeReplaced())
      {
         player.sendOverlayMessage(Component.translatable("message.chesttransporter.no_space"));
         return InteractionResult.FAIL;
      }

      // Capture always writes the type id; a compound without one throws here instead of returning
      // FAIL.
      final Identifier entityTypeId = Identifier.parse(entityCapture.getString(TAG_ENTITY_TYPE).orElseThrow());
      final EntityType<?> entityType = BuiltInRegistries.ENTITY_TYPE.getOptional(entityTypeId).orElse(null);
      // An unregistered type id keeps the capture in the stack and shows a message.
      if (entityType == null)
      {
         player.sendOverlayMessage(Component.translatable("message.chesttransporter.missing_block"));
         return InteractionResult.FAIL;
      }

      final CompoundTag entityData = entityCapture.getCompoundOrEmpty(TAG_ENTITY_DATA);
      final ValueInput input = TagValueInput.create(ProblemReporter.DISCARDING, level.registryAccess(), entityData);
      // Builds the entity from the saved data; an empty result keeps the capture in the stack.
      final Optional<Entity> restored = EntityType.create(entityType, input, level, EntitySpawnReason.SPAWN_ITEM_USE);
      if (restored.isEmpty())
      {
         player.sendOverlayMessage(Component.translatable("message.chesttransporter.missing_block"));
         return InteractionResult.FAIL;
      }

      final Entity entity = restored.get();
      // The position is set after loading because the saved data still holds where the mob was
      // captured; the mob is centred on the block horizontally and stands on its bottom.
      entity.setPos(targetPos.getX() + 0.5, targetPos.getY(), targetPos.getZ() + 0.5);
      // Motion from the moment of capture is cleared, so the mob does not drift off after release.
      entity.setDeltaMovement(Vec3.ZERO);
      serverLevel.addFreshEntity(entity);

      // Only custom data is removed here; entity capture already removed the container preview.
      stack.remove(DataComponents.CUSTOM_DATA);
      level.playSound(null, targetPos, SoundEvents.ENDER_CHEST_OPEN, SoundSource.NEUTRAL, 0.6f, 1.0f);
      spawnTransportParticles(level, targetPos);
      triggerClawAnimation(stack, serverLevel, player, "open");
      return InteractionResult.CONSUME;
   }

   private static BlockState readBlockState(final Level level, final CompoundTag halfTag)
   {
      // A half without a state tag yields null instead of a state.
      return halfTag.getCompound(TAG_BLOCK_STATE)
            .map(tag -> NbtUtils.readBlockState(level.holderLookup(Registries.BLOCK), tag))
            .orElse(null);
   }

   private static BlockState reorientTowardPlayer(final BlockState state, final Player player)
   {
      // Shulker boxes keep their stored orientation, as does any state when there is no player.
      if (player == null || state.getBlock() instanceof ShulkerBoxBlock)
         return state;
      // The block is turned to face the player; e.g. a player looking north gets a block facing
      // south.
      if (state.hasProperty(BlockStateProperties.HORIZONTAL_FACING))
         return state.setValue(BlockStateProperties.HORIZONTAL_FACING, player.getDirection().getOpposite());
      if (state.hasProperty(BlockStateProperties.FACING))
      {
         // Blocks with full FACING use the nearest look direction, up and down included, reversed
         // toward the player.
         final Direction nearest = Direction.orderedByNearest(player)[0];
         return state.setValue(BlockStateProperties.FACING, nearest.getOpposite());
      }
      return state;
   }

   private static boolean placeHalf(final Level level, final CompoundTag halfTag, final BlockPos targetPos, final BlockState resolvedState)
   {
      // A half without an id throws here; only an id missing from the registry returns false.
      final Identifier blockId = Identifier.parse(halfTag.getString(TAG_BLOCK_ID).orElseThrow());
      final Block block = BuiltInRegistries.BLOCK.getOptional(blockId).orElse(null);
      if (block == null)
         return false;

      BlockState restoredState = resolvedState;
      if (restoredState == null)
         restoredState = block.defaultBlockState();

      // The previous state is read before setBlock so sendBlockUpdated can report the change from
      // it.
      final BlockState previousState = level.getBlockState(targetPos);
      // Флаг 3: обновить соседей и разослать изменение блока клиентам.
      level.setBlock(targetPos, restoredState, Block.UPDATE_ALL);
      // setBlock has just made a new block entity for this state; its stored data is loaded now,
      // before the second client update.
      loadBlockEntityData(level, halfTag, targetPos);
      level.sendBlockUpdated(targetPos, previousState, restoredState, Block.UPDATE_ALL);
      return true;
   }

   /**
    * Загружает сохранённые при захвате данные в block entity, созданную на новом месте.
    * Загрузка идёт через {@code loadWithComponents}, чтобы восстановились и компоненты.
    */
   private static void loadBlockEntityData(final Level level, final CompoundTag halfTag, final BlockPos targetPos)
   {
      final BlockEntity newBlockEntity = level.getBlockEntity(targetPos);
      final CompoundTag blockEntityTag = halfTag.getCompoundOrEmpty(TAG_BLOCK_ENTITY);
      // An empty tag skips loading and leaves the new block entity at its defaults; setChanged
      // marks it for saving after loading.
      if (newBlockEntity != null && !blockEntityTag.isEmpty())
      {
         final ValueInput input = TagValueInput.create(ProblemReporter.DISCARDING, level.registryAccess(), blockEntityTag);
         newBlockEntity.loadWithComponents(input);
         newBlockEntity.setChanged();
      }
   }

   /**
    * Ставит обе половины двойного сундука без обновления соседей, загружает их данные и
    * только после этого обновляет соседей и рассылает изменения клиентам.
    */
   private static boolean placeDoubleChest(
         final Level level,
         final CompoundTag primaryTag,
         final BlockPos primaryPos,
         final BlockState primaryState,
         final CompoundTag partnerTag,
         final BlockPos partnerPos,
         final BlockState partnerState)
   {
      // As in placeHalf, a missing id throws and only an unregistered id returns false, in which
      // case nothing has been placed yet.
      final Block primaryBlock = BuiltInRegistries.BLOCK
            .getOptional(Identifier.parse(primaryTag.getString(TAG_BLOCK_ID).orElseThrow())).orElse(null);
      final Block partnerBlock = BuiltInRegistries.BLOCK
            .getOptional(Identifier.parse(partnerTag.getString(TAG_BLOCK_ID).orElseThrow())).orElse(null);
      if (primaryBlock == null || partnerBlock == null)
         return false;

      final BlockState primary = primaryState != null ? primaryState : primaryBlock.defaultBlockState();
      final BlockState partner = partnerState != null ? partnerState : partnerBlock.defaultBlockState();

      // Флаг 18 = UPDATE_CLIENTS | UPDATE_KNOWN_SHAPE: без обновления соседей и их формы.
      final BlockState previousPrimary = level.getBlockState(primaryPos);
      final BlockState previousPartner = level.getBlockState(partnerPos);
      final int quiet = Block.UPDATE_CLIENTS | Block.UPDATE_KNOWN_SHAPE;

      // Both halves are placed, then both get their data, before any neighbour update runs.
      level.setBlock(primaryPos, primary, quiet);
      level.setBlock(partnerPos, partner, quiet);
      loadBlockEntityData(level, primaryTag, primaryPos);
      loadBlockEntityData(level, partnerTag, partnerPos);

      // Соседей обновляем только после загрузки данных обеих половин.
      level.updateNeighborsAt(primaryPos, primary.getBlock());
      level.updateNeighborsAt(partnerPos, partner.getBlock());

      // Clients are told about both cells, each from the state it had before placement.
      level.sendBlockUpdated(primaryPos, previousPrimary, primary, Block.UPDATE_ALL);
      level.sendBlockUpdated(partnerPos, previousPartner, partner, Block.UPDATE_ALL);
      return true;
   }

   private static void spawnTransportParticles(final Level level, final BlockPos pos)
   {
      // Particles are sent only from the server, which passes them to nearby clients.
      if (!(level instanceof final ServerLevel serverLevel))
         return;
      // The burst is centred on the block: 12 poof particles and 6 end-rod particles with small
      // spread and speed.
      final double x = pos.getX() + 0.5d;
      final double y = pos.getY() + 0.5d;
      final double z = pos.getZ() + 0.5d;
      serverLevel.sendParticles(ParticleTypes.POOF, x, y, z, 12, 0.3d, 0.3d, 0.3d, 0.02d);
      serverLevel.sendParticles(ParticleTypes.END_ROD, x, y, z, 6, 0.25d, 0.25d, 0.25d, 0.01d);
   }

   private void damageOnUse(final ItemStack stack, final Player player, final InteractionHand hand)
   {
      // Creative players and unbreakable tiers take no wear at all.
      if (player == null || player.getAbilities().instabuild || tier.isUnbreakable())
         return;
      // The slot follows the hand used, so a break empties the right hand's slot.
      stack.hurtAndBreak(1, player,
            hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
   }

   // The wear that breaks the stack would destroy the capture stored on it, so the last point takes none.
   private boolean lastPointWouldBreak(final ItemStack stack, final Player player)
   {
      // Uses the same skip conditions as damageOnUse, so it blocks an action only when that
      // action's wear would really be applied.
      return player != null && !player.getAbilities().instabuild && !tier.isUnbreakable() && stack.nextDamageWillBreak();
   }

   /**
    * Накладывает эффекты переноса, заданные тиром, пока в транспортере что-то захвачено.
    */
   public static void applyTransportEffectsIfLoaded(final ItemStack stack, final LivingEntity living)
   {
      // Stacks of other items, or transporters holding nothing, return at once.
      if (!(stack.getItem() instanceof final ChestTransporterItem item) || !isLoaded(stack))
         return;

      final TransporterTier tier = item.tier();
      // A negative amplifier switches an effect off; each call grants 20 ticks (one second), so an
      // effect lasts only while this keeps being called on a loaded stack.
      if (tier.slownessAmplifier() >= 0)
         living.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 20, tier.slownessAmplifier(), false, true));
      if (tier.miningFatigueAmplifier() >= 0)
         living.addEffect(new MobEffectInstance(MobEffects.MINING_FATIGUE, 20, tier.miningFatigueAmplifier(), false, true));
      if (tier.hungerAmplifier() >= 0)
         living.addEffect(new MobEffectInstance(MobEffects.HUNGER, 20, tier.hungerAmplifier(), false, true));
   }

   /**
    * Preview limits: at most 256 entries in the container component, each holding at most 99
    * items.
    */
   private static final int PREVIEW_MAX_ENTRIES = 256;
   private static final int PREVIEW_MAX_COUNT = 99;

   @Override
   public void appendHoverText(
         final ItemStack stack,
         final TooltipContext context,
         final TooltipDisplay tooltipDisplay,
         final Consumer<Component> tooltipAdder,
         final TooltipFlag flag)
   {
      super.appendHoverText(stack, context, tooltipDisplay, tooltipAdder, flag);

      // Unbreakable tiers show no durability line.
      if (!tier.isUnbreakable())
      {
         // Remaining uses are max minus damage; e.g. max 64 with 10 damage shows 54 of 64.
         final int remaining = stack.getMaxDamage() - stack.getDamageValue();
         tooltipAdder.accept(Component.translatable("item.chesttransporter.durability", remaining, stack.getMaxDamage())
               .withStyle(ChatFormatting.GRAY));
      }

      if (stack.has(DataComponents.CUSTOM_DATA))
      {
         final CompoundTag tag = stack.get(DataComponents.CUSTOM_DATA).copyTag();
         // Only entity captures add a line; for a block capture the entity compound is empty, so
         // no type id is found.
         final CompoundTag entityCapture = tag.getCompoundOrEmpty(TAG_ENTITY);
         entityCapture.getString(TAG_ENTITY_TYPE).ifPresent(idString ->
         {
            final Identifier id = Identifier.parse(idString);
            final EntityType<?> entityType = BuiltInRegistries.ENTITY_TYPE.getOptional(id).orElse(null);
            // A type id that is no longer registered adds no line.
            if (entityType != null)
               tooltipAdder.accept(Component.translatable("item.chesttransporter.captured_mob", entityType.getDescription())
                     .withStyle(ChatFormatting.GRAY));
         });
      }
   }
}

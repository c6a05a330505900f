// Stand-in for GeckoLib's GeoItem: triggers reach the controllers of synced items.
package com.geckolib.animatable;

import com.geckolib.animatable.client.*;
import com.geckolib.animatable.instance.*;
import com.geckolib.animatable.manager.*;
import com.geckolib.util.*;

import java.util.function.*;

import net.minecraft.core.component.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public interface GeoItem {
    DataComponentType<Long> STACK_ANIMATABLE_ID = new DataComponentType<>();

    AnimatableInstanceCache getAnimatableInstanceCache();

    void registerControllers(AnimatableManager.ControllerRegistrar controllers);

    default void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {}

    static void registerSyncedAnimatable(Item item) { GeckoLibUtil.SYNCED_ANIMATABLES.add(item); }

    static long getOrAssignId(ItemStack stack, ServerLevel level) {
        if (!stack.has(STACK_ANIMATABLE_ID)) stack.set(STACK_ANIMATABLE_ID, GeckoLibUtil.NEXT_ID.incrementAndGet());
        return stack.get(STACK_ANIMATABLE_ID);
    }

    /**
     * relatedEntity is ignored here; GeckoLib sends server triggers to tracking clients rather
     * than calling the manager directly.
     */
    default void triggerAnim(Entity relatedEntity, long instanceId, String controllerName, String animName) {
        if (GeckoLibUtil.SYNCED_ANIMATABLES.contains(this))
            getAnimatableInstanceCache().getManagerForId(instanceId).tryTriggerAnimation(controllerName, animName);
    }
}

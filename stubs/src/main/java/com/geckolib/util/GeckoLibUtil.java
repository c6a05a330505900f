// Stand-in for GeckoLib's GeckoLibUtil: instance caches, and the animatables registered as synced.
package com.geckolib.util;

import com.geckolib.animatable.GeoItem;
import com.geckolib.animatable.instance.AnimatableInstanceCache;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public final class GeckoLibUtil {
    public static final Set<Object> SYNCED_ANIMATABLES = new LinkedHashSet<>();
    public static final AtomicLong NEXT_ID = new AtomicLong();

    public static AnimatableInstanceCache createInstanceCache(GeoItem animatable) { return new AnimatableInstanceCache(animatable); }
}

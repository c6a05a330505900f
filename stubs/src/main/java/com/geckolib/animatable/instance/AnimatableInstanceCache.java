// Stand-in for GeckoLib's AnimatableInstanceCache.
package com.geckolib.animatable.instance;

import com.geckolib.animatable.*;
import com.geckolib.animatable.manager.*;

import java.util.*;

public class AnimatableInstanceCache {
    private final GeoItem animatable;
    private final Map<Long, AnimatableManager> managers = new HashMap<>();

    public AnimatableInstanceCache(GeoItem animatable) { this.animatable = animatable; }

    public AnimatableManager getManagerForId(long id) { return managers.computeIfAbsent(id, key -> new AnimatableManager(animatable)); }
}

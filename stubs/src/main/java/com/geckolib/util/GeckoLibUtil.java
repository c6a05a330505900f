// Stand-in for GeckoLib's GeckoLibUtil.
package com.geckolib.util;

import com.geckolib.animatable.*;
import com.geckolib.animatable.instance.*;

import java.util.*;
import java.util.concurrent.atomic.*;

public final class GeckoLibUtil {
    public static final Set<Object> SYNCED_ANIMATABLES = new LinkedHashSet<>();
    public static final AtomicLong NEXT_ID = new AtomicLong();

    public static AnimatableInstanceCache createInstanceCache(GeoItem animatable) { return new AnimatableInstanceCache(animatable); }
}

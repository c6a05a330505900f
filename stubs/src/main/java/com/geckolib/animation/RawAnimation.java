// Stand-in for GeckoLib's RawAnimation.
package com.geckolib.animation;

import java.util.*;

public record RawAnimation(List<String> getAnimationStages) {

    public static RawAnimation begin() { return new RawAnimation(new ArrayList<>()); }

    /**
     * Keeps only the clip name, with none of GeckoLib's loop type.
     */
    public RawAnimation thenPlayAndHold(String clip) {
        getAnimationStages.add(clip);
        return this;
    }
}

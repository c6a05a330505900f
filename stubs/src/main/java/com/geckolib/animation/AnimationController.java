// Stand-in for GeckoLib's AnimationController.
package com.geckolib.animation;

import com.geckolib.animation.object.*;
import com.geckolib.animation.state.*;

import java.util.*;

public class AnimationController<T> {
    private final String name;
    private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    private RawAnimation currentAnimation;

    /**
     * transitionTicks and stateHandler are dropped, while GeckoLib uses them for blending and
     * per-frame state.
     */
    public AnimationController(String name, int transitionTicks, AnimationStateHandler<T> stateHandler) { this.name = name; }

    public interface AnimationStateHandler<T> {
        PlayState handle(AnimationTest<T> test);
    }

    public String getName() { return name; }

    /** Triggered animations are all this stand-in plays, so the controller always receives them. */
    public AnimationController<T> receiveTriggeredAnimations() { return this; }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    public void tryTriggerAnimation(String animName) {
        if (triggerableAnimations.containsKey(animName)) currentAnimation = triggerableAnimations.get(animName);
    }

    public RawAnimation getCurrentRawAnimation() { return currentAnimation; }
}

// Stand-in for GeckoLib's AnimationTest: the state a controller's handler is asked about.
package com.geckolib.animation.state;

public final class AnimationTest<T> {
}

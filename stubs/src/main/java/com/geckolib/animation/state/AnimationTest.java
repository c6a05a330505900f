// Stand-in for GeckoLib's AnimationTest.
package com.geckolib.animation.state;

public final class AnimationTest<T> {
}

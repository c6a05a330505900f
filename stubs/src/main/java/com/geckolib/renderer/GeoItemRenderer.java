// Stand-in for GeckoLib's GeoItemRenderer; nothing is rendered here: it draws nothing.
package com.geckolib.renderer;

public class GeoItemRenderer<T> {

    public GeoItemRenderer(T animatable) {}
}

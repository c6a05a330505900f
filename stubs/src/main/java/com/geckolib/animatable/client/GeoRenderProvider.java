// Stand-in for GeckoLib's GeoRenderProvider.
package com.geckolib.animatable.client;

import com.geckolib.renderer.*;

public interface GeoRenderProvider {
    GeoItemRenderer<?> getGeoItemRenderer();
}

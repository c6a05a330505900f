// Stand-in for GeckoLib's GeoRenderProvider: hands the client an item's renderer.
package com.geckolib.animatable.client;

import com.geckolib.renderer.*;

public interface GeoRenderProvider {
    GeoItemRenderer<?> getGeoItemRenderer();
}

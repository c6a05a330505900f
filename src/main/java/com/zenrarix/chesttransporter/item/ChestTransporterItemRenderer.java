/*
 * GeckoLib renderer for transporter items, passing the item straight to GeoItemRenderer.
 */
package com.zenrarix.chesttransporter.item;

import com.geckolib.renderer.GeoItemRenderer;

public class ChestTransporterItemRenderer extends GeoItemRenderer<ChestTransporterItem> {

    public <I extends ChestTransporterItem> ChestTransporterItemRenderer(I item) {
        super(item);
    }
}

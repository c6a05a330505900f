// Stand-in for NeoForge's GatherDataEvent.
package net.neoforged.neoforge.data.event;

import java.util.concurrent.*;

import net.minecraft.core.*;
import net.minecraft.data.*;
import net.neoforged.bus.api.*;

public abstract class GatherDataEvent extends Event {

    public static class Client extends GatherDataEvent {
        private final DataGenerator generator;

        public Client(DataGenerator generator) { this.generator = generator; }

        public DataGenerator getGenerator() { return generator; }

        /**
         * Gives an empty lookup at once; NeoForge's holds the game's registries.
         */
        public CompletableFuture<HolderLookup.Provider> getLookupProvider() { return CompletableFuture.completedFuture(HolderLookup.Provider.EMPTY); }

        public <T extends DataProvider> T addProvider(T provider) { return generator.addProvider(provider); }
    }
}

// Stand-in for Minecraft's TagsProvider: nothing registers or runs one here.
package net.minecraft.data.tags;

import java.util.concurrent.*;

import net.minecraft.core.*;
import net.minecraft.data.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public abstract class TagsProvider<T> {

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey,
            CompletableFuture<HolderLookup.Provider> lookupProvider, String modId) {}

    protected abstract void addTags(HolderLookup.Provider provider);

    protected TagAppender<T> tag(TagKey<T> tag) { return new TagAppender<>(); }

    public static class TagAppender<T> {

        /**
         * The key is dropped here, while Minecraft writes it into the tag's generated file.
         */
        public TagAppender<T> add(ResourceKey<T> key) { return this; }
    }
}

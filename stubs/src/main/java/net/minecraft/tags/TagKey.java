// Stand-in for Minecraft's TagKey: entries merged from data/<ns>/tags/<registry>/<path>.json on the classpath.
package net.minecraft.tags;

import com.google.gson.*;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, Identifier location) {
    private static final Map<TagKey<?>, Set<String>> ENTRIES = new ConcurrentHashMap<>();

    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) { return new TagKey<>(registry, location); }

    public boolean contains(Identifier id) { return ENTRIES.computeIfAbsent(this, TagKey::load).contains(String.valueOf(id)); }

    private static Set<String> load(TagKey<?> tag) {
        String path = "data/" + tag.location.namespace() + "/tags/" + tag.registry.location().path() + "/" + tag.location.path() + ".json";
        Set<String> entries = new HashSet<>();
        try {
            for (URL url : Collections.list(TagKey.class.getClassLoader().getResources(path))) {
                try (Reader reader = new InputStreamReader(url.openStream())) {
                    // A #tag entry stays as text here rather than expanding to that tag's members
                    // as in Minecraft, and replace is ignored, so the entries of every file merge.
                    for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) entries.add(value.getAsString());
                }
            }
        } catch (IOException e) { throw new UncheckedIOException(e); }
        return entries;
    }
}

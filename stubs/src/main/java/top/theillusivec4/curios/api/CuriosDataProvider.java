// Stand-in for Curios' CuriosDataProvider.
package top.theillusivec4.curios.api;

import com.google.gson.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;

import net.minecraft.core.*;
import net.minecraft.data.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public abstract class CuriosDataProvider implements DataProvider {
    private final String modId;
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final Map<String, Builder> files = new LinkedHashMap<>();

    public CuriosDataProvider(String modId, PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        this.modId = modId;
        this.output = output;
        this.registries = registries;
    }

    public abstract void generate(HolderLookup.Provider registries);

    public Builder createSlot(String id) { return file("data/" + modId + "/curios/slots/" + id + ".json"); }

    public Builder createEntities(String id) { return file("data/" + modId + "/curios/entities/" + id + ".json"); }

    public Builder tag(String slotId) { return file("data/curios/tags/item/" + slotId + ".json"); }

    private Builder file(String path) { return files.computeIfAbsent(path, key -> new Builder()); }

    @Override
    public void run() throws IOException {
        generate(registries.join());
        for (Map.Entry<String, Builder> file : files.entrySet()) {
            Path path = output.getOutputFolder().resolve(file.getKey());
            Files.createDirectories(path.getParent());
            // Keys keep insertion order here, while the game's saveStable writes them sorted.
            Files.writeString(path, new GsonBuilder().setPrettyPrinting().create().toJson(file.getValue().json));
        }
    }

    /** One builder serves the three kinds of file; each call adds its own fields. */
    public static final class Builder {
        private final JsonObject json = new JsonObject();

        public Builder icon(Identifier icon) {
            json.addProperty("icon", icon.toString());
            return this;
        }

        public Builder size(int size) {
            json.addProperty("size", size);
            return this;
        }

        public Builder addPlayer() { return append("entities", "minecraft:player"); }

        public Builder addSlots(String... slots) {
            for (String slot : slots) append("slots", slot);
            return this;
        }

        public Builder add(ResourceKey<Item> item) { return append("values", item.location().toString()); }

        private Builder append(String field, String value) {
            if (!json.has(field)) json.add(field, new JsonArray());
            json.getAsJsonArray(field).add(value);
            return this;
        }
    }
}

// Stand-in for Minecraft's Component: shown through the en_us.json of the namespace its key names.
package net.minecraft.network.chat;

import com.google.gson.*;

import java.io.*;
import java.util.*;
import java.util.concurrent.*;

import net.minecraft.*;

public final class Component {
    private static final Map<String, Map<?, ?>> LANGUAGES = new ConcurrentHashMap<>();

    private final String key;
    private final Object[] args;
    private final boolean literal;

    private Component(String key, Object[] args, boolean literal) {
        this.key = key;
        this.args = args;
        this.literal = literal;
    }

    public static Component translatable(String key, Object... args) { return new Component(key, args, false); }

    public static Component literal(String text) { return new Component(text, new Object[0], true); }

    /** Formatting is not shown here. */
    public Component withStyle(ChatFormatting style) { return this; }

    public String getKey() { return key; }

    /** A key without a translation shows as itself, as in the game. */
    public String getString() {
        if (literal) return key;
        String[] parts = key.split("\\.");
        // Minecraft merges the language files of every namespace into one table, so it also finds
        // keys that this per-namespace lookup misses.
        Object format = LANGUAGES.computeIfAbsent(parts.length > 1 ? parts[1] : "minecraft", Component::load).get(key);
        // String.format here also honours specifiers such as %d, which Minecraft's translations
        // reject.
        return String.format(format == null ? key : (String) format, Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
    }

    @Override
    public String toString() { return getString(); }

    private static Map<?, ?> load(String namespace) {
        try (InputStream in = Component.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in), Map.class);
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}

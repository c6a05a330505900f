// Stand-in for FML's mod loading: starts the mod as NeoForge does when a client starts; main prints it.
package net.neoforged.fml.loading;

import com.mojang.serialization.*;

import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

import net.minecraft.client.renderer.item.properties.numeric.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.data.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.data.event.*;
import net.neoforged.neoforge.registries.*;

import org.tomlj.*;

import com.geckolib.util.*;

import top.theillusivec4.curios.api.*;

public final class StandInLoader {
    public static final IEventBus MOD_BUS = BusBuilder.builder().build();
    public static final Map<Identifier, MapCodec<? extends RangeSelectItemModelProperty>> ITEM_MODEL_PROPERTIES = new LinkedHashMap<>();
    public static String modId;

    /** Loads the mod once per JVM, as the game does on start. */
    public static synchronized void load() throws Exception {
        if (modId != null) return;
        // 1. The mod id from the mod's metadata, and its @Mod class, found among the classes beside it.
        URL metadata = StandInLoader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        // Only the first mods entry is read, while FML loads each one listed.
        modId = Toml.parse(metadata.openStream()).getArray("mods").getTable(0).getString("modId");
        Path root = Path.of(metadata.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(".class", "").replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name, false, StandInLoader.class.getClassLoader()));
            }
        }
        ModList.get().add(modId);
        ModList.get().add("curios");
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod class for " + modId));
        // Only an (IEventBus, ModContainer) constructor is found; FML also accepts other mixes,
        // such as one taking a Dist.
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(MOD_BUS, new ModContainer(modId));
        // 2. Its subscribers for the client, as in a single-player game.
        for (Class<?> c : classes) {
            EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
            // A subscriber with the default empty modid is skipped here, while FML gives it the id
            // of the mod that holds it.
            if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(Dist.CLIENT)) MOD_BUS.register(c);
        }
        // 3-6. Registration, common setup and its queued work, creative tabs, item model properties.
        BuiltInRegistries.REGISTRY.values().forEach(registry -> MOD_BUS.post(new RegisterEvent(registry)));
        MOD_BUS.post(new FMLCommonSetupEvent()).runEnqueuedWork();
        // Tab contents are built once, at load; the game builds them later, when its tabs are
        // refreshed.
        BuiltInRegistries.CREATIVE_MODE_TAB.byId.forEach((id, tab) -> tab.buildContents(ResourceKey.create(Registries.CREATIVE_MODE_TAB, id), MOD_BUS));
        MOD_BUS.post(new RegisterRangeSelectItemModelPropertyEvent(ITEM_MODEL_PROPERTIES));
    }

    /** 7. The client data run: every provider the mod adds writes into the folder. */
    public static void runData(Path folder) throws Exception {
        DataGenerator generator = new DataGenerator(new PackOutput(folder));
        MOD_BUS.post(new GatherDataEvent.Client(generator));
        generator.run();
    }

    public static void main(String[] args) throws Exception {
        load();
        System.out.println("Loaded " + modId + ", curios " + ModList.get().isLoaded("curios") + "\nItems:");
        BuiltInRegistries.ITEM.byId.forEach((id, item) -> {
            ItemStack stack = item.getDefaultInstance();
            if (id.namespace().equals(modId)) System.out.println("  " + id + ": tier " + tier(item) + ", stacks to " + stack.getMaxStackSize()
                    + ", " + (stack.has(DataComponents.UNBREAKABLE) ? "unbreakable" : "max damage " + stack.getMaxDamage()));
        });
        System.out.println("Creative tabs:");
        BuiltInRegistries.CREATIVE_MODE_TAB.byId.forEach((id, tab) -> System.out.println("  " + id + " \"" + tab.getDisplayName() + "\" after "
                + tab.getTabsBefore() + ", icon " + tab.getIconItem() + ": " + tab.getDisplayItems()));
        System.out.println("Synced animatables: " + GeckoLibUtil.SYNCED_ANIMATABLES + "\nCurios: " + CuriosApi.CURIO_ITEMS.keySet()
                + "\nItem model properties: " + ITEM_MODEL_PROPERTIES.keySet());
        if (args.length == 2 && args[0].equals("--data")) {
            runData(Path.of(args[1]));
            try (Stream<Path> files = Files.walk(Path.of(args[1]))) {
                files.filter(Files::isRegularFile).sorted().forEach(file -> System.out.println("Wrote " + file));
            }
        }
    }

    private static Object tier(Item item) {
        try {
            return item.getClass().getMethod("tier").invoke(item);
        } catch (ReflectiveOperationException e) {
            return "-";
        }
    }
}

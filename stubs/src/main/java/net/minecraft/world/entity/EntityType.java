// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.boss.enderdragon.*;
import net.minecraft.world.entity.boss.wither.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.monster.warden.*;
import net.minecraft.world.entity.npc.villager.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;

public record EntityType<T extends Entity>(BiFunction<EntityType<T>, Level, T> factory) {
    public static final EntityType<Mob> PIG = register("pig", Mob::new);
    public static final EntityType<AbstractVillager> VILLAGER = register("villager", AbstractVillager::new);
    public static final EntityType<Monster> ZOMBIE = register("zombie", Monster::new);
    public static final EntityType<WitherBoss> WITHER = register("wither", WitherBoss::new);
    public static final EntityType<Warden> WARDEN = register("warden", Warden::new);
    public static final EntityType<EnderDragon> ENDER_DRAGON = register("ender_dragon", EnderDragon::new);

    private static <T extends Entity> EntityType<T> register(String name, BiFunction<EntityType<T>, Level, T> factory) {
        return BuiltInRegistries.ENTITY_TYPE.register(Identifier.parse(name), new EntityType<>(factory));
    }

    /**
     * The game's create also takes a spawn reason and can return null; this one always builds the
     * entity.
     */
    public T create(Level level) { return factory.apply(this, level); }

    public Component getDescription() {
        Identifier id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
        return Component.translatable("entity." + id.namespace() + "." + id.path());
    }

    /**
     * The reason is ignored and the Optional is never empty, unlike the game's version.
     */
    public static Optional<Entity> create(EntityType<?> type, ValueInput input, Level level, EntitySpawnReason reason) {
        Entity entity = type.create(level);
        entity.load(input.tag());
        return Optional.of(entity);
    }
}

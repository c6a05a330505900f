// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.level.*;

public class LivingEntity extends Entity implements ItemOwner {
    private final Map<String, MobEffectInstance> effects = new HashMap<>();
    private double health = 20;

    public LivingEntity(EntityType<?> type, Level level) { super(type, level); }

    public double getHealth() { return health; }

    public void setHealth(double health) { this.health = health; }

    public boolean addEffect(MobEffectInstance effect) {
        // Replaces any earlier instance of the effect outright, where Minecraft merges the two.
        effects.put(effect.effect(), effect);
        return true;
    }

    public MobEffectInstance getEffect(String effect) { return effects.get(effect); }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putDouble("Health", health);
    }

    @Override
    public void load(CompoundTag tag) {
        super.load(tag);
        health = tag.getDouble("Health").orElse(health);
    }
}

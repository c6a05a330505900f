package com.zenrarix.chesttransporter.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.npc.villager.AbstractVillager;

/** How imposing a mob is; ordered from least to most imposing. */
public enum MobCaptureCategory {
    /**
     * Declaration order matters. TransporterTier.canCapture compares ordinals, so a new category
     * must be inserted by rank.
     */
    PASSIVE,
    VILLAGER,
    HOSTILE,
    BOSS;

    /** Returns the category of an entity, or {@code null} if it can never be captured. */
    public static MobCaptureCategory classify(Entity entity) {
        // Anything that is not a Mob, and the Ender Dragon, gets null, which canCapture always
        // rejects.
        if (!(entity instanceof Mob mob) || entity instanceof EnderDragon) return null;
        // The boss check must come before the Enemy check, since the Wither and the Warden also
        // count as Enemy.
        if (mob instanceof WitherBoss || mob instanceof Warden) return BOSS;
        if (mob instanceof AbstractVillager) return VILLAGER;
        if (mob instanceof Enemy) return HOSTILE;
        return PASSIVE;
    }
}

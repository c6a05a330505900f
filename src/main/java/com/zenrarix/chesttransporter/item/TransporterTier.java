package com.zenrarix.chesttransporter.item;

/**
 * The four transporter tiers, ordered weak → strong. A tier captures any mob category
 * whose ordinal is ≤ that of its maximum category.
 */
public enum TransporterTier {
    /**
     * Columns are Slowness, Mining Fatigue and Hunger amplifiers, then durability, then the
     * strongest capturable category. Amplifier 0 is level I, so WOOD gives Slowness II.
     */
    WOOD     (1,  1,  0, 64,  MobCaptureCategory.PASSIVE),
    IRON     (0,  0, -1, 128, MobCaptureCategory.VILLAGER),
    DIAMOND  (-1, -1, -1, 256, MobCaptureCategory.HOSTILE),
    /**
     * Durability -1 makes isUnbreakable true. The item gets UNBREAKABLE rather than a max damage.
     */
    NETHERITE(-1, -1, -1, -1,  MobCaptureCategory.BOSS);

    private final int slownessAmplifier;
    private final int miningFatigueAmplifier;
    private final int hungerAmplifier;
    private final int durability;
    private final MobCaptureCategory maxMobCategory;

    TransporterTier(int slownessAmplifier, int miningFatigueAmplifier, int hungerAmplifier,
                   int durability, MobCaptureCategory maxMobCategory) {
        this.slownessAmplifier = slownessAmplifier;
        this.miningFatigueAmplifier = miningFatigueAmplifier;
        this.hungerAmplifier = hungerAmplifier;
        this.durability = durability;
        this.maxMobCategory = maxMobCategory;
    }

    /** Amplifier of the Slowness effect. */
    public int slownessAmplifier() { return slownessAmplifier; }

    /** Amplifier of the Mining Fatigue effect. */
    public int miningFatigueAmplifier() { return miningFatigueAmplifier; }

    /** Amplifier of the Hunger effect. */
    public int hungerAmplifier() { return hungerAmplifier; }

    public int durability() { return durability; }

    /**
     * Any negative value counts as unbreakable. Here only NETHERITE has one.
     */
    public boolean isUnbreakable() { return durability < 0; }

    /** Whether this tier is strong enough to capture the given mob category. */
    public boolean canCapture(MobCaptureCategory category) {
        // A null category is always refused. IRON (VILLAGER, ordinal 1) takes PASSIVE 0 and
        // VILLAGER 1 but not HOSTILE 2.
        return category != null && category.ordinal() <= maxMobCategory.ordinal();
    }
}

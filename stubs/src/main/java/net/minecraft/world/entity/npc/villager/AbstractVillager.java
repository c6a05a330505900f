// Stand-in for Minecraft's AbstractVillager: here also the villager itself.
package net.minecraft.world.entity.npc.villager;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class AbstractVillager extends Mob {

    public AbstractVillager(EntityType<?> type, Level level) { super(type, level); }
}

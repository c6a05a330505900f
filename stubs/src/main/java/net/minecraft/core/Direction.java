// Stand-in for Minecraft's Direction.
package net.minecraft.core;

import java.util.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    /** Horizontal directions by yaw, 90 degrees apart from yaw 0, so clockwise. */
    private static final List<Direction> BY_YAW = List.of(SOUTH, WEST, NORTH, EAST);

    final int stepX, stepY, stepZ;

    Direction(int stepX, int stepY, int stepZ) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    public Direction getOpposite() { return values()[ordinal() ^ 1]; }

    public Direction getClockWise() { return BY_YAW.get((BY_YAW.indexOf(this) + 1) % 4); }

    public Direction getCounterClockWise() { return BY_YAW.get((BY_YAW.indexOf(this) + 3) % 4); }

    public static Direction fromYRot(double yRot) { return BY_YAW.get(Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4)); }

    /** All six directions, the one closest to where the entity looks first. */
    public static Direction[] orderedByNearest(Entity entity) {
        Vec3 look = entity.getLookAngle();
        return Arrays.stream(values()).sorted(Comparator.comparingDouble(d -> -(d.stepX * look.x + d.stepY * look.y + d.stepZ * look.z)))
                .toArray(Direction[]::new);
    }
}

// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    public int tickCount;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    private Component customName;
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }

    public Level level() { return level; }

    public Vec3 position() { return position; }

    public BlockPos blockPosition() { return BlockPos.containing(position.x, position.y, position.z); }

    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }

    public void setRot(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public Direction getDirection() { return Direction.fromYRot(yRot); }

    public Vec3 getLookAngle() {
        double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Component getCustomName() { return customName; }

    public void setCustomName(Component customName) { this.customName = customName; }

    public void discard() {
        removed = true;
        level.getEntities().remove(this);
    }

    /** A removed entity does not save. */
    public boolean save(TagValueOutput output) {
        if (removed) return false;
        CompoundTag tag = output.buildResult();
        tag.putString("id", String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(type)));
        addAdditionalSaveData(tag);
        return true;
    }

    protected void addAdditionalSaveData(CompoundTag tag) {
        // Motion goes into three doubles here, and position and rotation are neither saved nor
        // loaded, where Minecraft writes Pos, Motion and Rotation lists.
        tag.putDouble("MotionX", deltaMovement.x);
        tag.putDouble("MotionY", deltaMovement.y);
        tag.putDouble("MotionZ", deltaMovement.z);
        // The name is saved as its shown text, so a translatable name loads back as a literal,
        // unlike Minecraft, which stores the component itself.
        if (customName != null) tag.putString("CustomName", customName.getString());
    }

    public void load(CompoundTag tag) {
        deltaMovement = new Vec3(tag.getDouble("MotionX").orElse(0.0), tag.getDouble("MotionY").orElse(0.0), tag.getDouble("MotionZ").orElse(0.0));
        customName = tag.getString("CustomName").map(Component::literal).orElse(null);
    }
}

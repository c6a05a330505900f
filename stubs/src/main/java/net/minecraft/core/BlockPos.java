// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

public record BlockPos(int getX, int getY, int getZ) {

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos relative(Direction d) { return new BlockPos(getX + d.stepX, getY + d.stepY, getZ + d.stepZ); }

    /**
     * Minecraft prints this as BlockPos{x=0, y=64, z=0}.
     */
    @Override
    public String toString() { return "(" + getX + ", " + getY + ", " + getZ + ")"; }
}

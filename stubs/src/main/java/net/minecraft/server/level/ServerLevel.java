// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.world.level.*;

public class ServerLevel extends Level {

    public ServerLevel() { super(false); }

    public void sendParticles(String type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        // Only records the call; Minecraft sends particle packets to players.
        events.add(String.format(Locale.ROOT, "particles %s x%d at (%.2f, %.2f, %.2f)", type, count, x, y, z));
    }
}

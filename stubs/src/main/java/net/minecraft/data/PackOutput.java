// Stand-in for Minecraft's PackOutput: the folder a data run writes into.
package net.minecraft.data;

import java.nio.file.*;

public record PackOutput(Path getOutputFolder) {
}

// Stand-in for FML's FMLCommonSetupEvent.
package net.neoforged.fml.event.lifecycle;

import java.util.*;

import net.neoforged.bus.api.*;

public class FMLCommonSetupEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    /**
     * Returns nothing, unlike FML's CompletableFuture.
     */
    public void enqueueWork(Runnable runnable) { work.add(runnable); }

    public void runEnqueuedWork() { work.forEach(Runnable::run); }
}

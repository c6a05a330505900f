// Stand-in for NeoForge's ResourceHandler.
package net.neoforged.neoforge.transfer;

import net.neoforged.neoforge.transfer.transaction.*;

public interface ResourceHandler<T> {
    int size();

    T getResource(int index);

    int getAmountAsInt(int index);

    /** Takes up to amount of the resource from the slot when the transaction commits; returns how much. */
    int extract(int index, T resource, int amount, Transaction transaction);
}

// Stand-in for NeoForge's Transaction: changes take effect on commit; nesting is not modelled.
package net.neoforged.neoforge.transfer.transaction;

import java.util.*;

public final class Transaction implements AutoCloseable {
    private final List<Runnable> changes = new ArrayList<>();

    public static Transaction open(Transaction outer) { return new Transaction(); }

    public void onCommit(Runnable change) { changes.add(change); }

    public void commit() {
        changes.forEach(Runnable::run);
        changes.clear();
    }

    @Override
    public void close() { changes.clear(); }
}

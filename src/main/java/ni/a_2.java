package ni;

import ai.j_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class a_2 implements j_2 {

    /**
     * Created lazily with room for a few entries. It is set back to null once k() has run.
     */
    public Set<j_2> b;
    /**
     * Volatile so a() and b() can return quickly without the lock. Once true, it never becomes
     * false.
     */
    public volatile boolean c;

    /**
     * Calls k() on every entry even if some throw. Errors are collected and handed on together;
     * the list stays null when none occur.
     */
    public static void c(Collection<j_2> toDispose) {
        if (toDispose == null) {
            return;
        }
        List<Throwable> errors = null;
        for (j_2 off : toDispose) {
            try {
                off.k();
            } catch (Throwable e) {
                if (errors == null) {
                    errors = new ArrayList<Throwable>();
                }
                errors.add(e);
            }
        }
        di.b_2.c(errors);
    }

    @Override
    public boolean j() {
        return c;
    }

    /**
     * Entries that report j() are skipped. If this container has already run k(), the new entry
     * gets k() at once instead of being stored.
     */
    public void a(j_2 off) {
        if (off.j()) {
            return;
        }

        if (!c) {
            synchronized (this) {
                if (!c) {
                    if (b == null) {
                        b = new HashSet<>(4);
                    }
                    b.add(off);
                    return;
                }
            }
        }
        off.k();
    }

    /**
     * Calls k() only on an entry that was actually removed, and outside the lock.
     */
    public void b(j_2 off) {
        if (c) {
            return;
        }
        boolean found = false;
        synchronized (this) {
            if (c) {
                return;
            }
            Set<j_2> ds = b;
            if (ds == null) {
                // nothing to delete
                return;
            }
            found = ds.remove(off);
        }
        if (found) {
            off.k();
        }
    }

    /**
     * Runs once. The flag is set and the set detached under the lock, but the entries' k() runs
     * outside it so other threads' a() and b() calls are not blocked.
     */
    @Override
    public void k() {
        if (c) {
            return;
        }
        Set<j_2> toDispose = null;
        synchronized (this) {
            if (c) {
                return;
            }
            c = true;
            toDispose = b;
            b = null;
        }

        c(toDispose);
    }

}

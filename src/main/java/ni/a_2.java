package ni;

import rx.Subscription;
import rx.exceptions.Exceptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class a_2 implements Subscription {

    /**
     * Created lazily with room for a few entries. It is set back to null once unsubscribe() has
     * run.
     */
    public Set<Subscription> b;
    /**
     * Volatile so a() and b() can return quickly without the lock. Once true, it never becomes
     * false.
     */
    public volatile boolean c;

    /**
     * Calls unsubscribe() on every entry even if some throw. Errors are collected and handed on
     * together; the list stays null when none occur.
     */
    public static void c(Collection<Subscription> toDispose) {
        if (toDispose == null) {
            return;
        }
        List<Throwable> errors = null;
        for (Subscription off : toDispose) {
            try {
                off.unsubscribe();
            } catch (Throwable e) {
                if (errors == null) {
                    errors = new ArrayList<Throwable>();
                }
                errors.add(e);
            }
        }
        Exceptions.throwIfAny(errors);
    }

    @Override
    public boolean isUnsubscribed() {
        return c;
    }

    /**
     * Entries that report isUnsubscribed() are skipped. If this container has already run
     * unsubscribe(), the new entry gets unsubscribe() at once instead of being stored.
     */
    public void a(Subscription off) {
        if (off.isUnsubscribed()) {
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
        off.unsubscribe();
    }

    /**
     * Calls unsubscribe() only on an entry that was actually removed, and outside the lock.
     */
    public void b(Subscription off) {
        if (c) {
            return;
        }
        boolean found = false;
        synchronized (this) {
            if (c) {
                return;
            }
            Set<Subscription> ds = b;
            if (ds == null) {
                // nothing to delete
                return;
            }
            found = ds.remove(off);
        }
        if (found) {
            off.unsubscribe();
        }
    }

    /**
     * Runs once. The flag is set and the set detached under the lock, but the entries'
     * unsubscribe() runs outside it so other threads' a() and b() calls are not blocked.
     */
    @Override
    public void unsubscribe() {
        if (c) {
            return;
        }
        Set<Subscription> toDispose = null;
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

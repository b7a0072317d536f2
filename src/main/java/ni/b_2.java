/*
 * Holds one shared Subscription whose isUnsubscribed() always returns true; a() returns that
 * single instance on every call instead of creating a new one.
 */
package ni;

import rx.Subscription;

public final class b_2 {

    /**
     * isUnsubscribed() always returns true and unsubscribe() does nothing.
     */
    public static final class a_2 implements Subscription {

        @Override
        public boolean isUnsubscribed() {
            return true;
        }

        @Override
        public void unsubscribe() {

        }
    }

    public static final a_2 a = new a_2();

    public static Subscription a() {
        return a;
    }
}

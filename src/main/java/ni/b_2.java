package ni;

import ai.j_2;

public final class b_2 {

    /**
     * j() always returns true and k() does nothing.
     */
    public static final class a_2 implements j_2 {

        @Override
        public boolean j() {
            return true;
        }

        @Override
        public void k() {

        }
    }

    /**
     * Single shared instance returned by a().
     */
    public static final a_2 a = new a_2();

    public static j_2 a() {
        return a;
    }
}

package ng;

import java.util.concurrent.CancellationException;

/**
 * Static forwarders only: each method passes its arguments unchanged to the same-named method on
 * v1_2 and adds no logic. The mask and marker parameters pass through untouched.
 */
public final class u1_2 {
    public static final w_2 a(q1_2 job) {
        return v1_2.a(job);
    }

    public static final q1_2 b(q1_2 job) {
        return v1_2.b(job);
    }

    public static w_2 c(q1_2 job, int mask, Object marker) {
        return v1_2.c(job, mask, marker);
    }

    public static q1_2 d(q1_2 job, int mask, Object marker) {
        return v1_2.d(job, mask, marker);
    }

    public static final void e(kd.g_2 context, CancellationException cause) {
        v1_2.e(context, cause);
    }

    public static void f(kd.g_2 context, CancellationException cause, int mask, Object marker) {
        v1_2.f(context, cause, mask, marker);
    }

    public static final void g(q1_2 job, CancellationException cause) {
        v1_2.g(job, cause);
    }

    public static void h(q1_2 job, CancellationException cause, int mask, Object marker) {
        v1_2.h(job, cause, mask, marker);
    }

    public static final z0_2 i(q1_2 job, z0_2 handle) {
        return v1_2.i(job, handle);
    }

    public static final void j(kd.g_2 context) {
        v1_2.j(context);
    }

    public static final void k(q1_2 job) {
        v1_2.k(job);
    }
}

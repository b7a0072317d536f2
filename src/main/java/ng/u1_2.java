package ng;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Static forwarders only: each method passes its arguments to the matching method on JobKt. JobKt's
 * hidden and mask forms are synthetic and Java cannot call them, so b calls the visible Job, and the
 * mask forms apply the default (null) themselves when bit 0 of the mask is set.
 */
public final class u1_2 {
    public static final CompletableJob a(Job job) {
        return JobKt.Job(job);
    }

    public static final Job b(Job job) {
        return JobKt.Job(job);
    }

    public static CompletableJob c(Job job, int mask, Object marker) {
        return JobKt.Job((mask & 1) != 0 ? null : job);
    }

    public static Job d(Job job, int mask, Object marker) {
        return JobKt.Job((mask & 1) != 0 ? null : job);
    }

    public static final void e(CoroutineContext context, CancellationException cause) {
        JobKt.cancel(context, cause);
    }

    public static void f(CoroutineContext context, CancellationException cause, int mask, Object marker) {
        JobKt.cancel(context, (mask & 1) != 0 ? null : cause);
    }

    public static final void g(Job job, CancellationException cause) {
        JobKt.cancelChildren(job, cause);
    }

    public static void h(Job job, CancellationException cause, int mask, Object marker) {
        JobKt.cancelChildren(job, (mask & 1) != 0 ? null : cause);
    }

    public static final DisposableHandle i(Job job, DisposableHandle handle) {
        return JobKt.disposeOnCompletion(job, handle);
    }

    public static final void j(CoroutineContext context) {
        JobKt.ensureActive(context);
    }

    public static final void k(Job job) {
        JobKt.ensureActive(job);
    }
}

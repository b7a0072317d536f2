/*
 * Contract for a task with a run() entry point and an onStop() hook.
 */
package alarm;

public interface AlarmTask {

    void run();

    void onStop();
}

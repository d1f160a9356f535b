package app.sync;

/**
 * Flushes both pending queues, each under the class lock.
 */
public class SyncTask implements Runnable {
    @Override
    public void run() {
        // Each queue takes the lock separately, so other holders of the class lock can run between
        // the two flushes.
        synchronized (PendingQueues.class) {
            PendingQueues.flush(PendingQueues.primary);
        }

        synchronized (PendingQueues.class) {
            PendingQueues.flush(PendingQueues.secondary);
        }
    }
}

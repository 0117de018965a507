package ec.com.smx.framework.files.classes;

import ec.com.smx.framework.files.interfaces.IThreadResourceMonitor;

public abstract class ThreadResourceMonitor extends AbstractResourceMonitor implements IThreadResourceMonitor, Runnable {

    private volatile boolean active = false;
    private int interval = -1;
    private String name;
    private Thread runner;

    public ThreadResourceMonitor(int intervalSeconds, String name) {
        // Seconds to milliseconds: 5 becomes 5000.
        this.interval = intervalSeconds * 1000;
        this.name = name;
    }

    public void start() {
        active = true;

        // A zero or negative interval never starts a thread, and a second start does not create
        // another one while the first still runs; after a stop, once it has ended, a new one starts.
        if ((runner == null || !runner.isAlive()) && interval > 0) {
            runner = new Thread(this);
            runner.start();
        }
    }

    public void stop() {
        // Only clears the flag. The loop exits after the current sleep.
        active = false;
    }

    public void run() {
        Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
        while (active) {
            try {
                doInterval();
                // An interrupt only ends the sleep early. The loop continues while the monitor is
                // active.
                Thread.sleep(interval);
            } catch (InterruptedException e) {
            }
        }
    }

    protected abstract void doInterval();

    public String toString() {
        return name;
    }

}

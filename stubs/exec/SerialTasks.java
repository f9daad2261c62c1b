// Stand-in for a library's serial executor (runs one task, then schedules the next): only the member
// CharDecoder calls.
package exec;

public final class SerialTasks {
    private SerialTasks() {
    }

    public interface Worker {
        void scheduleNext();
    }
}

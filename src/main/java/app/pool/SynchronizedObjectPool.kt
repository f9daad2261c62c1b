/*
 * Runs acquire and release under one lock object; releaseUnchecked is not overridden, so it runs
 * outside the lock.
 */
package app.pool

class SynchronizedObjectPool<T : Any>(maxPoolSize: Int) : ObjectPool<T>(maxPoolSize) {
    val lock: Any = Any()

    override fun release(instance: T): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }
}

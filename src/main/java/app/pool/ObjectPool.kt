/*
 * A fixed-capacity stack of reusable instances. Release pushes onto items and acquire pops the
 * last slot, so the most recently released object comes back first. The size field counts filled
 * slots from index 0, and capacity is 256 or maxPoolSize.
 */
package app.pool

import androidx.core.util.Pools

open class ObjectPool<T : Any> : Pools.Pool<T> {
    val items: Array<Any?>
    var size: Int = 0

    constructor() {
        items = arrayOfNulls(256)
    }

    constructor(maxPoolSize: Int) {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = arrayOfNulls(maxPoolSize)
    }

    override fun acquire(): T? {
        if (size > 0) {
            val lastPooled: Int = size - 1
            val instance: T = items[lastPooled] as T
            items[lastPooled] = null
            size--
            return instance
        }

        return null
    }

    override fun release(instance: T): Boolean {
        // Scans every slot by identity; releasing an instance that is already pooled throws
        // instead of storing it twice.
        if (!items.any<Any?> { it === instance }) {
            if (size < this.items.size) {
                this.items[this.size++] = instance
                return true
            }

            return false
        } else {
            throw IllegalStateException("Already in the pool!")
        }
    }

    /**
     * Skips the duplicate check and drops the instance silently when full.
     */
    open fun releaseUnchecked(instance: T?) {
        if (size < items.size) {
            this.items[this.size++] = instance
        }
    }
}

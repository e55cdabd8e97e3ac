/*
 * Pairs a mutex with an optional subscriber; equality and hashing use both fields.
 */
package session

import subscribers.SessionSubscriber
import sync.DefaultMutex
import sync.Mutex

/**
 * Describes each mutex, and who it is subscribed from.
 */
class MutexSubscription(
    mutex: DefaultMutex,
) {
    @JvmField
    val mutex: Mutex = mutex

    @JvmField
    var subscriber: SessionSubscriber? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MutexSubscription) return false

        if (mutex != other.mutex) return false
        if (subscriber != other.subscriber) return false

        return true
    }

    /**
     * The hash follows the mutable subscriber, so reassigning it while the object is a hash-set
     * element or map key loses it there. A null subscriber adds 0, giving 31 times the mutex hash.
     */
    override fun hashCode(): Int {
        var result = mutex.hashCode()
        result = 31 * result + (subscriber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Dependency(mutex=$mutex, subscriber=$subscriber)"
    }
}

// Stand-in: the coroutine mutex type under the SDK's own package (not served), named by session.MutexSubscription.
package sync

interface Mutex

// Stand-in: the SDK's mutex implementation (not served), named by session.MutexSubscription.
package sync

class DefaultMutex : Mutex

// Stand-in: the analytics SDK's session subscriber type (not served), named by session.MutexSubscription.
package subscribers

interface SessionSubscriber

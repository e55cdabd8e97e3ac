/*
 * Implements the update operations of sync.AtomicUpdaterBase by taking the SyncState's own monitor
 * rather than a hardware compare-and-swap. Each get-and-set and compare-and-set on one state is
 * therefore serialized with the others on that same state. Every comparison is by reference
 * identity (!==), not equals. The two waiter setters take no lock and write straight to the
 * waiter.
 */
package com.velvovik.adapters.exchange.rendering.video.vast

import expression.ValueResolver
import model.ItemData

class AtomicStateUpdater : sync.AtomicUpdaterBase() {

    /**
     * Ignores both arguments and returns true.
     */
    override fun getAndSetValue(data: ItemData, resolver: ValueResolver): Any? {
        return true
    }

    override fun getAndSetListener(state: future.SyncState): future.Listener? {
        // Swaps in Listener.NONE and returns the previous listener. If the listener is already
        // NONE, nothing is written and NONE comes back, so a second caller can tell the listener
        // was already taken.
        synchronized(state) {
            val old = state.listener
            if (old !== future.Listener.NONE)
                state.listener = future.Listener.NONE
            return old
        }
    }

    override fun getAndSetWaiter(state: future.SyncState): future.Waiter? {
        synchronized(state) {
            val old = state.waiter
            if (old !== future.Waiter.NONE)
                state.waiter = future.Waiter.NONE
            return old
        }
    }

    /**
     * Plain write with no lock; a null waiter throws NullPointerException from the !!.
     */
    override fun setWaiterNext(waiter: future.Waiter?, next: future.Waiter?) {
        waiter!!.next = next
    }

    override fun setWaiterThread(waiter: future.Waiter?, thread: Thread?) {
        waiter!!.thread = thread
    }

    override fun compareAndSetListener(
        state: future.SyncState,
        expect: future.Listener?,
        update: future.Listener?
    ): Boolean {
        synchronized(state) {
            if (state.listener !== expect)
                return false
            state.listener = update
            return true
        }
    }

    override fun compareAndSetValue(state: future.SyncState, expect: Any?, update: Any?): Boolean {
        synchronized(state) {
            // Identity check: an equal but distinct object counts as a mismatch, so the method
            // returns false and writes nothing.
            if (state.value !== expect)
                return false
            state.value = update
            return true
        }
    }

    override fun compareAndSetWaiter(
        state: future.SyncState,
        expect: future.Waiter?,
        update: future.Waiter?
    ): Boolean {
        synchronized(state) {
            if (state.waiter !== expect)
                return false
            state.waiter = update
            return true
        }
    }
}

/*
 * Wraps each observer so it is called only for values set after it registered, not for the value
 * already held when it starts observing. setValue marks every wrapper pending first, then LiveData
 * dispatches, and each wrapper forwards once and clears its flag. The observers set links original
 * observers to their wrappers, so removal works with either one.
 */
package com.account.base.http

import androidx.annotation.MainThread
import androidx.collection.ArraySet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

open class LiveEvent<T> : MediatorLiveData<T>() {
    private val observers = ArraySet<ObserverWrapper<in T>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Identity check: registering the same observer twice is ignored, so it never gets two
        // wrappers.
        if (observers.find { it.observer === observer } == null) {
            val wrapper = ObserverWrapper(observer)
            observers.add(wrapper)
            super.observe(owner, wrapper)
        }
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        if (observers.find { it.observer === observer } == null) {
            val wrapper = ObserverWrapper(observer)
            observers.add(wrapper)
            super.observeForever(wrapper)
        }
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        // 传入的可能是 ObserverWrapper 本身，也可能是被包装的原始 observer
        if (observer is ObserverWrapper && observers.remove(observer)) {
            super.removeObserver(observer)
            return
        }

        val iterator = observers.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next()
            if (wrapper.observer == observer) {
                iterator.remove()
                super.removeObserver(wrapper)
                break
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        // Flags must be set before super.setValue dispatches. A wrapper added later keeps pending
        // false, so after setValue(1) then observe(B), B receives nothing until setValue(2).
        observers.forEach { it.newValue() }
        super.setValue(value)
    }


    class ObserverWrapper<T>(val observer: Observer<T>) : Observer<T> {

        private var pending = false

        fun newValue() {
            pending = true
        }

        override fun onChanged(t: T?) {
            if (pending) {
                pending = false
                observer.onChanged(t)
            }
        }
    }
}

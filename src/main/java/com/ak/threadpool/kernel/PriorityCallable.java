/*
 * Named callable with a priority ordering. The constructor fixes priority at 1 and call returns
 * null, so subclasses supply the work and any two instances compare equal.
 */
package com.ak.threadpool.kernel;

import android.text.TextUtils;

import java.util.concurrent.Callable;

public class PriorityCallable<T> implements Comparable, Callable<T> {

	private int priority;

	private String name;

	public PriorityCallable(String name) {
		super();
		this.name = name;
		this.priority = 1;
	}

	public final String getName() {
		if (TextUtils.isEmpty(name)) {
			return "cr_by_" + Thread.currentThread().getName();
		}
		return name;
	}

	@Override
	public T call() {
		return null;
	}

	@Override
	public int compareTo(Object another) {
		return this.priority - ((PriorityCallable) another).priority;
	}
}

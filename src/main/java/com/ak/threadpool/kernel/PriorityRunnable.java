/*
 * Named runnable ordered by its priority value; run does nothing, so subclasses override it.
 */
package com.ak.threadpool.kernel;

import android.text.TextUtils;

public class PriorityRunnable implements Comparable<PriorityRunnable>, Runnable{

	private int priority;
	private String name;

	public PriorityRunnable(String name, int priority) {
		super();
		this.name = name;
		this.priority = priority;
	}

	@Override
	public int compareTo(PriorityRunnable another) {
		// Smaller values sort first: priorities 1 and 5 give -4, so a PriorityBlockingQueue yields
		// the task with priority 1 before the one with 5.
		return this.getPriority() - another.getPriority();
	}

	public String getName() {
		if(TextUtils.isEmpty(name)){
			return "cr_by_"+Thread.currentThread().getName();
		}
		return name;
	}

	public int getPriority() {
		return priority;
	}

	@Override
	public void run() {
		
	}
}

/*
 * Orders Runnables: null entries first, then plain Runnables, then PriorityTask instances by
 * descending getPriority value.
 */
package com.ximalaya.android.resource.offline.download;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Comparator;

/**
 * Orders runnables so that priority tasks with a higher priority come first.
 */
public final class PriorityComparator implements Comparator {
	@Override
	public final int compare(Object left, Object right) {
		AppMethodBeat.i(53516);
		Runnable runnable = (Runnable) left;
		Runnable runnable2 = (Runnable) right;
		// A null sorts before any non-null value. Two nulls fall through to 0.
		if (runnable == null) {
			if (!(runnable2 == null)) {
				AppMethodBeat.o(53516);
				return -1;
			}
		} else if (runnable2 == null) {
			AppMethodBeat.o(53516);
			return 1;
		} else if (!PriorityTask.class.isInstance(runnable)) {
			if (PriorityTask.class.isInstance(runnable2)) {
				AppMethodBeat.o(53516);
				return -1;
			}
			AppMethodBeat.o(53516);
			return 0;
		} else if (!PriorityTask.class.isInstance(runnable2)) {
			AppMethodBeat.o(53516);
			return 1;
		} else {
			int priority = ((PriorityTask) runnable).priority.getPriority();
			int priority2 = ((PriorityTask) runnable2).priority.getPriority();
			// The order is reversed: priorities 5 and 2 give -1, so 5 comes first. Equal
			// priorities give 0.
			if (priority > priority2) {
				AppMethodBeat.o(53516);
				return -1;
			} else if (priority < priority2) {
				AppMethodBeat.o(53516);
				return 1;
			}
		}
		AppMethodBeat.o(53516);
		return 0;
	}
}

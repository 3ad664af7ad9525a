package com.ximalaya.ting.android.xdeviceframework.util;

import java.util.Collection;
import java.util.List;

public class ToolUtil
{
	/**
	 * 判断集合是否为空
	 * 
	 * @param coll
	 * @return true 为空
	 */
	public static <T> boolean isEmptyCollects(Collection<T> coll)
	{
		return coll == null || coll.isEmpty();
	}

	/**
	 * 比较两个 list 是否一模一样
	 * 
	 * @param list1
	 * @param list2
	 * @return true 表示相等，否则不相等
	 */
	public static <T> boolean isEqualList(List<T> list1, List<T> list2)
	{
		boolean ret = false;

		// Two null lists compare equal. One null list never equals a non-null one.
		if (list1 == list2)
			ret = true;
		else if (list1 != null)
		{
			if (list2 != null)
			{
				if (list1.size() == list2.size())
				{
					// Items are compared in order, so [a, a, b]
					// does not equal [a, b, b].
					ret = list1.equals(list2);
				}
			}
		}
		return ret;
	}
}

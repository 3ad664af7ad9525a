/*
 * Base list adapter over a caller-supplied List that may be null. It exposes count and item lookup
 * over that list, and its notify methods only run on the main thread.
 */
package com.ximalaya.ting.android.xdeviceframework.adapter;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 所有列表的基类
 */
public abstract class ListBaseAdapter<T> extends BaseAdapter{
	protected List<T> data;

	protected LayoutInflater inflater;
	
	protected Context context;

	public ListBaseAdapter(Context context,List<T> data){
		this.context = context;
		// The list is stored by reference, so clear() and outside edits act on the caller's list.
		this.data = data;
		inflater = LayoutInflater.from(context);
	}

	public void setData(List<T> data){this.data = data;}

	public List<T> getData(){
	    return data;
    }

	@Override
	public int getCount() {
		return data != null ? data.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		// Out-of-range indexes at or above the size, or a null list, give null instead of
		// throwing.
		if(data == null || getCount() <= 0 || i >= data.size())return null;
		return data.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}
	
	@Override
	public void notifyDataSetChanged(){
		// Off the main thread the call is logged and dropped, so the view is not told about the
		// change.
		if(!checkMainThread("notifyDataSetChanged"))return;
		super.notifyDataSetChanged();
	}
	
	@Override
	public void notifyDataSetInvalidated(){
		if(!checkMainThread("notifyDataSetInvalidated"))return;
		super.notifyDataSetInvalidated();
	}

	public void clear(){
		if(data != null)
		{
			// The list is emptied even when notification is then dropped for running off the main
			// thread.
			data.clear();
            notifyDataSetChanged();
		}
	}
	
	private boolean checkMainThread(String method_name){
		if(Looper.myLooper()!=Looper.getMainLooper()){
			Log.e("ERROR","不能在线程中调用"+method_name+"方法" + getClass().getName());
			return false;
		}
		return true;
	}
}

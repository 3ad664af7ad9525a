/*
 * List adapter that recycles rows through a ViewHolder. A subclass supplies the row layout, holder
 * creation and filling, and click handling. getView inflates a new row through
 * LayoutInflaterAgent's around advice when no view is recycled, then fills the holder from the
 * shared data list. bindHolderTags stores position, item and holder on a view and registers the
 * adapter as its click listener. onClick reports the click to PluginAgent, then reads those tags
 * back and calls bindItem.
 */
package com.ximalaya.ting.android.xdeviceframework.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.opensdk.constants.ConstantsOpenSdk;
import com.ximalaya.ting.android.xdeviceframework.ResourceIds;
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import layout.inflate.LayoutInflaterAgent;
import org.aspectj.lang.JoinPoint;

import java.util.List;

/**
 * 有holder得适配器基类
 */
public abstract class HolderAdapter2<T> extends ListBaseAdapter<T> implements View.OnClickListener{

    public static class ViewHolder
    {
        
    }
    
    public HolderAdapter2(Context context,List<T> data)
    {
        super(context,data);
    }

    /**
     * onClick reads all three tags back, so a clickable view must pass through this method first;
     * the position tag is unboxed there.
     */
    public void bindHolderTags(View view,T item,int position,ViewHolder holder){
        view.setOnClickListener(this);
        view.setTag(ResourceIds.view_holder_position, new Integer(position));
        view.setTag(ResourceIds.view_holder_data, item);
        view.setTag(ResourceIds.view_holder, holder);
    }

    public abstract int getLayoutRes();

    /**
     * Called only when a row is newly inflated; recycled rows reuse the holder stored as the
     * view's plain tag.
     */
    public abstract ViewHolder createHolder(View convertView);

    public abstract void bindItem(View v,T data,int position,ViewHolder holder);

    /**
     * Called on every getView for a valid position, both for new and recycled rows.
     */
    public abstract void fillHolder(ViewHolder holder,T data,int position);

	
	/****AOP******/
	
	static final View inflateItem(HolderAdapter2 adapter,LayoutInflater inflater,int resId, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint){
		// The real inflate behind GetViewClosure; the adapter and join point parameters only exist
		// to match the closure's state.
		View view = inflater.inflate(resId, root, attachToRoot);
		return view;
	}
	
	
   
   private static JoinPoint.StaticPart inflateStaticPart;
   
   private static JoinPoint.StaticPart clickStaticPart;

   static {
	   initJoinPoints();
   }
   
   private static void initJoinPoints() {
		org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("HolderAdapter.java", HolderAdapter2.class);
	   	
		// Describes the inflate call that getView routes through the advice; built once in the
		// static initializer.
		inflateStaticPart = factory.makeSJP("method-call",factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "",
			"android.view.View"), 31);
		clickStaticPart = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.ximalaya.ting.android.xdeviceframework.adapter.HolderAdapter", "android.view.View", "view", "",
			"void"), 78);
	} 

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			ViewHolder holder;
			if (convertView == null) {
				int layoutRes = getLayoutRes();
				JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(inflateStaticPart, HolderAdapter2.this, inflater,
						new Object[] { org.aspectj.runtime.internal.Conversions.intObject(layoutRes), parent, org.aspectj.runtime.internal.Conversions.booleanObject(false) });
				// The inflation goes through the around advice, which is given the closure holding
				// the real call. attachToRoot is false because an AdapterView adds the row itself
				// and rejects addView.
				convertView = (View) LayoutInflaterAgent.aspectOf().aroundInflate(
						new GetViewClosure(new Object[] {
								HolderAdapter2.this, inflater, org.aspectj.runtime.internal.Conversions.intObject(layoutRes),
								parent, org.aspectj.runtime.internal.Conversions.booleanObject(false),
								joinPoint }).linkClosureAndJoinPoint(4112));
				holder = createHolder(convertView);
				// The plain tag holds the holder; the keyed tags from bindHolderTags are separate
				// and do not overwrite it.
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// With 3 items and position 3 the row is returned unfilled; a debug build throws
			// instead so the mismatch surfaces.
			if (data != null && position < data.size())
				fillHolder(holder, data.get(position), position);
			else {
				if (ConstantsOpenSdk.isDebug)
					throw new RuntimeException(getClass().getName() + " error:getView listData:" + data
							+ "position:" + position);
			}

			return convertView;
		} catch (Throwable throwable) {
			// Any throwable, checked or not, leaves unchanged through rethrow.
			throw rethrow(throwable);
		}
	}
	
	@Override
	public void onClick(View v) {
		// The click is reported to PluginAgent before the subclass handles it.
		JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickStaticPart, HolderAdapter2.this ,HolderAdapter2.this, v);
		PluginAgent.aspectOf().onClick(joinPoint);
		int position = (Integer) v.getTag(ResourceIds.view_holder_position);
		bindItem(v, (T) v.getTag(ResourceIds.view_holder_data), position,
				(ViewHolder) v.getTag(ResourceIds.view_holder));
	}
	
    /***END AOP****/
       
    
    /*****AOP 返回处理*********/
    private static <T extends Throwable> RuntimeException rethrow(
			Throwable t) throws T {
		// The unchecked generic cast lets a checked throwable escape without wrapping. Declaring a
		// RuntimeException return lets callers write throw rethrow(...), so Java sees no missing
		// return.
		throw (T)t;
	}
}

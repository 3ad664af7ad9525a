/*
 * Feeds a ListView-style widget with rows in several layouts: callers register a renderer under an
 * integer view type, then add ItemModel rows tagged with that type. getView looks up the row's
 * renderer, inflates a view and builds a holder the first time, keeps the holder as the view's
 * tag, and rebinds the row's data on every call. Debug builds throw on misconfiguration, while
 * release builds fall back or skip. No list-changing method here calls notifyDataSetChanged, so
 * callers must call it themselves, and must forward the host's onResume and onPause.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.log.LogUtil;
import com.ximalaya.ting.android.opensdk.constants.ConstantsOpenSdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @descrip 拥有多种 itemview 的adapter。
 *
 */
public final class MulitViewTypeAdapter extends BaseAdapter {


	/** 默认的 dataType */
	 public static final int DEFAULT_DATA_TYPE = -1;

	/**
	 * Keys are expected to run 0, 1, 2, … because BaseAdapter view types must lie between 0 and
	 * getViewTypeCount()-1.
	 */
	private Map<Integer, IMulitViewTypeViewAndData> viewTypes;

	private List<ItemModel> listData ;

	protected Context context ;

	protected LayoutInflater layoutInflater ;

	public Map<Integer, IMulitViewTypeViewAndData> getViewTypes() {
		return viewTypes;
	}

	/**
	 * Copies the caller's map, so later changes to that map don't reach this adapter. A null
	 * context throws in debug and otherwise falls back to the application context.
	 */
	public MulitViewTypeAdapter(Context context,
			Map<Integer, IMulitViewTypeViewAndData> viewTypes) {
		super();
		if (context == null) {
			if (ConstantsOpenSdk.isDebug) {
				throw new RuntimeException(getClass().getName() + " : context 不能为null");
			}
			context = SpeakerApp.getMyApplicationContext();
		}
		this.context = context;
		if (viewTypes == null) {
			viewTypes = new HashMap<>();
		}
		this.viewTypes = new HashMap<>(viewTypes);

		this.layoutInflater = LayoutInflater.from(context);

		listData = new ArrayList<>();

		// Debug-only check that the keys start at 0 and are consecutive: {0,1,2} passes, {1,2}
		// fails the first test and {0,2} fails the second.
		if (ConstantsOpenSdk.isDebug && viewTypes.size() > 0) {

			List<Integer> keys = new ArrayList<>(viewTypes.keySet());
			Collections.sort(keys);

			for(int i = 0; i < keys.size() ; i++ ) {
				if (null != keys.get(0) && keys.get(0) != 0) {
					throw new RuntimeException(getClass().getName() + " viewType 必须以0开头");
				}
				if (i + 1 < viewTypes.size() && null != keys.get(i) && null != keys.get(i + 1)) {
					if(keys.get(i).intValue() != keys.get(i+1).intValue() - 1){
						throw  new RuntimeException(getClass().getName() + " viewType 必须连续");
					}
				}
			}
		}
	}

	public void setLayoutInflater(LayoutInflater layoutInflater) {
		this.layoutInflater = layoutInflater;
	}

	/**
	 * An out-of-range position yields a null model, which throws in debug and maps to type 0 in
	 * release.
	 */
	@Override
	public int getItemViewType(int position) {

		ItemModel model = getItem(position);
		if (null != model) {
			return model.viewType;
		} else if (ConstantsOpenSdk.isDebug) {
			throw new RuntimeException(getClass().getName() + " : 相关的viewType 没有注册");
		} else {
			return 0;
		}
	}

	@Override
	public int getViewTypeCount() {
		// Never below 1, because BaseAdapter requires a positive view-type count even when no
		// types are registered.
		int viewTypeCount = 1;
		if (null != viewTypes) {
			viewTypeCount = viewTypes.size() ;
			if(viewTypeCount<1){
				viewTypeCount = 1;
			}
		}
		return  viewTypeCount;
	}

	@Override
	public int getCount() {
		return listData != null ? listData.size() : 0;
	}

	@Override
	public ItemModel getItem(int position) {
		// Positions at or past the end give null instead of throwing.
		return (listData != null && getCount() > 0 && position < listData.size()) ? listData
				.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when rows are inserted or removed.
		return position ;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// With no renderer for the row's type, debug throws and release returns null.
		IMulitViewTypeViewAndData item = viewTypes.get(getItemViewType(position));
		if(null == item){
			if (ConstantsOpenSdk.isDebug) {
				throw new RuntimeException(getClass().getName() + "没有注册到相应的 ViewType " + getItemViewType(position) + "    " + position);
			}
			return null ;
		}
		BaseVIewHolder vh;
		// A null convertView means nothing was recycled, so the view is inflated and its holder is
		// built once and stored as the plain tag. ListView recycles views only within the same
		// view type, so the cast holder matches this renderer.
		if (convertView == null) {
			convertView = item.getView(layoutInflater, position, parent);
			vh = item.buildHolder(convertView);
			convertView.setTag(vh);
		} else {
			vh = (BaseVIewHolder) convertView.getTag();
		}

		// Stored under a keyed tag so the holder in the plain tag is left untouched.
		convertView.setTag(R.id.main_mult_view_type_position, position);
		/**
		 * 尝试捕获 IndexOutOfBoundsException
		 */
		if(null != listData && position < listData.size()){
			// Binding exceptions are printed and swallowed, so a failing renderer leaves a partly
			// bound view instead of crashing the list.
			try {
				ItemModel object = listData.get(position);
				item.bindViewDatas(vh, listData.get(position), convertView, position);
			}catch (Exception e){
				e.printStackTrace();
			}
		}else if (ConstantsOpenSdk.isDebug){
			throw new RuntimeException(getClass().getName() + " error:getView listData:" + listData +"position:" + position);
		}
		return convertView;
	}


	/**
	 * 注册一个新的ViewType
	 * @param iMulitViewAndDataContorlerImp
	 * @return 返回viewtype 編號
     */
	public int registerViewTypeImp(IMulitViewTypeViewAndData iMulitViewAndDataContorlerImp){
		// A null renderer registers nothing and returns -1.
		if(null==iMulitViewAndDataContorlerImp){
			return DEFAULT_DATA_TYPE ;
		}
		// The new key is the largest existing key plus one: with {0,1,2} registered it returns 3,
		// and an empty map gives 0.
		int viewtypeid = 0 ;
		if(viewTypes.size()>0) {

			List<Integer> keys = new ArrayList<>(viewTypes.keySet());
			Collections.sort(keys);
			// 查找最大连号
			if(null !=keys.get(keys.size()-1)){
				viewtypeid = keys.get(keys.size()-1)+1;
			}
		}
		viewTypes.put(viewtypeid,iMulitViewAndDataContorlerImp);
		return (viewtypeid);
	}

	/**
	 * 用于生命周期的调用，注意不要忘记调用了！
	 */
	public void onResume(){
		// Renderers that don't implement the lifecycle interface are skipped.
		for (Map.Entry<Integer, IMulitViewTypeViewAndData> viewType : viewTypes.entrySet()) {
			IMulitViewTypeViewAndData viewTypeImp = viewType.getValue();
			if(viewTypeImp instanceof IMulitViewTypeViewAndDataWithLifecircle ){
				((IMulitViewTypeViewAndDataWithLifecircle) viewTypeImp).onResume();
			}
		}
	}

	/**
	 * 用于生命周期的调用，注意不要忘记调用了！
	 */
	public void onPause(){
		for (Map.Entry<Integer, IMulitViewTypeViewAndData> viewType : viewTypes.entrySet()) {
			IMulitViewTypeViewAndData viewTypeImp = viewType.getValue();
			if(viewTypeImp instanceof IMulitViewTypeViewAndDataWithLifecircle){
				((IMulitViewTypeViewAndDataWithLifecircle) viewTypeImp).onPause();
			}
		}
	}


	private void checkViewType(int viewType){
		// Only debug builds act here, throwing for an unregistered type. Release builds accept any
		// type, and getView later returns null for such rows.
		if(null != viewTypes && viewTypes.containsKey(viewType)){

		}else if (ConstantsOpenSdk.isDebug) {
			throw new RuntimeException("设置ViewType时要先进行配置");
		}
	}

	public ItemModel add(Object object, int viewType){
		// The row keeps the model's default data type of -1.
		return add(object, viewType, DEFAULT_DATA_TYPE);
	}

	/**
	 * 将指定位置的数据重新绑定到给定的 itemView 上
	 * @param targetView
	 */
	public void updateViewItem(View targetView, int position){
		// targetView must be a view this adapter created, since its plain tag has to hold the
		// holder. The view is rebound in place without notifying the adapter, and an out-of-range
		// position throws in debug inside getItemViewType.
		if(targetView==null || position <0) return;
		BaseVIewHolder vh = (BaseVIewHolder) targetView.getTag();
		@SuppressWarnings("unchecked")
		IMulitViewTypeViewAndData item = viewTypes.get(getItemViewType(position));

		try {
			item.bindViewDatas(vh, listData.get(position), targetView, position);
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	public ItemModel add(Object object, int viewType, int dataType){

		// A null object adds nothing and returns null.
		if(null == object){
			return null;
		}

		checkViewType(viewType);

		ItemModel itemModel = new ItemModel(object, viewType);
		// Only a non-default dataType is copied onto the model; -1 keeps the model's own default,
		// which is also -1.
		if (dataType != DEFAULT_DATA_TYPE){
			itemModel.setDataType(dataType);
		}

		listData.add(itemModel);
		return itemModel;
	 }

	@SuppressWarnings("rawtypes")
	public void addAll(List objects, int viewType){

		if(null == objects || objects.isEmpty() ){
			return;
		}

		checkViewType(viewType);

		// The first element's exact runtime class becomes the required class for the whole list,
		// and a null first element aborts the call.
		Class cls = null;
		Object object = objects.get(0);
		if(object != null){
			cls = object.getClass();
		}else{
			return;
		}

		ItemModel itemModel ;
		Iterator<Object> iterator = objects.iterator();

		while (iterator.hasNext()) {

			object = iterator.next() ;
			// Nulls and elements of any other class, subclasses included, are skipped and removed
			// from the caller's own list through the iterator.
			if(null == object || object.getClass() != cls) {
				LogUtil.e(getClass().getSimpleName(), "Item 不能为null 并且同一Type的List中元素必须一致");
				iterator.remove();
				continue;
			}
			itemModel = new ItemModel(object,viewType);
			listData.add(itemModel);
		}
	}

	//----------------------------------------------------------------------------------------------
	public void insert(Object object,int position, int viewType){
		if(null == object){
			return;
		}

		checkViewType(viewType);

		ItemModel itemModel = new ItemModel(object, viewType);
		insertToList(listData, position, itemModel);
	}

	@SuppressWarnings("rawtypes")
	public void addAll(List objects, int position, int viewType){

		if(null == objects || objects.isEmpty() ){
			return;
		}

		checkViewType(viewType);

		Class cls = null;
		Object object = objects.get(0);
		if(object != null){
			cls = object.getClass();
		}else{
			return;
		}

		ItemModel itemModel ;
		Iterator iterator = objects.iterator();

		while (iterator.hasNext()) {

			object = iterator.next() ;
			if(null == object || object.getClass() != cls) {
				LogUtil.e(getClass().getSimpleName(), "Item 不能为null 并且同一Type的List中元素必须一致");
				iterator.remove();
				continue;
			}
			itemModel = new ItemModel(object, viewType);
			insertToList(listData, position, itemModel);
			// Advancing position keeps input order: inserting [a,b] at 2 puts a at 2 and b at 3.
			position ++;
		}
	}

	private void insertToList(List<ItemModel> list, int index,
			ItemModel model) {
		if (list != null) {
			// An index at or past the size throws in debug. In release it is clamped to size-1, so
			// with 3 rows index 5 becomes 2 and the model lands before the last row; an empty list
			// uses 0.
			if (list.size() <= index) {
				if (ConstantsOpenSdk.isDebug) {
					throw new RuntimeException(getClass().getSimpleName() + "   :  数组越界 ");
				}
				int change = list.size() - 1;
				index = change < 0 ? 0 : change;
			}
			list.add(index, model);
		}
	}

	//----------------------------------------------------------------------------------------------
	public void remove(int index){
		// Indexes at or past the size are ignored.
		if(index < listData.size()){
			listData.remove(index);
		}
	}

	public void remove(Object o){
		if(null != o){
			Iterator<ItemModel> iterator = listData.iterator();
			ItemModel itemModel ;
			while (iterator.hasNext()) {
				itemModel = iterator.next();
				// Matches the wrapped object by reference and removes only the first match.
				if (null != itemModel && itemModel.object == o) {
					iterator.remove();
					break;
				}
			}
		}
	}

	public void clear(){
		listData.clear();
	}

	public void setFromForCalabashLineAdapter(int fromForCalabashLineAdapter) {
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	public int getDataTypeIndex(int dataType){
		// Returns the index of the first row with this data type, or -1 if there is none.
		for(int i=0;i<listData.size();i++){
			ItemModel model = listData.get(i);
			if(null != model && model.dataType == dataType ){
				return i;
			}
		}
		return -1;
	}

	public int getIndexOfData(Object data) {
		if (null != listData && listData.size() > 0) {
			// data's own equals is tested against each row, so an ItemModel with the same object
			// and tag references and the same types matches.
			return listData.indexOf(data);
		}
		return -1;
	}

	public List<ItemModel> getListData() {
		// Returns the live list, not a copy, so changes made through it skip the null and
		// view-type checks done by add.
		return listData;
	}

	/**
	 * 交互接口
	 */
	public interface IDataAction{
		public void remove(int index);
	}
	/**
	 * 刷新指定view数据
	 */
	public interface IListViewItemUpdater {
		public void updateItemView(ItemModel model);
	}

}

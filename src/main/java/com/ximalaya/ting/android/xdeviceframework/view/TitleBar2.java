/*
 * Builds a title bar with left, center and right regions from Action2 descriptions. Calls must go
 * in order: construct it with an activity, then call attachTo on a container. attachTo inflates
 * the bar layout through the LayoutInflaterAgent aspect and finds the three region LinearLayouts.
 * Next, addAction queues descriptions by region, and buildActions turns queued ones into views.
 * Built views are indexed by tag for findView, getBackView and getTitleView, and after a later
 * layout pass a WidthBalancer sizes the regions around the center.
 */
package com.ximalaya.ting.android.xdeviceframework.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ximalaya.ting.android.xdeviceframework.ColorResources;
import com.ximalaya.ting.android.xdeviceframework.FrameworkResourceIds;
import com.ximalaya.ting.android.xdeviceframework.LayoutResources;
import com.ximalaya.ting.android.xdeviceframework.ResourceIds;
import com.ximalaya.ting.android.xdeviceframework.ResourceStrings;
import com.ximalaya.ting.android.xdeviceframework.image.StatusBarUtil2;
import com.ximalaya.ting.android.xdeviceframework.util.ComponentStateUtil;
import com.ximalaya.ting.android.xdeviceframework.util.DensityUtil2;
import com.ximalaya.ting.android.xdeviceframework.util.DrawableUtil;
import com.ximalaya.ting.android.xmtrace.AutoTraceHelper;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TitleBar2 {
	/**
	 * Static join-point descriptions for the two inflate calls, filled by the static initializer
	 * at class load so they exist before attachTo or addActionView use them.
	 */
	private static JoinPoint.StaticPart titleBarInflateJoinPoint = null;
	private static JoinPoint.StaticPart actionInflateJoinPoint = null;

	static {
		AppMethodBeat.i(23489);
		initJoinPoints();
		AppMethodBeat.o(23489);
	}

	/**
	 * Queued actions per region: addAction appends and buildActions reads them, and actions stay
	 * in these lists after their views are built.
	 */
	private List<Action2> leftActions = new ArrayList<TitleBar2.Action2>();
	private List<Action2> rightActions = new ArrayList<TitleBar2.Action2>();
	private List<Action2> centerActions = new ArrayList<TitleBar2.Action2>();
	/**
	 * Tag to built view, filled only in addActionView, so it holds just the actions that actually
	 * produced a view.
	 */
	private HashMap<String, View> viewsById = new HashMap<String, View>();
	
	/**
	 * Actions already turned into views, matched by identity because Action2 does not override
	 * equals; this lets buildActions run again and add only new actions.
	 */
	private List<Action2> addedActions = new ArrayList<TitleBar2.Action2>();
	
	private ViewGroup container;
	
	private LinearLayout leftLayout;
	private LinearLayout rightLayout;
	private LinearLayout centerLayout;
	
	private float defaultMargin = 8;
	
	private int defaultOrder = 1;
	
	/**
	 * Created once and reused, so removeLayoutListener removes the same instance that
	 * addLayoutListener registered.
	 */
	private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
	
	/**
	 * 是否自动补齐中心layout，{@code true}时，padding将成为对齐左右的一部分，此种情况下 设置center的padding将会失效。
	 */
	boolean padCenter;
	
	/**
	 * Describes one title-bar item: viewClass picks a TextView, an ImageView drawn from iconRes,
	 * or a view inflated from layoutRes. A width or height of 0 means a default size, and region
	 * must be ACTION_LEFT, ACTION_CENTER or ACTION_RIGHT or addAction drops the action.
	 */
	public static class Action2{
		
		public String tag;
		public int layoutRes;
		public int textColorRes;
		public int height;
		public int width;
		public int reserved = 0;
		public int extraRes;
		public int iconRes;
		public int marginDp = 8;
		/**
		 * Whether to show margin in left side or right side
		 */
		public boolean showMargin = true;
		
		/**
		 * Position passed to addView; -1 appends to the end of the region's layout.
		 */
		private int index = -1;
		/**
		 * When non-empty, replaces textRes as a TextView item's text and is also its content
		 * description.
		 */
		private String label;
		public int region;
		public int textRes;
		/**
		 * Color string read with Color.parseColor; when set it wins over textColorRes for both
		 * text color and icon tint.
		 */
		public String textColor;
		public View.OnClickListener clickListener;
		
		public Typeface typeface;
		/**
		 * A value of 0 or less falls back to 18 in addActionView.
		 */
		public int textSize;
		public Class viewClass;
		
		/**
		 * Create a action that only include title.
		 */
		public static Action2 createTitle(){
			AppMethodBeat.i(23413);
			// Center TextView tagged "title", which getTitleView looks up once it is built.
			Action2 action = new Action2("title", ACTION_CENTER, ResourceStrings.host_ximalaya, 0, ColorResources.host_theme_title_bar_text, TextView.class );
			AppMethodBeat.o(23413);
			return action;
		}
		
		/**
		 * Create a action that only include back button.
		 */
		public static Action2 createBack(){
			AppMethodBeat.i(23415);
			// Left ImageView tagged "back" for getBackView; with this seven-argument signature the
			// selector goes into iconRes, which addActionView draws, and the white icon into
			// extraRes, which addActionView does not read.
			Action2 action = new Action2("back", ACTION_LEFT, 0, FrameworkResourceIds.host_btn_orange_back_selector, FrameworkResourceIds.host_icon_back_white, 0, ImageView.class);
			AppMethodBeat.o(23415);
			return action;
		}
		
		/**
		 * @param tag It must be not empty
		 */
		public Action2( String tag, int region, int textRes, int iconRes, int textColorRes, Class viewClass ) {
			// Every constructor ends in the nine-argument one; unspecified values default to
			// reserved 0 and marginDp 8, and extraRes to -1 when it is not given.
			this(tag, region, textRes, iconRes, textColorRes, viewClass, 0);
		}
		
		/**
		 * @param tag It must be not empty
		 */
		public Action2( String tag, int region, int textRes, int iconRes, int textColorRes, Class viewClass, int reserved ) {
			this(tag, region, textRes, iconRes, textColorRes, viewClass, reserved, 8);
		}
		
		/**
		 * @param tag It must be not empty
		 */
		public Action2( String tag, int region, int textRes, int iconRes, int extraRes, int textColorRes, Class viewClass ) {
			this(tag, region, textRes, iconRes, extraRes, textColorRes, viewClass, 0, 8);
		}
		
		/**
		 * @param tag It must be not empty
		 */
		public Action2( String tag, int region, int textRes, int iconRes, int textColorRes, Class viewClass, int reserved, int marginDp) {
			this(tag, region, textRes, iconRes, -1, textColorRes, viewClass, reserved, marginDp);
		}
		
		/**
		 * @param tag It must be not empty
		 */
		public Action2( String tag, int region, int textRes, int iconRes, int extraRes, int textColorRes, Class viewClass, int reserved, int marginDp) {
			AppMethodBeat.i(23410);
			// A null or empty tag is rejected because built views are indexed and looked up by
			// tag.
			if ( TextUtils.isEmpty(tag)){
				IllegalStateException exception = new IllegalStateException("ActionType TAG must not be empty");
				AppMethodBeat.o(23410);
				throw exception;
			}
			this.tag = tag;
			this.region = region;
			this.textRes = textRes;
			this.iconRes = iconRes;
			this.extraRes = extraRes;
			this.textColorRes = textColorRes;
			this.viewClass = viewClass;
			this.reserved = reserved;
			this.marginDp = marginDp;
			AppMethodBeat.o(23410);
		}

		
		public void setClickListener(View.OnClickListener clickListener) {
			this.clickListener = clickListener;
		}
	}
	
	Activity activity;
	View rootView;
	
	public TitleBar2( Activity activity) {
		// Only stores the activity, which later serves as the Context for inflation, resources and
		// density; nothing is inflated until attachTo.
		AppMethodBeat.i(23440);
		this.activity = activity;
		AppMethodBeat.o(23440);
	}
	
	/**
	 * 创建 LayoutInflater.inflate 调用的切入点
	 */
	private static void initJoinPoints(){
		AppMethodBeat.i(23494);
		// Both join points describe LayoutInflater.inflate(int, ViewGroup, boolean); attachTo
		// builds its JoinPoint from the first and addActionView from the second.
		Factory factory = new Factory("TitleBar.java", TitleBar2.class);
		titleBarInflateJoinPoint = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
				"resource:root:attachToRoot", "", "android.view.View"), 141);
		actionInflateJoinPoint = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
				"resource:root:attachToRoot", "", "android.view.View"), 292);
		AppMethodBeat.o(23494);
	}
	
	/**
	 * 为状态栏留出高度
	 */
	private void applyStatusBarPadding(){
		AppMethodBeat.i(23463);
		// Room is added only when StatusBarUtil2 reports a translucent status bar.
		if(!StatusBarUtil2.translucentStatusBar){
			AppMethodBeat.o(23463);
			return;
		}
		if(rootView == null){
			AppMethodBeat.o(23463);
			return;
		}
		// Grows both height and top padding by the status bar height so the content keeps its
		// height; e.g. a 144 px bar with a 72 px status bar becomes 216 px tall with 72 px more
		// top padding. Only MarginLayoutParams are changed, and each call adds again.
		ViewGroup.LayoutParams params = rootView.getLayoutParams();
		if(params != null && params instanceof ViewGroup.MarginLayoutParams){
			params.height += DensityUtil2.getStatusBarHeight(activity);
			rootView.setLayoutParams(params);
			rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop() + DensityUtil2.getStatusBarHeight(activity), rootView.getPaddingRight(), rootView.getPaddingBottom());
		}
		AppMethodBeat.o(23463);
	}
	
	private void addLayoutListener(){
		AppMethodBeat.i(23470);
		if(layoutListener == null){
			layoutListener = new WidthBalancer(this);
		}
		// WidthBalancer unregisters itself after its first global layout, so balancing runs once
		// for each registration.
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
		AppMethodBeat.o(23470);
	}
	
	public void removeLayoutListener(){
		AppMethodBeat.i(23472);
		// Lets a caller unregister the balancer before it runs; does nothing while rootView is
		// still unset.
		if(rootView != null){
			ComponentStateUtil.removeGlobalLayoutListener(rootView.getViewTreeObserver(), layoutListener);
		}
		AppMethodBeat.o(23472);
	}
	
	public View findView(String tag ) {
		AppMethodBeat.i(23441);
		// Returns null for a tag that was never built into a view, including actions queued by
		// addAction but not yet built.
		View view = viewsById.get(tag);
		AppMethodBeat.o(23441);
		return view;
	}
	
	
	public View getBackView() {
		AppMethodBeat.i(23443);
		View view = findView("back");
		AppMethodBeat.o(23443);
		return view;
	}
	
	public View getTitleView() {
		AppMethodBeat.i(23445);
		View view = findView("title");
		AppMethodBeat.o(23445);
		return view;
	}

	private static final int ACTION_LEFT = -1;
	private static final int ACTION_CENTER = 0;
	private static final int ACTION_RIGHT = 1;
	
	/**
	 * Target of ItemInflateClosure; the title bar and join point arguments are not used here. It
	 * is called with attachToRoot false, so it returns the inflated item itself, unattached.
	 */
	static final View inflateActionLayout(TitleBar2 titleBar, LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint){
		AppMethodBeat.i(23493);
		View view = inflater.inflate(resource, root, attachToRoot);
		AppMethodBeat.o(23493);
		return view;
	}
	
	/**
	 * Attach the title bar to inside the given container.
	 *
	 * @param container a ViewGroup instance to which attaches this title bar.
	 * @return this title bar instance.
	 */
	public TitleBar2 attachTo(ViewGroup container ){
		try {
			AppMethodBeat.i(23448);
			// Fails early because the bar layout is inflated straight into this container.
			if ( container == null ){
				IllegalStateException exception = new IllegalStateException("Title Bar Container Layout must not be null");
				AppMethodBeat.o(23448);
				throw exception;
			}
			this.container = container;
			LayoutInflater inflater = LayoutInflater.from(activity);
			int layoutRes = LayoutResources.host_title_bar;
			// 经由切面执行 LayoutInflater.inflate
			JoinPoint joinPoint = Factory.makeJP(titleBarInflateJoinPoint, this, inflater,
					new Object[]{Conversions.intObject(layoutRes), container, Conversions.booleanObject(true)});
			// The aspect gets the closure linked to the join point; the closure's state repeats
			// the join point's arguments, with the title bar first and the join point last, in the
			// order RootInflateClosure unpacks them.
			LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
			Object[] state = {this, inflater, Conversions.intObject(layoutRes), container, Conversions.booleanObject(true), joinPoint};
			rootView = (View) agent.aroundInflate(new RootInflateClosure(state).linkClosureAndJoinPoint(4112));
			
			// Keeps any background set by the layout and only falls back to the underline
			// drawable.
			if ( rootView.getBackground() == null ){
	            rootView.setBackgroundResource(FrameworkResourceIds.host_gray_underline);
			}
			// Being clickable, the bar consumes touches on its empty areas instead of passing them
			// to views beneath it.
			rootView.setClickable(true);
			// The balancer runs on a later global layout pass, so the widths it measures include
			// actions built before that pass.
			addLayoutListener();
			applyStatusBarPadding();

			// If an id is missing from the layout, its field stays null and building an action for
			// that region throws NullPointerException, which addActions catches.
			leftLayout = (LinearLayout) rootView.findViewById(ResourceIds.layout_left);
			rightLayout = (LinearLayout) rootView.findViewById(ResourceIds.layout_right);
			centerLayout = (LinearLayout) rootView.findViewById(ResourceIds.layout_center);

			AppMethodBeat.o(23448);
			return this;
		} catch (Throwable throwable) {
			// Rethrows whatever the aspect call threw without wrapping, so callers see the
			// original exception type.
			throw sneakyThrow(throwable);
		}
	}
	
	/**
	 * Target of RootInflateClosure. With attachToRoot true, LayoutInflater.inflate attaches the
	 * layout to root and returns root itself, so the view returned here is the container.
	 */
	static final View inflateRootLayout(TitleBar2 titleBar, LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint){
		AppMethodBeat.i(23492);
		View view = inflater.inflate(resource, root, attachToRoot);
		AppMethodBeat.o(23492);
		return view;
	}

	public TitleBar2 addAction(Action2 action, View.OnClickListener clickListener ) {
		AppMethodBeat.i(23454);
		// A null action is ignored. The duplicate check only sees tags already built by
		// buildActions, so two actions with the same tag queued before one build both pass it.
		if ( action == null || viewsById.containsKey(action.tag) ){
			AppMethodBeat.o(23454);
			return this;
		}
		// The listener is stored on the action and only set on the view when buildActions creates
		// it.
		action.setClickListener(clickListener);
		// A region other than the three constants matches no case, so that action is dropped
		// without error.
		switch (action.region) {
		case ACTION_LEFT:
			leftActions.add(action);
			break;
		case ACTION_CENTER:
			centerActions.add(action);
			break;
		case ACTION_RIGHT:
			rightActions.add(action);
			break;
		}
		
		AppMethodBeat.o(23454);
		return this;
	}

	/**
	 * 创建所有添加进来的菜单项，注意：根据设定的region属性加入到不同layout中去。
	 */
	public TitleBar2 buildActions(){
		AppMethodBeat.i(23455);
		// Can be called again after more addAction calls; actions already in addedActions are
		// skipped, so only newly queued ones are added.
		addActions(leftLayout, leftActions);
		addActions(centerLayout, centerActions);
		addActions(rightLayout, rightActions);
		AppMethodBeat.o(23455);
		return this;
	}

	private void addActions(LinearLayout layout, List<Action2> actions){
		AppMethodBeat.i(23461);
		for (Action2 action2 : actions) {
			if (addedActions.contains(action2)) {
				continue;
			}
			try {
				addActionView(action2, layout);
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		}
		AppMethodBeat.o(23461);
	}

	@SuppressWarnings("rawtypes")
	private void addActionView(Action2 action,LinearLayout layout ){
		try {
			AppMethodBeat.i(23469);
			// Defaults for zero sizes: wrap-content width and full parent height for image and
			// inflated views; text views switch to wrap-content height below.
			int width = action.width == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : action.width;
			int height = action.height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : action.height;
			View view = null;
			if ( action.viewClass  == TextView.class ){
				width = action.width == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : action.width;
				height = action.height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : action.height;
				TextView textView = new TextView(activity);

				// Text color precedence: the textColor string, then textColorRes, then a default
				// color resource when textColorRes is 0 or less.
				int textColorRes = action.textColorRes > 0 ? action.textColorRes : ColorResources.host_color_000000_cfcfcf;
				textView.setTextColor(activity.getResources().getColor(textColorRes));

				if(!TextUtils.isEmpty(action.textColor)){
					textView.setTextColor(Color.parseColor(action.textColor));
				}

				// Text comes from label if it is non-empty, else from textRes if positive, else it
				// is empty.
				textView.setText(action.textRes > 0 ? activity.getResources().getString(action.textRes) : "");
				if(!TextUtils.isEmpty(action.label)){
					textView.setText(action.label);
				}
				// TextView.setTextSize(float) takes sp, so the default is 18 sp.
				textView.setTextSize(action.textSize > 0 ? action.textSize : 18);
				textView.setTypeface(action.typeface == null ? Typeface.defaultFromStyle(Typeface.NORMAL) : action.typeface);
				textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				// Keeps the item to one line and cuts long text with an ellipsis at the end.
				textView.setLines(1);
				textView.setEllipsize(TextUtils.TruncateAt.END);
				textView.setContentDescription(action.label);
				textView.setMaxLines(1);
				// The optional icon is drawn left of the text with 5 dp of spacing.
				if ( action.iconRes > 0 ){
					textView.setCompoundDrawablePadding(DensityUtil2.dp2px(activity, 5.0F));
					Drawable drawable = DrawableUtil.loadDrawable(activity, action.iconRes);
					textView.setCompoundDrawables(drawable, null, null, null);
				}
				view = textView;
			}
			else if ( action.viewClass == ImageView.class && action.iconRes > 0 ){
				ImageView imageView = new ImageView(activity);
				Drawable drawable = DrawableUtil.loadDrawable(activity, action.iconRes);
				// Tint precedence: the hex textColor over textColorRes over the untinted drawable,
				// since each later assignment replaces the earlier one.
				if(action.textColorRes > 0){
					drawable = DrawableUtil.colorDrawableFromResource(activity, action.iconRes, action.textColorRes);
				}

				if(!TextUtils.isEmpty(action.textColor)){
					drawable = DrawableUtil.colorDrawableFromHex(activity, action.iconRes, action.textColor);
				}
				imageView.setImageDrawable(drawable);
				imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				view = imageView;
			}
			else if ( action.layoutRes > 0 ){
				LayoutInflater inflater = LayoutInflater.from(activity);
				int layoutRes = action.layoutRes;
				// 经由切面执行 LayoutInflater.inflate
				JoinPoint joinPoint = Factory.makeJP(actionInflateJoinPoint, this, inflater,
						new Object[]{Conversions.intObject(layoutRes), layout, Conversions.booleanObject(false)});
				LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
				Object[] state = {this, inflater, Conversions.intObject(layoutRes), layout, Conversions.booleanObject(false), joinPoint};
				view = (View) agent.aroundInflate(new ItemInflateClosure(state).linkClosureAndJoinPoint(4112));
			}

			// When no branch produced a view, e.g. an ImageView action with no icon and no
			// layoutRes, nothing goes into addedActions, so each later buildActions tries that
			// action again.
			if ( view != null ){
				view.setOnClickListener(action.clickListener);
				
				AutoTraceHelper.bindTraceData(view,"");

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
				// The margin goes only on the outer side: marginDp 8 becomes dp2px(8) px on the
				// left for left items or on the right for right items; center items get none.
				if(action.showMargin){
					if(action.region == ACTION_LEFT){
						params.leftMargin = DensityUtil2.dp2px((Context) activity, (float) action.marginDp);
					} else if(action.region == ACTION_RIGHT){
						params.rightMargin = DensityUtil2.dp2px((Context) activity, (float) action.marginDp);
					}
				}
				// Adds the view at the action's index, then maps it by tag, replacing any earlier
				// view with that tag, and marks the action as built.
				layout.addView(view, action.index, params );
				viewsById.put(action.tag, view);
				addedActions.add(action);
			}
			AppMethodBeat.o(23469);
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * 不经包装地重新抛出切面调用声明的受检异常
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call sites, so any Throwable, checked or not,
		// escapes without a throws clause; the return type only lets callers write throw
		// sneakyThrow(...), and nothing is ever returned.
		throw (T) thrown;
	}
}

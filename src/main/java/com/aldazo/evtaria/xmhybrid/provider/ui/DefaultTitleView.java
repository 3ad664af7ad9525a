/*
 * A LinearLayout title bar implementing TitleBar2. initActionBar inflates the bar through an
 * AspectJ inflate advice, finds its buttons, title, icon and progress bar by resource name, and
 * wires the back and close listeners. Menu items are kept in menuItems keyed by label: addItem,
 * findItem and setSubtitle edit that list, and clearItems rebuilds the item views in the content
 * area. As a global layout listener it caps the title width from the visible buttons, and it can
 * replace the text title with a round image title or a custom content view.
 */
package com.aldazo.evtaria.xmhybrid.provider.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aldazo.evtaria.xmhybrid.HybridBaseFragment;
import com.aldazo.evtaria.xmhybrid.DrawableResources;
import com.ximalaya.ting.android.xdeviceframework.image.ImageManager2;
import com.sylador.ting.android.framework.smartdevice.util.BaseUtil;
import com.ximalaya.ting.android.xdeviceframework.view.RoundedImageView;
import com.ximalaya.ting.android.hybridview.HybridConfig;
import com.ximalaya.ting.android.hybridview.view.TitleBarItem;
import com.ximalaya.ting.android.hybridview.view.TitleBar2;
import com.ximalaya.ting.android.xmtrace.AutoTraceHelper;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.LinkedList;

public class DefaultTitleView extends LinearLayout implements TitleBar2, ViewTreeObserver.OnGlobalLayoutListener {

	/**
	 * Set once in the static initializer; initActionBar joins it with the inflater, layout id and
	 * root to form the join point passed to the inflate advice.
	 */
	private static JoinPoint.StaticPart inflateJoinPoint = null;
	/**
	 * Created lazily by addItem; new labels go to the front, and a label occurs at most once
	 * because addItem replaces an entry with an equal label.
	 */
	private LinkedList<TitleBarItem> menuItems;
	private View upButton;
	private View homeButton;
	private View closeButton;
	private TextView titleView;
	private ImageView iconView;
	/**
	 * Package-visible so BackClickListener can reach the owning Activity; every constructor stores
	 * the context it receives here.
	 */
	Context context;
	private ViewGroup actionBar;
	private RoundedImageView imageTitleView;
	protected int getExtraBackMarginWidth() {
		return 0;
	}
	private ProgressBar progressBar;

	static {
		AppMethodBeat.i(98860);
		initJoinPoints();
		AppMethodBeat.o(98860);
	}

	public DefaultTitleView(Context context) {
		super(context);
		this.context = context;
	}

	public DefaultTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public DefaultTitleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * Must run before the other methods, because it fills the view fields and attaches the
	 * listeners. Inflation goes through LayoutInflaterAgent.aroundInflate with an InflateClosure
	 * whose state holds this view, the inflater, the boxed id, the root (this) and the join point,
	 * in that order; the closure ends in inflateLayout.
	 */
	@TargetApi(Build.VERSION_CODES.DONUT)
	public void initActionBar(int layoutId, String title,
    HybridBaseFragment fragment) {
		AppMethodBeat.i(98791);
		LayoutInflater inflater = LayoutInflater.from(this.context);
		JoinPoint joinPoint = Factory.makeJP(inflateJoinPoint, this, inflater, Conversions.intObject(layoutId), this);
		Object[] closureArgs = new Object[] { this, inflater, Conversions.intObject(layoutId), this, joinPoint };
		// inflate 由切面代理执行
		View v;
		// Checked throwables from the advice are wrapped in IllegalStateException, while runtime
		// exceptions and errors are rethrown unchanged.
		try {
			v = (View) LayoutInflaterAgent.getInstance().aroundInflate(new InflateClosure(closureArgs).linkClosureAndJoinPoint(4112));
		} catch (RuntimeException | Error e) {
			throw e;
		} catch (Throwable t) {
			throw new IllegalStateException(t);
		}

		// Only the component_actionbar layout fills the fields; any other id is inflated but
		// leaves upButton, titleView, actionBar and the rest null. clearItems, setSubtitle and
		// setContentView read actionBar without a check, so they require this branch to have run.
		if (layoutId == HybridConfig.getResourceId("component_actionbar", "layout")) {
			upButton = v.findViewById(HybridConfig.getResourceId("comp_actionbar_up", "id"));
			homeButton = v
					.findViewById(HybridConfig.getResourceId("comp_actionbar_back", "id"));
			closeButton = v.findViewById(HybridConfig.getResourceId(
					"comp_actionbar_close", "id"));

			progressBar = (ProgressBar) v.findViewById(HybridConfig.getResourceId("comp_progress_bar", "id"));
			progressBar.setProgress(0);
			
			
			int titleIconRes = HybridConfig.getResourceId(
					"comp_actionbar_icon", "id");
			// A non-positive id means the layout has no icon view; iconView then stays null and
			// the logo step below is skipped.
			if(titleIconRes>0){
				iconView = (ImageView) v.findViewById(titleIconRes);
			}else{
				iconView = null;
			}
			
			
			titleView = (TextView) v.findViewById(HybridConfig.getResourceId(
					"comp_actionbar_title", "id"));
		
			actionBar = (ViewGroup) v.findViewById(HybridConfig.getResourceId(
					"comp_actionbar", "id"));

			// 设置text
			ApplicationInfo app = context.getApplicationInfo();
			PackageManager pm = context.getPackageManager();
			// A null title falls back to the application label loaded through the package manager;
			// an empty string is kept as is.
			CharSequence appName = (title == null ? app.loadLabel(pm)
					: title);
			titleView.setText(appName);

			// 设置主题Logo
			if(iconView!=null){
				iconView.setImageDrawable(app.loadIcon(pm));
			}

			homeButton.setOnClickListener(new BackClickListener(this,fragment));
			AutoTraceHelper.bindTraceData(homeButton,"");
			closeButton.setOnClickListener(new CloseClickListener(this,fragment));
			AutoTraceHelper.bindTraceData(closeButton,"");

			// Registered on each initActionBar call and removed in onDetachedFromWindow.
			getViewTreeObserver().addOnGlobalLayoutListener(this);
		}
		AppMethodBeat.o(98791);
	}

	@Override
	protected void onDetachedFromWindow() {
		AppMethodBeat.i(98859);
		super.onDetachedFromWindow();
		getViewTreeObserver().removeOnGlobalLayoutListener(this);
		AppMethodBeat.o(98859);
	}

	/**
	 * Runs after each layout pass. The title's max width is the screen width minus twice the
	 * combined width of the visible back and close buttons, with a floor of 160 dp. Example: a
	 * 1080 px screen with two visible 144 px buttons gives 1080 - 2*288 = 504 px; at density 3 the
	 * floor is 480 px, so 504 is used.
	 */
	@Override
	public void onGlobalLayout() {
		AppMethodBeat.i(98858);
		int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;

		int btnWidth = 0;
		if (homeButton != null && homeButton.getVisibility() == View.VISIBLE) {
			btnWidth += homeButton.getWidth();
		}

		if (closeButton != null && closeButton.getVisibility() == View.VISIBLE) {
			btnWidth += closeButton.getWidth();
		}

		// 标题宽度的最小值声明为160 dp
		int maxWidth = Math.max(BaseUtil.dp2px(getContext(),160), screenWidth - 2 * (btnWidth));
		// setMaxWidth is called only when the value changes, which avoids a new layout request on
		// every pass of this listener.
		if (titleView != null && maxWidth!=titleView.getMaxWidth()) {
			titleView.setMaxWidth(maxWidth);
		}
		AppMethodBeat.o(98858);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		AppMethodBeat.i(98782);
		super.onLayout(changed, l, t, r, b);

		AppMethodBeat.o(98782);
	
	}

	/**
	 * 设置自定义viewItem
	 * 
	 * @param item
	 *            TitleBarItem 定义该item的样式与响应
	 */
	@Override
	public void addItem(TitleBarItem item) {
		AppMethodBeat.i(98808);
		if (menuItems == null) {
			menuItems = new LinkedList<TitleBarItem>();
		}

		// An item whose label equals an existing one replaces it in place and keeps its position;
		// otherwise it is added at the front. Only the list changes here, and the views are
		// rebuilt by clearItems.
		boolean hasItem = false;

		for (int i = 0; i < menuItems.size(); i++) {
			if (menuItems.get(i).label.equals(item.label)) {
				menuItems.set(i, item);
				hasItem = true;
				break;
			}
		}

		if (!hasItem) {
			menuItems.addFirst(item);
		}
		AppMethodBeat.o(98808);
	}

	/**
	 * 根据label寻找自定义item
	 */
	@Override
	public TitleBarItem findItem(String label) {
		AppMethodBeat.i(98811);
		// Linear scan by label; returns null when nothing has been added or when no label matches.
		if (menuItems == null) {
			AppMethodBeat.o(98811);
			return null;
		}

		for (int i = 0; i < menuItems.size(); i++) {
			TitleBarItem di = menuItems.get(i);
			if (di.label.equals(label)) {
				AppMethodBeat.o(98811);
				return di;
			}
		}
		AppMethodBeat.o(98811);
		return null;
	}

	/**
	 * 重新添加自定义item的视图
	 */
	@Override
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public void clearItems() {
		AppMethodBeat.i(98828);
		// For each item, clearItems removes the view tagged with its label and then adds a
		// supplied or freshly inflated view, so repeated calls do not duplicate buttons. It
		// returns early when the list is null or empty or the content view is missing.
		LinearLayout contentView = (LinearLayout) actionBar
				.findViewById(HybridConfig.getResourceId(
						"comp_actionbar_content", "id"));
		if (menuItems == null) {
			AppMethodBeat.o(98828);
			return;
		}
		if (menuItems.size() == 0) {
			AppMethodBeat.o(98828);
			return;
		}
		if (contentView == null) {
			AppMethodBeat.o(98828);
			return;
		}
		for (final TitleBarItem menuItem : menuItems) {
			View menuView = contentView.findViewWithTag(menuItem.label);
			if (menuView != null) {
				contentView.removeView(menuView);
			}
			// A caller-supplied view is used as is; otherwise a view is inflated from
			// component_actionbar_menu_text_and_icon and filled from the item's fields.
			menuView = menuItem.view;
			
			// 优先使用view创建menu,如果无,则使用合适的创建view
			if (menuView == null) {
				menuView = View.inflate(context,
						HybridConfig.getResourceId(
								"component_actionbar_menu_text_and_icon",
								"layout"), null);
				final TextView textView = (TextView) menuView
						.findViewById(HybridConfig.getResourceId(
								"comp_actionbar_text", "id"));
				final ImageView iconView = (ImageView) menuView
						.findViewById(HybridConfig.getResourceId(
								"comp_actionbar_icon", "id"));
				
				if(!TextUtils.isEmpty(menuItem.title)){
					iconView.setContentDescription(menuItem.title);
				}
				textView.setText(menuItem.title);
				// When iconRes is 1, text and icon each show if their value is non-empty. Any
				// other value hides the text unless the key is empty, in which case the text shows
				// instead. Example: iconRes 0, title "Share" and an empty key give text only.
				if (menuItem.iconRes == 1) {
					if (!TextUtils.isEmpty(menuItem.title)) {
						textView.setVisibility(View.VISIBLE);
					} else {
						textView.setVisibility(View.GONE);
					}
					// An index of -1 keeps the layout's text color; any other value is applied as
					// a color int.
					if(menuItem.index!=-1){
						textView.setTextColor(menuItem.index);
					}
					if (!TextUtils.isEmpty(menuItem.key)) {
						iconView.setVisibility(View.VISIBLE);
						setIconFromSource(iconView, menuItem.key);
					} else {
						iconView.setVisibility(View.GONE);
					}
				} else {
					textView.setVisibility(View.GONE);
					if (!TextUtils.isEmpty(menuItem.key)) {
						iconView.setVisibility(View.VISIBLE);
						setIconFromSource(iconView, menuItem.key);
					} else {
						iconView.setVisibility(View.GONE);
						textView.setVisibility(View.VISIBLE);
					}
				}
			}
			// The label tag set here is what later clearItems and setSubtitle calls use to find
			// and remove this view.
			menuView.setPadding(0, 0, 20, 0);
			menuView.setTag(menuItem.label);
			menuView.setOnClickListener(new MenuItemClickListener(this,menuItem));
			AutoTraceHelper.bindTraceData(menuView,"");
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			contentView.addView(menuView, lp);
		}
		AppMethodBeat.o(98828);
	}

	/**
	 * Chooses the image source from the key's form. A key starting with http, which also covers
	 * https, is loaded remotely at 30 dp square through ImageManager2. An existing file path is
	 * decoded directly, and any other key is looked up as a drawable resource name.
	 */
	private void setIconFromSource(ImageView iconView, String key) {
		AppMethodBeat.i(98832);
		if(TextUtils.isEmpty(key)){
			AppMethodBeat.o(98832);
			return;
		}
		if(key.startsWith("http")||key.startsWith("https")){
			ImageManager2.getInstance(getContext()).display(iconView, key, -1, BaseUtil.dp2px(getContext(), 30), BaseUtil.dp2px(getContext(), 30), true, null);
		}else {
			if(new java.io.File(key).exists()){
				// A decode failure is printed and leaves the icon unchanged.
				try {
					BitmapDrawable bd = new BitmapDrawable(getResources(),BitmapFactory.decodeFile(key));
					iconView.setImageDrawable(bd);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				iconView.setImageResource(HybridConfig.getResourceId(key, "drawable"));
			}
		}
		AppMethodBeat.o(98832);
	}

	
	public void setHomeButtonEnable(boolean enable) {
		AppMethodBeat.i(98805);
		// Only clickability changes, and visibility stays as it is; nothing happens before
		// initActionBar has set actionBar.
		if (actionBar != null) {
			if (homeButton != null) {
				if (true == enable) {
					homeButton.setClickable(true);
				} else {
					homeButton.setClickable(false);
				}
			}
		}
		AppMethodBeat.o(98805);
	}

	public void setDisplayHomeAsUpEnabled(boolean isUp) {
		AppMethodBeat.i(98807);
		if (actionBar != null) {
			if (upButton != null) {
				if (isUp) {
					upButton.setVisibility(VISIBLE);
				} else {
					// INVISIBLE rather than GONE keeps the up button's space in the row.
					upButton.setVisibility(INVISIBLE);
				}
			}
		}
		AppMethodBeat.o(98807);
	}

	@Override
	public void setTitle(String title){
		AppMethodBeat.i(98837);
		if (titleView != null) {
			titleView.setText(title);
			if (actionBar != null) {
				// Setting a text title also removes any view tagged centerContentView from the
				// action bar; both steps are skipped when titleView is null.
				final View v = actionBar.findViewWithTag("centerContentView");
				if (v != null) {
					actionBar.removeView(v);
				}
			}
		}
		AppMethodBeat.o(98837);
	}

	@Override
	public void setSubtitle(String label) {
		AppMethodBeat.i(98815);
		// Removes the item with this label from both the list and the content area; it sets no
		// text.
		LinearLayout contentView = (LinearLayout) actionBar.findViewById(HybridConfig.getResourceId("comp_actionbar_content", "id"));
		if (menuItems == null || contentView == null) {
			AppMethodBeat.o(98815);
			return;
		}
		for (TitleBarItem menuItem : menuItems) {
			if (label.equals(menuItem.label)) {
				// The break directly after remove is required, because continuing the for-each
				// over the modified LinkedList would throw ConcurrentModificationException.
				menuItems.remove(menuItem);
				break;
			}
		}
		View menuItem = contentView.findViewWithTag(label);
		if (menuItem != null) {
			contentView.removeView(menuItem);
		}
		AppMethodBeat.o(98815);
	}
	
	@Override
	public View getTitleView() {
		return titleView;
	}
	
	@Override
	public void setShowClose() {
		AppMethodBeat.i(98849);
		if(closeButton!=null){
			closeButton.setVisibility(View.VISIBLE);
		}
		AppMethodBeat.o(98849);
	}
	
	@Override
	public void hideProgress() {
		AppMethodBeat.i(98852);
		if(progressBar!=null){
			progressBar.setVisibility(View.GONE);
		}
		AppMethodBeat.o(98852);
	}

	public void setTitleViewVisible(boolean visible){
		AppMethodBeat.i(98842);
		if(visible){
			setVisibility(VISIBLE);
		}else{
			setVisibility(GONE);
		}
		AppMethodBeat.o(98842);
	}

	@Override
	public void getLocationInWindow(int [] location){
		AppMethodBeat.i(98792);
		// Reports the action bar's position rather than this view's, and leaves the array
		// untouched before initialization.
		if(actionBar!=null){
			actionBar.getLocationInWindow(location);
		}
		AppMethodBeat.o(98792);
	}
	
	@Override
	public ProgressBar getProgressBar(){
		return progressBar;
	}
	
	public void setImageTitle(String imageTitle,
			int defaultDrawableId) {
		AppMethodBeat.i(98803);
		// Hides the text title with INVISIBLE so its space is kept, then shows the image title
		// with DrawableResources.smart_hybrid_host_default_hulu as the default. Without a
		// FrameLayout ancestor, the image view is still created but is not attached.
		ensureImageTitleView();
		if(imageTitleView!=null){
			if(titleView!=null){
				titleView.setVisibility(INVISIBLE);
			}
			imageTitleView.setVisibility(VISIBLE);
			ImageManager2.getInstance(context).display(imageTitleView, imageTitle, DrawableResources.smart_hybrid_host_default_hulu);
		}
		AppMethodBeat.o(98803);
	}
	
	public void ensureImageTitleView() {
		AppMethodBeat.i(98798);
		// Built only once: a 50 dp round image, centered horizontally in the nearest FrameLayout
		// ancestor. Its top margin is the bar height minus 50 dp plus 14 dp; for example, a height
		// of 144 px at density 3 gives 144 - 150 + 42 = 36 px.
		if(imageTitleView==null){
			int imageTitleHeight = BaseUtil.dp2px(context,50);
			int offset = BaseUtil.dp2px(context,14);
			imageTitleView = new RoundedImageView(context);
			imageTitleView.setCornerRadius(BaseUtil.dp2px(getContext(), imageTitleHeight / 2.0F));
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(imageTitleHeight,imageTitleHeight);
			params.gravity=Gravity.CENTER_HORIZONTAL|Gravity.TOP;
			params.topMargin = getHeight()-imageTitleHeight+offset;
			FrameLayout framLayout = findFrameLayoutAncestor(DefaultTitleView.this);
			if(framLayout!=null){
				framLayout.addView(imageTitleView, params);
			}
		}
		AppMethodBeat.o(98798);
	}
	
	
	private FrameLayout findFrameLayoutAncestor(View v){
		AppMethodBeat.i(98801);
		// Walks the parents recursively and returns the first FrameLayout, or null when a parent
		// is missing or is not a View, such as the view root.
		ViewParent parent = v.getParent();
		if(parent instanceof FrameLayout){
			AppMethodBeat.o(98801);
			return (FrameLayout) parent;
		}else if(parent==null||!(parent instanceof View)){
			AppMethodBeat.o(98801);
			return null;
		}else{
			FrameLayout res = findFrameLayoutAncestor((View) parent);
			AppMethodBeat.o(98801);
			return res;
		}
	}

	public View getContentView(){
		return actionBar;
	}

	public void setContentView(View contentView){
		AppMethodBeat.i(98855);
		// Hides the icon and text title inside comp_actionbar_home and adds the given view
		// weighted to fill the remaining width. The contentView tag lets a later call remove the
		// previous view first.
		LinearLayout titleContent = ((LinearLayout) actionBar.findViewById(HybridConfig.getResourceId(
				"comp_actionbar_home", "id")));
		if(titleContent!=null){
			if(iconView!=null){
				iconView.setVisibility(View.GONE);
			}
			if(titleView!=null){
				titleView.setVisibility(View.GONE);	
			}
			
			View replaceView = titleContent.findViewWithTag("contentView");
			if (replaceView != null) {
				titleContent.removeView(replaceView);
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
			params.weight=1;
			titleContent.addView(contentView, params);
			contentView.setTag("contentView");
		}
		AppMethodBeat.o(98855);
	}

	/**
	 * Performs the real inflate for InflateClosure, and the join point is only carried along. With
	 * a non-null root, LayoutInflater attaches the layout to root and returns root, so
	 * initActionBar searches this view.
	 */
	static final View inflateLayout(DefaultTitleView titleView, LayoutInflater inflater, int layoutId, ViewGroup root, JoinPoint joinPoint) {
		AppMethodBeat.i(98861);
		View view = inflater.inflate(layoutId, root);
		AppMethodBeat.o(98861);
		return view;
	}

	private static void initJoinPoints() {
		AppMethodBeat.i(98862);
		Factory factory = new Factory("DefaultTitleView.java", DefaultTitleView.class);
		// Describes a call to LayoutInflater.inflate(int, ViewGroup), which initActionBar uses to
		// build its per-call join points.
		inflateJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 99);
		AppMethodBeat.o(98862);
	}

}

/*
 * Builds a title bar with left, center and right LinearLayout slots from ActionType descriptions
 * and keeps the slot widths balanced. inflate() must come first: it inflates the bar layout into
 * the given container, registers the resize listener and looks up the three slots. addAction()
 * then queues actions by location, and create() or update() turn each queued action into a
 * TextView, an ImageView or an inflated custom layout. Built views are tracked by tag in
 * actionTypeHashMap and their ActionTypes in actionTypesOld, so repeated updates only build new
 * actions. A global layout listener measures the slots and rewrites their widths, while
 * canAddAction and setVisibility limit visible right-side actions to MAX_ACTIONS by priority,
 * hiding less important ones when needed.
 */
package com.sylador.ting.android.framework.smartdevice.view;

import layout.inflate.LayoutInflaterAgent;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylador.ting.android.framework.R;
import com.sylador.ting.android.framework.smartdevice.manager.StatusBarManager;
import com.sylador.ting.android.framework.smartdevice.util.BaseUtil;
import com.sylador.ting.android.framework.smartdevice.util.LocalImageUtil;
import com.sylador.ting.android.framework.smartdevice.util.ToolUtil;
import com.ximalaya.ting.android.xmtrace.AutoTraceHelper;

import org.aspectj.runtime.internal.Conversions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * 标题的位置/布局，使用方式如下：
 * 直接用TitleBar类
 * titleBar.setTitleFillSpace(true);
 *
 */
public class TitleBar {

    private static final int MAX_ACTIONS = 3;//标题栏最多显示几个按钮，如果超出以priority(优先级)为准
    public static final int THEME_LIGHT = 0;//白色字体，使用drawableLight
    public static final int THEME_DARK = 1;//黑色字体，使用drawableId
    /**
     * Slot codes matched against ActionType.location in addAction and addView; addAction drops any
     * action with another value.
     */
    public static final int RIGHT = 1;
    public static final int CENTER = 0;
    public static final int LEFT = -1;
    /**
     * Default gap in dp between an action and its neighbour, converted with dp2px when the margin
     * is applied.
     */
    public static final int SPACE = 8;

    /**
     * Current theme; setTheme compares against it and skips the work when the requested theme is
     * already active.
     */
    private int mTheme = THEME_DARK;
    private Activity context;
    /**
     * Result of the inflate in inflate(); null until then, and searched for the three slots by
     * both inflate() and the resize listener.
     */
    private View titleBar;
    /**
     * Created by the first resize() and reused afterwards; it unregisters itself after each run,
     * so resize() must be called again for another pass.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;

    /**
     * Actions queued by addAction, one list per location; create() and update() walk them in
     * insertion order.
     */
    private List<ActionType> actionTypesLeft = new ArrayList<>();
    private List<ActionType> actionTypesRight = new ArrayList<>();
    private List<ActionType> actionTypesCenter = new ArrayList<>();
    /**
     * Actions already turned into views; createLayout skips these with contains, and since
     * ActionType does not override equals the match is by identity.
     */
    private List<ActionType> actionTypesOld = new ArrayList<>();
    /**
     * Tag to built view; only actions whose view was actually created appear here, so
     * getActionView returns null for queued or unbuildable ones.
     */
    private HashMap<String, View> actionTypeHashMap = new HashMap<>();
    private LinearLayout viewL, viewC, viewR;//左侧，中间，右侧的布局
    private ViewGroup titleContainer;//标题的父容器
    private float spacing = 8;//标题每一项的间距

    public static final int ICON_PADDING_SHOW_BADGE = 3;

    public static final int BADGE_TOP_MARGIN = 6;
    public static final int BADGE_RIGHT_MARGIN = 0;
    public static final int BADGE_LEFT_MARGIN = 0;
    public static final int BADGE_BOTTOM_MARGIN = 0;

    public static final int RED_TOP_MARGIN = 12;
    public static final int RED_RIGHT_MARGIN = 7;

    private boolean titleFillSpace;//true:表示title尽可能占满, false:居中

    public TitleBar(Activity context) {
        this.context = context;
    }

    /**
     * Builds one view for the action and adds it to the slot. The kind is chosen in order:
     * TextView when cls is TextView, ImageView when cls is ImageView and drawableId is positive,
     * otherwise an inflated custom layout when layout is positive. If none applies, nothing is
     * added or recorded, so a later update() tries the action again. A width or height of 0 means
     * the default: wrap width, and match-parent height, or wrap height for text.
     */
    private void addView(ActionType actionType, LinearLayout layout) {
        View view = null;
        int width = actionType.width == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : actionType.width;
        int height = actionType.height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : actionType.height;
        if (actionType.cls == TextView.class) {
            width = actionType.width == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : actionType.width;
            height = actionType.height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : actionType.height;
            TextView textView = new TextView(context);
            // colorId falls back to a default colour resource when not positive; a non-empty
            // colorStr set next overrides either.
            textView.setTextColor(context.getResources().getColor(actionType.colorId > 0 ? actionType.colorId : R.color.host_color_000000_cfcfcf));
            if (!TextUtils.isEmpty(actionType.colorStr)) {
                textView.setTextColor(Color.parseColor(actionType.colorStr));
            }
            // Same precedence for text: the string resource when content is positive, else empty,
            // replaced by contentStr when that is non-empty.
            textView.setText(actionType.content > 0 ? context.getResources().getString(actionType.content) : "");
            if (!TextUtils.isEmpty(actionType.contentStr)) {
                textView.setText(actionType.contentStr);
            }
            // Text size in sp, 18 when fontSize is 0 or negative.
            textView.setTextSize(actionType.fontSize > 0 ? actionType.fontSize : 18);
            Typeface typeface = actionType.typeface == null ? Typeface.defaultFromStyle(Typeface.NORMAL) : actionType.typeface;
            textView.setTypeface(typeface);
            textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            textView.setLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setContentDescription(actionType.contentStr);
            textView.setMaxLines(1);
            // A positive drawableId puts the icon left of the text with a 5dp gap.
            if (actionType.drawableId > 0) {
                textView.setCompoundDrawablePadding(BaseUtil.dp2px(context, 5));
                textView.setCompoundDrawables(LocalImageUtil.getDrawable(context, actionType.drawableId), null, null, null);
            }
            view = textView;
        } else if (actionType.cls == ImageView.class && actionType.drawableId > 0) {
            ImageView imageView = new ImageView(context);
            view = imageView;
            // getActionDrawable applies the colour overrides; CENTER_INSIDE only scales the icon
            // down, never up.
            imageView.setImageDrawable(getActionDrawable(actionType));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else if (actionType.layout > 0) {
            // Custom layout: inflated with attachToRoot false against the slot, so the slot only
            // supplies layout params and the returned root is added below with the action's own
            // params. The call goes through LayoutInflaterAgent.aroundInflate with a JoinPoint
            // describing it and a closure ending in doInflateAction; any Throwable raised is
            // rethrown unchanged.
            LayoutInflater inflater = LayoutInflater.from(context);
            int layoutId = actionType.layout;
            JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(inflateActionPart, this, inflater, new Object[]{Conversions.intObject(layoutId), layout, Conversions.booleanObject(false)});
            LayoutInflaterAgent aspect = LayoutInflaterAgent.aspectOf();
            Object[] closureArgs = {this, inflater, Conversions.intObject(layoutId), layout, Conversions.booleanObject(false), joinPoint};
            try {
                view = (View) aspect.aroundInflate(new InflateActionClosure(closureArgs).linkClosureAndJoinPoint(4112));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        if (view != null) {
            view.setOnClickListener(actionType.listener);
            AutoTraceHelper.bindTraceData(view, "");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            // Only the outer side gets a margin: left margin for LEFT actions, right margin for
            // RIGHT actions, none for CENTER; e.g. space 8 at density 3 gives 24px.
            if(actionType.hasMargin) {
                if (actionType.location == LEFT) {
                    layoutParams.leftMargin = BaseUtil.dp2px(context, actionType.space);
                } else if (actionType.location == RIGHT) {
                    layoutParams.rightMargin = BaseUtil.dp2px(context, actionType.space);
                }
            }
            // index -1 appends at the end of the slot. After adding, the view is registered by tag
            // and the action marked as built so createLayout will not build it again.
            layout.addView(view, actionType.index, layoutParams);
            actionTypeHashMap.put(actionType.tag, view);
            actionTypesOld.add(actionType);
        }
    }

    /**
     * Builds every not-yet-built action of one slot in list order. A NullPointerException from
     * addView, such as when the slot is null because inflate() has not run, is logged and that
     * action is skipped, leaving it unbuilt for a later call.
     */
    private void createLayout(LinearLayout layout, List<ActionType> actionTypes) {
        for (ActionType actionType : actionTypes) {
            if (actionTypesOld.contains(actionType)) {
                continue;
            }
            try {
                addView(actionType, layout);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * When the status bar colour can be changed, grows the bar's height and top padding by the
     * status bar height so its content sits below the status bar. Only MarginLayoutParams are
     * adjusted; missing or other params leave the bar unchanged. Each call adds the height again,
     * so it runs only from inflate().
     */
    private void fitStatusBar() {
        if (StatusBarManager.CAN_CHANGE_STATUSBAR_COLOR) {
            if (titleBar != null) {
                ViewGroup.LayoutParams layoutParams = titleBar.getLayoutParams();
                if (layoutParams != null && layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).height += BaseUtil.getStatusBarHeight(context);
                    titleBar.setLayoutParams(layoutParams);
                    titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + BaseUtil.getStatusBarHeight(context), titleBar.getPaddingRight(), titleBar.getPaddingBottom());
                }
            }
        }
    }

    /**
     * Sums the widths of children that are not GONE, using the measured width and, before
     * measurement, the layout-param width; returns 0 for a null container.
     */
    private int getChildsWidth(ViewGroup container) {
        int width = 0;
        if (container == null) return 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i).getVisibility() != View.GONE) {
                int childWidth = container.getChildAt(i).getMeasuredWidth();
                childWidth = childWidth == 0 ? container.getChildAt(i).getLayoutParams().width : childWidth;//这种只适合设置了宽度为200dp, 250dp等固定的值
                width = width + childWidth;
            }
        }
        return width;
    }

    /**
     * End point of InflateTitleBarClosure: the plain inflate call. With attachToRoot true,
     * LayoutInflater.inflate attaches the layout to container and returns container itself.
     */
    static final View doInflateTitleBar(TitleBar titleBar,LayoutInflater layoutInflater,int layoutId,ViewGroup container,boolean attach,JoinPoint joinPoint){
        return layoutInflater.inflate(layoutId,container,attach);
    }

    private static JoinPoint.StaticPart inflateTitleBarPart;
    /**
     * End point of InflateActionClosure; with attachToRoot false it returns the inflated root
     * without attaching it.
     */
    static final View doInflateAction(TitleBar titleBar,LayoutInflater layoutInflater,int layoutId,ViewGroup container,boolean attach,JoinPoint joinPoint){
        return layoutInflater.inflate(layoutId,container,attach);
    }

    private static JoinPoint.StaticPart inflateActionPart;
    static {
        // Runs once at class load so both StaticParts exist before inflate() or addView() pass
        // them to Factory.makeJP.
        initJoinPointParts();
    }
    // AspectJ织入的两处inflate调用点
    private static void initJoinPointParts(){
        // Each StaticPart describes a call to LayoutInflater.inflate(int, ViewGroup, boolean)
        // returning View; the two differ only in their last integer argument.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("TitleBar.java", TitleBar.class);
        inflateTitleBarPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 141);
        inflateActionPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 292);
    }

    /**
     * 一定要在inflate之后调用
     * 布局完成后重新计算左侧，中间，右侧的宽度
     */
    private void resize() {
        // The listener runs on the next global layout pass: it measures each slot's natural width,
        // balances left and right, gives the center what remains and writes the widths back.
        if (mOnGlobalLayoutListener == null) {
            mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Unregisters itself first so the width changes made below, which cause
                    // another layout pass, do not run it again.
                    ToolUtil.removeGlobalOnLayoutListener(titleBar.getViewTreeObserver(), this);
                    if (titleBar == null) return;
                    // Quits if any of the three slots is missing from the bar layout.
                    View left = titleBar.findViewById(R.id.layout_left);
                    if (left == null) {
                        return;
                    }
                    View right = titleBar.findViewById(R.id.layout_right);
                    if (right == null) {
                        return;
                    }
                    View center = titleBar.findViewById(R.id.layout_center);
                    if (center == null) {
                        return;
                    }
                    ViewGroup.LayoutParams leftLp = left.getLayoutParams();
                    ViewGroup.LayoutParams centerLp = center.getLayoutParams();
                    ViewGroup.LayoutParams rightLp = right.getLayoutParams();

                    // Widths are reset to wrap and measured with spec 0, which is UNSPECIFIED, so
                    // each slot reports its natural content width rather than its earlier fixed
                    // width.
                    leftLp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    centerLp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    rightLp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    left.measure(0, 0);
                    center.measure(0, 0);
                    right.measure(0, 0);
                    int leftW = left.getMeasuredWidth();
                    int rightW = right.getMeasuredWidth();
                    int centerW = center.getMeasuredWidth();
                    // Screen width minus 10dp on each side; e.g. 1080px at density 3 gives 1080 -
                    // 60 = 1020.
                    int totalW = BaseUtil.getScreenWidth(context) - BaseUtil.dp2px(context, 10) * 2;
                    // Both sides empty: each gets a third, 340 of 1020. Both non-empty: kept as
                    // measured. One empty: both take the larger width, e.g. 120 and 0 become 120
                    // and 120, so the center stays centred.
                    if (leftW == 0 && rightW == 0) {
                        leftW = rightW = totalW / 3;
                    } else if (leftW != 0 && rightW != 0) {

                    } else {
                        leftW = Math.max(leftW, rightW);
                        rightW = Math.max(leftW, rightW);
                    }

                    // Without a title the left side takes all the width the right does not; with
                    // both sides empty that is 1020 - 340 = 680.
                    if (centerW == 0) {//不显示标题
                        centerW = 0;
                        leftW = totalW - rightW;
                    } else {
                        // The center gets what is left after reserving the wider side twice, e.g.
                        // 1020 - 2*360 = 300 for sides 120 and 360. If negative, e.g. sides 600
                        // and 300, the center becomes 1020 - 2*300 = 420 and the narrower side
                        // becomes 1020 - 600 = 420.
                        centerW = totalW - 2 * Math.max(leftW, rightW);
                        if (centerW < 0) {
                            centerW = totalW - 2 * Math.min(leftW, rightW);//较大的宽度变成较小
                            if (leftW > rightW) {
                                rightW = totalW - leftW;
                            } else {
                                leftW = totalW - rightW;
                            }
                        }
                    }

                    // Fill mode reserves only the narrower side twice, e.g. 1020 - 2*120 = 780 for
                    // sides 120 and 360, and pads the center on the wider side by the difference,
                    // here 240 on the right, keeping the title text clear of that side.
                    if (titleFillSpace) {
                        centerW = totalW - 2 * Math.min(leftW, rightW);//标题宽度填充可用的空间
                        if (leftW > rightW) {
                            center.setPadding(leftW - rightW, 0, 0, 0);
                        } else if (leftW < rightW) {
                            center.setPadding(0, 0, rightW - leftW, 0);
                        }
                    }

                    leftLp.width = leftW;
                    centerLp.width = centerW;
                    rightLp.width = rightW;
                    // Rules or gravity centre the middle slot and pin the right slot to the right
                    // edge; other parent types only get the widths.
                    if (titleBar instanceof RelativeLayout) {//RelativeLayout
                        ((RelativeLayout.LayoutParams) centerLp).addRule(RelativeLayout.CENTER_HORIZONTAL);  //标题水平居中
                        ((RelativeLayout.LayoutParams) rightLp).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    } else if (titleBar instanceof FrameLayout) {//FrameLayout
                        ((FrameLayout.LayoutParams) centerLp).gravity = Gravity.CENTER;
                        ((FrameLayout.LayoutParams) rightLp).gravity = Gravity.RIGHT;
                    }
                    left.setLayoutParams(leftLp);
                    right.setLayoutParams(rightLp);
                    center.setLayoutParams(centerLp);
                }
            };
        }
        // Registers the listener again on every call; update() relies on this to rebalance after
        // adding views.
        titleBar.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    /**
     * 添加按钮
     */
    public TitleBar addAction(ActionType actionType, View.OnClickListener onClickListener) {
        // Ignored when null or when a view with the same tag is already built. Otherwise the
        // listener is stored on the action and the action is queued by location; nothing is shown
        // until create() or update().
        if (actionType == null || actionTypeHashMap.containsKey(actionType.tag)) {
            return this;
        }
        actionType.setOnClickListener(onClickListener);
        switch (actionType.location) {
            case LEFT:
                actionTypesLeft.add(actionType);
                break;
            case CENTER:
                actionTypesCenter.add(actionType);
                break;
            case RIGHT:
                actionTypesRight.add(actionType);
                break;
        }
        return this;
    }

    /**
     * 是否可以继续添加按钮了(超过标题栏本身的容纳标准了)
     */
    public boolean canAddAction(int priority) {
        // Same check for one new action; it may hide less important right-side actions as a side
        // effect.
        return canAddAction(priority, 1);
    }

    /**
     * 创建标题栏的内容
     */
    public TitleBar create() {
        // Builds queued actions into their slots without re-registering the resize listener; the
        // one registered by inflate() covers the first layout.
        createLayout(viewL, actionTypesLeft);
        createLayout(viewC, actionTypesCenter);
        createLayout(viewR, actionTypesRight);
        return this;
    }

    public View getActionView(String tag) {
        // Null for unknown tags and for actions that are queued but not yet built, or removed.
        return actionTypeHashMap.get(tag);
    }

    /**
     * The action's dark-theme icon, tinted by its colour id or colour string when one is set.
     */
    private Drawable getActionDrawable(ActionType actionType) {
        Drawable drawable = LocalImageUtil.getDrawable(context, actionType.drawableId);
        // colorStr is applied last, so a non-empty colorStr wins over colorId.
        drawable = actionType.colorId > 0 ? LocalImageUtil.changeColor(context, actionType.drawableId, actionType.colorId) : drawable;
        drawable = TextUtils.isEmpty(actionType.colorStr) ? drawable : LocalImageUtil.changeColor(context, actionType.drawableId, actionType.colorStr);
        return drawable;
    }

    public View getBack() {
        return getActionView(ActionType.BACK);
    }

    public View getTitle() {
        return getActionView(ActionType.TITLE);
    }

    public View getTitleBar() {
        return titleBar;
    }

    public LinearLayout getViewC() {
        return viewC;
    }

    public LinearLayout getViewL() {
        return viewL;
    }

    public LinearLayout getViewR() {
        return viewR;
    }

    /**
     * 隐藏标题栏
     */
    public void hideTitleBar() {
        // Hides the container passed to inflate(), not just the bar; does nothing before
        // inflate().
        if (titleContainer != null) {
            titleContainer.setVisibility(View.GONE);
        }
    }

    public TitleBar inflate(ViewGroup viewGroup) {
        // Must run before create(), update(), removeView() or setVisibility(), which use the slots
        // and the listener set up here.
        if (viewGroup == null) {
            throw new IllegalStateException("Title Bar Container Layout must not be null");
        }
        this.titleContainer = viewGroup;
        LayoutInflater inflater = LayoutInflater.from(context);
        int layoutId = R.layout.smart_framework_host_title_bar;
        // The inflate goes through LayoutInflaterAgent.aroundInflate with a closure ending in
        // doInflateTitleBar; the layout is attached to viewGroup and any Throwable is rethrown
        // unchanged.
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(inflateTitleBarPart, this, inflater, new Object[]{Conversions.intObject(layoutId), viewGroup, Conversions.booleanObject(true)});
        LayoutInflaterAgent aspect = LayoutInflaterAgent.aspectOf();
        Object[] closureArgs = {this, inflater, Conversions.intObject(layoutId), viewGroup, Conversions.booleanObject(true), joinPoint};
        try {
            titleBar = (View) aspect.aroundInflate(new InflateTitleBarClosure(closureArgs).linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
        if (titleBar.getBackground() == null) {//默认背景
            titleBar.setBackgroundResource(R.drawable.smart_framework_host_gray_underline);
        }
        // Clickable so touches on empty parts of the bar are consumed rather than reaching views
        // behind it.
        titleBar.setClickable(true);
        // resize() only registers the listener, so calling it before the slot lookups below works;
        // fitStatusBar adjusts size and padding once.
        resize();
        fitStatusBar();
        viewL = (LinearLayout) titleBar.findViewById(R.id.layout_left);
        viewR = (LinearLayout) titleBar.findViewById(R.id.layout_right);
        viewC = (LinearLayout) titleBar.findViewById(R.id.layout_center);
        return this;
    }

    public void release() {
        // Removes the resize listener; does nothing before inflate().
        if (titleBar != null) {
            ToolUtil.removeGlobalOnLayoutListener(titleBar.getViewTreeObserver(), mOnGlobalLayoutListener);
        }
    }

    /**
     * The view is removed from all three slots because its slot is not tracked; removing from a
     * non-parent is a no-op. The ActionType stays queued and in actionTypesOld, so update() will
     * not rebuild it.
     */
    public void removeView(String tag) {
        View view = getActionView(tag);
        if (view != null) {
            viewL.removeView(view);
            viewC.removeView(view);
            viewR.removeView(view);
            actionTypeHashMap.remove(tag);
        }
    }

    /**
     * 设置每一个缺省的间距
     */
    public TitleBar setSpacing(float spacing) {
        this.spacing = spacing;
        return this;
    }

    /**
     * 暂时只支持THEME_LIGHT与THEME_DARK的切换
     */
    public void setTheme(int theme) {
        // Restyles the built views of every slot, then records the theme; no-op when unchanged.
        if (mTheme == theme) return;
        setTheme(theme, actionTypesLeft);
        setTheme(theme, actionTypesCenter);
        setTheme(theme, actionTypesRight);
        mTheme = theme;
    }

    /**
     * Read by the resize listener, so it takes effect on the next pass registered by inflate() or
     * update().
     */
    public void setTitleFillSpace(boolean fill) {
        titleFillSpace = fill;
    }

    /**
     * Showing: no-op if already visible; a right-side action is shown only when canAddAction
     * allows, which may hide less important right actions, and the listener then runs at once to
     * rebalance widths. Left and center actions are shown without a check. Any other value,
     * INVISIBLE included, hides the view as GONE.
     */
    public void setVisibility(String tag, int visibility) {
        View view = getActionView(tag);
        if(view == null) {
            return;
        }
        if(visibility == View.VISIBLE) {
            if(view.getVisibility() == View.VISIBLE) {
                return;
            }
            ActionType actionType = null;
            for(ActionType at : actionTypesRight) {
                if(at.tag.equals(tag)) {
                    actionType = at;
                    break;
                }
            }
            if(actionType == null || canAddAction(actionType.priority)) {
                getActionView(tag).setVisibility(View.VISIBLE);
                mOnGlobalLayoutListener.onGlobalLayout();
            }
        } else {
            if(view.getVisibility() != View.VISIBLE) {
                return;
            }
            getActionView(tag).setVisibility(View.GONE);
        }
    }

    /**
     * 显示标题栏
     */
    public void show() {
        if (titleContainer != null) {
            titleContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新整个标题栏
     */
    public void update() {
        // Builds only actions added since the last build, then registers the resize listener again
        // so widths are recomputed on the next layout.
        createLayout(viewL, actionTypesLeft);
        createLayout(viewC, actionTypesCenter);
        createLayout(viewR, actionTypesRight);
        resize();
    }

    /**
     * 新加几个按钮还能不能继续塞得下(超过标题栏本身的容纳标准了)
     * @param priority 子项的优先级
     * @param count 需要新加的Item的个数
     */
    public boolean canAddAction(int priority, int count){
        // Counts visible right-side actions and those more important, with a lower priority
        // number. E.g. visible priorities 0, 1, 2 and a request for priority 1, count 1: num 3 and
        // 3 + 1 > 3; higher count 1 and 1 + 1 <= 3, so each right action with priority above 1,
        // here the one with 2, is set GONE and true is returned.
        int num = 0;
        int higherPriorityNum = 0; //比当前Item更重要的Item的个数
        for(ActionType at : actionTypesRight) {
            View atView = getActionView(at.tag);
            if(atView != null && atView.getVisibility() == View.VISIBLE) {
                num++;
                if(at.priority < priority) {
                    higherPriorityNum++;
                }
            }
        }

        if(num + count <= MAX_ACTIONS) {
            return true;
        }
        //优先级更高的超过最大值,但优先级更低的可以选择隐藏
        if(higherPriorityNum + count > MAX_ACTIONS) {
            return false;
        } else {
            //隐藏优先级更低的Item
            for(ActionType at : actionTypesRight) {
                View atView = getActionView(at.tag);
                if(at.priority > priority && atView != null) {
                    atView.setVisibility(View.GONE);
                }
            }
            return true;
        }
    }

    /**
     * Dark theme re-applies the tinted drawableId icon; light theme uses drawableLight only when
     * positive, so actions built with drawableLight -1 keep their icon. TextViews become black or
     * white, replacing any colorId or colorStr colour.
     */
    private void setTheme(int theme, List<ActionType> actionTypes) {
        for (ActionType actionType : actionTypes) {
            View view = actionTypeHashMap.get(actionType.tag);
            if (view != null) {
                if (view instanceof ImageView) {
                    if (theme == THEME_DARK) {
                        if (actionType.drawableId > 0) {
                            ((ImageView) view).setImageDrawable(getActionDrawable(actionType));
                        }
                    } else if (actionType.drawableLight > 0) {
                        ((ImageView) view).setImageResource(actionType.drawableLight);
                    }
                }
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(theme == THEME_DARK ? Color.BLACK : Color.WHITE);
                }
            }
        }
    }

    // 原样抛出异常，无需声明受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declared to return RuntimeException so callers can write throw sneakyThrow(t); it never
        // returns.
        throw (T) thrown;
    }

    /**
     * Description of one title-bar action: where it goes, what view to build and how to style it.
     * tag must be non-empty and identifies the built view; ActionType does not override equals, so
     * actions compare by identity.
     */
    public static class ActionType {
        public String drawableRes;//(选用)
        public String colorStr;//(选用)
        public Typeface typeface;//(选用)
        public int space = SPACE;//(选用)与相邻左/右侧的距离
        public int fontSize;//(选用)
        public int drawableId;//(选用)
        public int drawableLight;//(选用)
        public int content;//(选用)
        /**
         * Only settable through setContentStr; it overrides content and also becomes the
         * TextView's content description.
         */
        private String contentStr;//(选用)
        public int colorId;//(选用)
        public int layout;//(选用, 自定义的布局，用于扩展)
        public int width;//(选用)
        public int height;//(选用)
        public int location;//(必填)渲染在哪个位置,0|-1|1代表中间|左|右
        public View.OnClickListener listener;//(选用)
        public int priority;//优先级，越小越高，最大者将不显示(最高优先级为0)
        public String tag;//(必填)
        public Class cls;//(选用)如果填了的话，区分TextView, 还是ImageView
        public static final String BACK = "back";//后退键(不可改变)
        public static final String TITLE = "title";//标题(不可改变)
        /**
         * When false, addView applies no side margin.
         */
        public boolean hasMargin = true;
        /**
         * -1 appends at the end of the slot.
         */
        private int index = -1; // view的index

        /**
         * (自定义布局)
         */
        public ActionType(String tag, int location, int layout) {
            // Custom layout with the default gap of 8dp; cls stays null, so addView inflates
            // layout.
            this(tag, location, layout, 8);
        }

        public static ActionType BACK() {
            // Left-side back icon with a light-theme variant, no text and no tint, priority 0.
            return new ActionType(BACK, LEFT, 0, R.drawable.smart_framework_host_btn_orange_back_selector, R.drawable.smart_framework_host_icon_back_white, 0, ImageView.class);
        }

        public static ActionType TITLE() {
            // Center title text from a string resource with a theme text colour, no icon, priority
            // 0 and drawableLight -1.
            return new ActionType(TITLE, CENTER, R.string.host_ximalaya, 0, R.color.host_theme_title_bar_text, TextView.class);
        }

        /**
         * (TextView / ImageView)
         */
        public ActionType(String tag, int location, int content, int drawableId, int colorId, Class cls) {
            // Priority 0.
            this(tag, location, content, drawableId, colorId, cls, 0);
        }

        /**
         * (TextView / ImageView)
         * @param priority 优先级
         */
        public ActionType(String tag, int location, int content, int drawableId, int colorId, Class cls, int priority) {
            // Default gap of 8dp.
            this(tag, location, content, drawableId, colorId, cls, priority, 8);
        }

        /**
         * (TextView / ImageView)
         * @param drawableLight THEME_LIGHT下使用的图片资源
         */
        public ActionType(String tag, int location, int content, int drawableId, int drawableLight, int colorId, Class cls) {
            // Priority 0 and a gap of 8dp.
            this(tag, location, content, drawableId, drawableLight, colorId, cls, 0, 8);
        }

        /**
         * (TextView + ImageView)
         */
        public ActionType(String tag, int location, int content, int drawableId, int colorId, Class cls, int priority, int space) {
            // drawableLight -1, so setTheme leaves the icon unchanged in the light theme.
            this(tag, location, content, drawableId, -1, colorId, cls, priority, space);
        }

        /**
         * (自定义布局)
         */
        public ActionType(String tag, int location, int layout, int space) {
            // Throws IllegalStateException for a null or empty tag.
            if (TextUtils.isEmpty(tag)) {
                throw new IllegalStateException("ActionType TAG must not be empty");
            }
            this.tag = tag;
            this.location = location;
            this.layout = layout;
            this.space = space;
        }

        public ActionType(String tag, int location, int content, int drawableId, int drawableLight, int colorId, Class cls, int priority, int space) {
            // Same tag check as the custom-layout constructor; every ActionType constructor shown
            // ends here or there.
            if (TextUtils.isEmpty(tag)) {
                throw new IllegalStateException("ActionType TAG must not be empty");
            }
            this.tag = tag;
            this.location = location;
            this.content = content;
            this.drawableId = drawableId;
            this.drawableLight = drawableLight;
            this.colorId = colorId;
            this.cls = cls;
            this.priority = priority;
            this.space = space;
        }

        public int getContent() {
            return this.content;
        }

        public ActionType hasMargin(boolean hasMargin){
            this.hasMargin = hasMargin;
            return this;
        }

        public ActionType setColor(int colorId) {
            this.colorId = colorId;
            return this;
        }

        public ActionType setColorStr(String colorStr) {
            this.colorStr = colorStr;
            return this;
        }

        public ActionType setContent(int content) {
            this.content = content;
            return this;
        }

        public ActionType setContentStr(String contentStr) {
            this.contentStr = contentStr;
            return this;
        }

        public ActionType setDrawable(int drawableId) {
            this.drawableId = drawableId;
            return this;
        }

        public ActionType setFontSize(int fontSize) {
            this.fontSize = fontSize;
            return this;
        }

        public ActionType setFontStyle(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        /**
         * Position passed to LinearLayout.addView; it must not exceed the slot's child count when
         * the view is built, or addView throws.
         */
        public ActionType setIndex(int index) {
            this.index = index;
            return this;
        }

        /**
         * Overwritten by addAction with its listener argument.
         */
        public void setOnClickListener(View.OnClickListener onClickListener) {
            this.listener = onClickListener;
        }

        /**
         * Pixel sizes; 0 keeps the default for that dimension in addView.
         */
        public ActionType setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }
    }
}

/*
 * Shows a titled list dialog whose rows come from a string list or a string-array resource, with
 * an optional icon on one row and an item click listener. Every constructor chain ends in the
 * five-argument constructor, which only stores data. The views are built in onCreate, which Dialog
 * runs on first show, and show attaches the click listener afterwards because the ListView exists
 * only from then on. The inner MenuAdapter binds each row through a ViewHolder and ends each bind
 * with refreshExtra, which the dialog passes on to an optional ExtraCallback so callers can adjust
 * rows. Subclasses can swap both layouts through getItemLayoutId and getLayoutId.
 */
package com.sylador.ting.android.framework.smartdevice.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylador.ting.android.framework.R;
import com.sylador.ting.android.framework.smartdevice.util.BaseUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单选择的dialog
 *
 */
public class MenuDialog extends XmBaseDialog {
    /**
     * Icon choices for mDrawableType. A choice takes effect only when a row view is first
     * inflated.
     */
    public static final int TYPE_NEW = 0;
    public static final int TYPE_WIFI = 1;

    private TextView mTitleView;
    protected List<String> mSelections;
    protected MenuAdapter mAdapter;
    protected ListView mListView;
    protected Activity mContext;

    protected ExtraCallback mCallback;


    /**
     * Title shown by onCreate; setHeaderTitle changes it only if called before the dialog is
     * created.
     */
    protected String mTitle = "请选择需要的操作";

    private AdapterView.OnItemClickListener mListener;
    //每行后面的按钮初始化
    protected int mDrawableType = TYPE_NEW;
    /**
     * When true, onCreate sets the content container to a width of 350 dp.
     */
    protected boolean isPad = false;

    /**
     * Index of the row that shows the icon. The default -1 matches no position, so no icon is
     * shown.
     */
    protected int mPosition2showNewIcon = -1;

    public MenuDialog(Activity context, List<String> selections) {
        this(context, selections, false, null, null);
    }

    public MenuDialog(Activity context, int resId) {
        this(context, getTitles(context, resId), false, null, null);
        AppMethodBeat.i(44632);
        AppMethodBeat.o(44632);
    }

    public MenuDialog(Activity context, List<String> selections, AdapterView.OnItemClickListener listener) {
        this(context, selections, false, listener, null);
    }

    public MenuDialog(Activity context, List<String> selections, boolean full) {
        this(context, selections, full, null, null);
    }

    public MenuDialog(Activity context, List<String> selections, boolean full, AdapterView.OnItemClickListener listener) {
        this(context, selections, full, listener, null);
    }

    /**
     * Stores the list by reference, so setSelection later edits the caller's own list.
     */
    public MenuDialog(Activity context, List<String> selections, boolean full, AdapterView.OnItemClickListener listener, ExtraCallback extraCallback) {
        super(context,R.style.menuDialog);
        mContext=context;
        this.mSelections = selections;
        this.mListener = listener;
        this.mCallback = extraCallback;
    }

    /**
     * Copies the string-array resource into a new ArrayList, read through the application
     * context's resources, so setSelection can replace its entries.
     */
    private static List<String> getTitles(Context context, int resId) {
        AppMethodBeat.i(44642);
        List<String> texts = new ArrayList<String>();
        CharSequence[] strings = context.getApplicationContext().getResources().getTextArray(resId);
        for (CharSequence s : strings) {
            texts.add(s.toString());
        }
        AppMethodBeat.o(44642);
        return texts;
    }

    public MenuDialog(Activity context, int resId, AdapterView.OnItemClickListener listener) {
        this(context, getTitles(context, resId), false, listener, null);
        AppMethodBeat.i(44610);
        AppMethodBeat.o(44610);
    }

    public MenuDialog(Activity context, int resId, boolean full, AdapterView.OnItemClickListener listener) {
        this(context, getTitles(context, resId), full, listener, null);
        AppMethodBeat.i(44607);
        AppMethodBeat.o(44607);
    }

    /**
     * Picks the row icon type as well. It must be set before onCreate inflates the rows to have
     * any effect.
     */
    public MenuDialog(Activity context, List<String> selections, boolean full, AdapterView.OnItemClickListener listener,int type) {
        this(context, selections, full, listener, null);
        AppMethodBeat.i(44625);
        setDrawable(type);
        AppMethodBeat.o(44625);
    }
    public MenuDialog(Activity context, int resId, AdapterView.OnItemClickListener listener,ExtraCallback callback) {
        this(context, getTitles(context, resId), false, listener, callback);
        AppMethodBeat.i(44618);
        AppMethodBeat.o(44618);
    }

    public MenuDialog(Activity context, int resId, boolean full, AdapterView.OnItemClickListener listener,ExtraCallback callback) {
        this(context, getTitles(context, resId), full, listener, callback);
        AppMethodBeat.i(44613);
        AppMethodBeat.o(44613);
    }

    protected int getItemLayoutId() {
        return R.layout.framework_menu_dialog_item;
    }

    protected int getLayoutId() {
        return R.layout.framework_menu_dialog;
    }


    public int getPositionShowNewIcon() {
        return mPosition2showNewIcon;
    }

    public List<String> getSelections() {
        return mSelections;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(44648);
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, so this call precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        if (isPad) {
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.context_ll);
            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
            layoutParams.width = BaseUtil.dp2px(getContext(), 350);
            linearLayout.setLayoutParams(layoutParams);
        }
        mListView = (ListView) findViewById(R.id.listview);
        mTitleView = (TextView) findViewById(R.id.title_tv);
        // The title is applied only here, so calling setHeaderTitle after creation leaves the
        // visible text unchanged.
        mTitleView.setText(mTitle);

        // The adapter forwards each row bind to mCallback when one is set; with no callback the
        // rows show only their title and icon.
        mAdapter = new MenuAdapter() {
            @Override
            public void refreshExtra(String selectName, ViewHolder holder) {
                AppMethodBeat.i(44558);
                if (mCallback != null)
                    mCallback.execute(selectName, holder);
                AppMethodBeat.o(44558);
            }
        };

        mListView.setAdapter(mAdapter);
        AppMethodBeat.o(44648);
    }

    public void setDrawable(int mDrawableType) {
        this.mDrawableType = mDrawableType;
    }

    public void setHeaderTitle(String title) {
        mTitle = title;
    }


    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListener = listener;

    }

    /**
     * Replaces the text at pos and redraws. A null list or an index outside 0 to size-1 returns
     * with no change. Before onCreate only the data changes, because mAdapter is still null.
     */
    public void setSelection(int pos, String empty) {
        AppMethodBeat.i(44682);
        if (mSelections == null || pos < 0 || pos >= mSelections.size()) {
            AppMethodBeat.o(44682);
            return;
        }
        mSelections.set(pos, empty);
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        AppMethodBeat.o(44682);
    }

    /**
     * Swaps in a new list reference. The adapter reads mSelections on every call, so the change
     * shows on the next redraw.
     */
    public void setSelections(List<String> selections) {
        AppMethodBeat.i(44678);
        mSelections = selections;
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        AppMethodBeat.o(44678);
    }

    /**
     * Needs mTitleView, which exists only after onCreate has run.
     */
    public void setTitleColor(int titleColor) {
        AppMethodBeat.i(44691);
        mTitleView.setTextColor(titleColor);
        AppMethodBeat.o(44691);
    }

    @Override
    public void show() {
        AppMethodBeat.i(44687);
        super.show();
        // Set after super.show because the ListView is created during the first show. A listener
        // given later through setOnItemClickListener reaches the list only on the next show.
        mListView.setOnItemClickListener(mListener);
        AppMethodBeat.o(44687);
    }

    /**
     * Needs mAdapter, which exists only after onCreate. For example, showListNewIcon(2) makes only
     * row 2 show the icon.
     */
    public void showListNewIcon(int positionShowIcon) {
        AppMethodBeat.i(44686);
        mPosition2showNewIcon = positionShowIcon;
        mAdapter.notifyDataSetChanged();
        AppMethodBeat.o(44686);
    }


    /**
     * Lets callers adjust a row after the standard bind, given the row's text and its cached
     * views.
     */
    public static interface ExtraCallback {
        public void execute(String key, ViewHolder holder);
    }

    public abstract class MenuAdapter extends BaseAdapter {


        /**
         * Called at the end of every getView, after the title and icon are set, so an override can
         * change either of them.
         */
        public abstract void refreshExtra(String item, ViewHolder holder);


        public int getCount() {
            return mSelections.size();
        }


        public Object getItem(int position) {
            return mSelections.get(position);
        }


        public long getItemId(int position) {
            return 0;
        }


        /**
         * A row is inflated only when no recycled view is offered, and its holder is stored as the
         * view's tag so recycled rows skip findViewById.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(getItemLayoutId(), null);
                holder = new ViewHolder();
                convertView.setTag(holder);

                holder.title = (TextView) convertView.findViewById(R.id.group_item);
                holder.icon = (ImageView) convertView.findViewById(R.id.new_feature);
                // The icon image is set only at inflation, so recycled rows keep the type that was
                // in force when they were created. Any other type keeps the layout's own image.
                switch (mDrawableType) {
                    case TYPE_NEW:
                        holder.icon.setImageResource(R.drawable.smart_framework_new_img);
                        break;
                    case TYPE_WIFI:
                        holder.icon.setImageResource(R.drawable.smart_framework_wifi_device_selected);
                        break;
                }
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.title.setText(mSelections.get(position));
            // Visibility is set on every bind so a recycled row does not carry over the icon from
            // another position.
            if (position == mPosition2showNewIcon) {
                holder.icon.setVisibility(View.VISIBLE);
            } else {
                holder.icon.setVisibility(View.GONE);
            }

            refreshExtra(mSelections.get(position), holder);
            return convertView;
        }


    }

    /**
     * Caches the title and icon views of one inflated row; instances are also handed to
     * ExtraCallback.
     */
    public class ViewHolder {
        public TextView title;
        public ImageView icon;
    }

}

/*
 * Static Android view helpers that adjust margins, padding and album item spacing, widen a view's
 * touch area, walk to first children, locate and size ListView rows, read EXIF rotation and
 * rewrite a rotated image file on a background thread, toggle keep-screen-on and swap a ViewPager
 * scroller by reflection. The class also holds process-wide state: a dialog-showing flag, a list
 * of listeners told about that flag, and a splash flag. setHasDialogShow stores the flag before
 * notifying, and haveDialogIsShowingAndExcludeSelf checks that flag before it looks at any
 * fragments. Most methods open and close with a pair of AppMethodBeat calls that share one number,
 * and each early return repeats the closing call.
 */
package com.sylador.ting.android.framework.smartdevice.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

import androidx.annotation.IntDef;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.sylador.ting.android.framework.R;
import com.sylador.ting.android.framework.smartdevice.commoninterface.IHandleOk;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ViewUtil {
    /**
     * Side selectors for addMargin and onlySetViewPaddingOne. Both methods ignore any other value
     * through their default branch.
     */
    public static final int PADDING_LEFT = 1;
    public static final int PADDING_TOP = 2;
    public static final int PADDING_RIGHT = 3;
    public static final int PADDING_BOTTOM = 4;

    /**
     * Read and written only through isSplashAdShowing and setSplashAdShowing. Nothing else in this
     * class consults it.
     */
    private static boolean splashAdShowing = false;

    /**
     * Null listeners are skipped, and so is any listener the list already contains by equals, so
     * one listener is never registered twice. A listener stays registered until it is removed here
     * or returns true from a notification in setHasDialogShow.
     */
    public static void addDialogShowStateChange(IOnDialogShowStateChange onDialogShowStateChange) {
        AppMethodBeat.i(34886);
        if (!mDialogShowStateChanges.contains(onDialogShowStateChange) && onDialogShowStateChange != null) {
            mDialogShowStateChanges.add(onDialogShowStateChange);
        }
        AppMethodBeat.o(34886);
    }

    /**
     * Adds to the current margin rather than replacing it, so two calls with 10 leave the margin
     * 20 px larger. The view's layout params must be MarginLayoutParams, or the assignment from
     * getLayoutParams throws ClassCastException. A null view or null params does nothing.
     */
    public static void addMargin(View view, int margin, int orientation) throws Exception {
        AppMethodBeat.i(34884);
        ViewGroup.MarginLayoutParams layoutParams = getLayoutParams(view);
        if (layoutParams != null) {
            switch (orientation) {
                case PADDING_LEFT:
                    layoutParams.leftMargin += margin;
                    break;
                case PADDING_TOP:
                    layoutParams.topMargin += margin;
                    break;
                case PADDING_RIGHT:
                    layoutParams.rightMargin += margin;
                    break;
                case PADDING_BOTTOM:
                    layoutParams.bottomMargin += margin;
                    break;

                default:
                    break;
            }
        }
        AppMethodBeat.o(34884);
    }

    /**
     * Building photo Album Item space
     *
     * @param view       The View
     * @param isFirstRow If it's the first row
     */

    public static void buildAlbumItemSpace(Context context, View view, boolean isFirstRow, boolean isChecked, int
            spaceDp) {
        AppMethodBeat.i(34912);
        // Uses 10 dp of top padding for the first row and 8 dp for the other rows.
        buildAlbumItemSpace(context, view, isFirstRow, isChecked, 10, 8, spaceDp);
        AppMethodBeat.o(34912);
    }

    /**
     * Building photo Album Item space .
     */
    public static void buildAlbumItemSpaceNew(Context context, View view, boolean isFirstRow, boolean isChecked, int
            spaceDp) {
        AppMethodBeat.i(34913);
        // Same as buildAlbumItemSpace but with 4 dp of top padding for every row.
        buildAlbumItemSpace(context, view, isFirstRow, isChecked, 4, 4, spaceDp);
        AppMethodBeat.o(34913);
    }


    /**
     * Expands View clickable area
     *
     * @param context context
     * @param view    target View
     * @param left    to expand the left value, DP
     * @param top     to expand the top value, DP
     * @param right   to expand the right value, DP
     * @param bottom  to expand the bottom value, DP
     */
    public static void expandClickArea(final Context context, final View view, final int left, final int top, final
    int right, final int bottom) {
        AppMethodBeat.i(34898);
        // Posted so that it runs after the view has been laid out, when getHitRect gives real
        // bounds. Those bounds are in the parent's coordinates, which is why the delegate is
        // installed on the parent.
        view.post(new Runnable() {
            public void run() {
                AppMethodBeat.i(34868);
                if (context == null) {
                    AppMethodBeat.o(34868);
                    return;
                }
                Rect delegateArea = new Rect();
                View delegate = view;
                delegate.getHitRect(delegateArea);
                // Each side moves outward by its dp amount converted to pixels, so only positive
                // values enlarge the area.
                delegateArea.top -= BaseUtil.dp2px(context, top);
                delegateArea.bottom += BaseUtil.dp2px(context, bottom);
                delegateArea.right += BaseUtil.dp2px(context, right);
                delegateArea.left -= BaseUtil.dp2px(context, left);
                TouchDelegate touchDelegate = new TouchDelegate(delegateArea, view);
                // A parent holds only one TouchDelegate, so expanding two children of the same
                // parent leaves only the last one expanded. A parent that is not a View gets
                // nothing.
                if (View.class.isInstance(delegate.getParent())) {
                    ((View) delegate.getParent()).setTouchDelegate(touchDelegate);
                }
                AppMethodBeat.o(34868);
            }
        });
        AppMethodBeat.o(34898);
    }

    /**
     * Sends an empty message with what 0 through a new Handler whose default handleMessage does
     * nothing, so the only effect is that the looper wakes and dispatches one message.
     */
    public static void flushStackLocalLeaks(Looper looper) {
        AppMethodBeat.i(34879);
        final Handler handler = new Handler(looper);
        handler.sendEmptyMessage(0);
        AppMethodBeat.o(34879);
    }


    /**
     * @param filepath File path
     * @return Integer Represents the rotation degree of the picture 0,90, 180 and 270
     */
    public static int getBitmapDegree(String filepath) {
        AppMethodBeat.i(34903);
        // Stays 0 for a missing tag, for flip or transpose orientations, and when the file cannot
        // be read, because the IOException is caught.
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(filepath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface
                    .ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(34903);
        return degree;
    }

    /**
     * Returns the first child of a ViewGroup. It returns null for a null view, for a view that is
     * not a group, and for an empty group.
     */
    public static View getChildView(View view) {
        AppMethodBeat.i(34916);
        if (view == null) {
            AppMethodBeat.o(34916);
            return null;
        } else {
            if (view instanceof ViewGroup) {
                View childView = ((ViewGroup) view).getChildAt(0);
                if (childView != null) {
                    AppMethodBeat.o(34916);
                    return childView;
                } else {
                    AppMethodBeat.o(34916);
                    return null;
                }
            } else {
                AppMethodBeat.o(34916);
                return null;
            }
        }
    }

    /**
     * Value of the activity contain root ViewGroup
     *
     * @param window parent Window
     * @return window window contain content ViewGroup
     */
    public static ViewGroup getContentView(Window window) {
        // Returns the first child of the window's content frame, which is the root of the layout
        // passed to setContentView. The casts throw ClassCastException if the decor view or that
        // child is not a ViewGroup.
        AppMethodBeat.i(34915);
        if (window == null) {
            AppMethodBeat.o(34915);
            return null;
        } else {
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            if (decorView != null) {
                ViewGroup contentView = (ViewGroup) decorView.findViewById(Window.ID_ANDROID_CONTENT);
                if (contentView != null) {
                    ViewGroup view = (ViewGroup) contentView.getChildAt(0);
                    AppMethodBeat.o(34915);
                    return view;
                } else {
                    AppMethodBeat.o(34915);
                    return null;
                }
            } else {
                AppMethodBeat.o(34915);
                return null;
            }
        }
    }

    /**
     * Follows the first child twice and returns null at any step that has no group or no child.
     */
    public static View getGrandChildView(View view) {
        AppMethodBeat.i(34918);
        if (view == null) {
            AppMethodBeat.o(34918);
            return null;
        }
        View childView = getChildView(view);
        if (childView == null) {
            AppMethodBeat.o(34918);
            return null;
        } else {
            if (childView instanceof ViewGroup) {
                View grandChild = ((ViewGroup) childView).getChildAt(0);
                if (grandChild != null) {
                    AppMethodBeat.o(34918);
                    return grandChild;
                } else {
                    AppMethodBeat.o(34918);
                    return null;
                }
            } else {
                AppMethodBeat.o(34918);
                return null;
            }
        }
    }

    /**
     * Get some items in the ListView on screen View
     *
     * @param listView The list
     * @param position Location
     * @return View
     */
    public static View getItemView(ListView listView, int position) {
        // Takes a data position that excludes headers and returns the on-screen child for it, or
        // null when it is off screen.
        AppMethodBeat.i(34908);
        if (position < 0 || listView == null) {
            AppMethodBeat.o(34908);
            return null;
        }
        // For example, with the first visible position at 5 and 2 headers this gives 3, so
        // position 4 maps to child index 1. When headers are still visible the value is negative:
        // a first visible position of 0 with 2 headers gives -2, so position 0 maps to index 2,
        // just past the two header children.
        final int firstListItemPosition = listView.getFirstVisiblePosition() - listView.getHeaderViewsCount();
        final int index = position - firstListItemPosition;
        if (index < 0 || index >= listView.getChildCount()) {
            AppMethodBeat.o(34908);
            return null;
        }
        View view = listView.getChildAt(index);
        AppMethodBeat.o(34908);
        return view;
    }

    /**
     * Gets View the LayoutParams
     */
    @SuppressWarnings("unchecked")
    public static <T> T getLayoutParams(View view) throws Exception {
        // Because of erasure the cast here is unchecked, and a wrong type only fails at the
        // caller's assignment.
        AppMethodBeat.i(34881);
        if (view == null || view.getLayoutParams() == null) {
            AppMethodBeat.o(34881);
            return null;
        } else {
            T params = (T) view.getLayoutParams();
            AppMethodBeat.o(34881);
            return params;
        }
    }

    /**
     * Same check with nothing excluded.
     */
    public static boolean haveDialogIsShowing(FragmentActivity activity) {
        AppMethodBeat.i(34925);
        boolean result = haveDialogIsShowingAndExcludeSelf(activity, null);
        AppMethodBeat.o(34925);
        return result;
    }

    /**
     * Checks run in order. A true global flag wins even when the activity is null or finishing.
     * Next, any DialogFragment among the top-level fragments counts, whether or not it is showing.
     * Last, the child fragments of each added fragment are checked one level deep, and
     * grandchildren are never examined.
     */
    public static boolean haveDialogIsShowingAndExcludeSelf(FragmentActivity activity, DialogFragment except) {
        AppMethodBeat.i(34921);
        if (haveDialogShow) {
            AppMethodBeat.o(34921);
            return true;
        }
        if (activity == null || activity.isFinishing()) {
            AppMethodBeat.o(34921);
            return false;
        }
        if (activity.getSupportFragmentManager() != null) {
            List<Fragment> fragmentList = activity.getSupportFragmentManager().getFragments();
            if (fragmentList == null || fragmentList.isEmpty()) {
                AppMethodBeat.o(34921);
                return false;
            }
            for (Fragment fragment : fragmentList) {
                // except is compared by reference, so a different instance of the same dialog
                // class still counts. Null entries fail instanceof.
                if (fragment instanceof DialogFragment && fragment != except) {
                    AppMethodBeat.o(34921);
                    return true;
                }
            }
            for (Fragment fragment : fragmentList) {
                if (fragment == null || !fragment.isAdded()) {
                    continue;
                }
                FragmentManager fmChild = fragment.getChildFragmentManager();
                if (fmChild != null) {
                    List<Fragment> childs = fmChild.getFragments();
                    if (childs != null && !childs.isEmpty()) {
                        for (Fragment fc : childs) {
                            if (fc instanceof DialogFragment && fc != except) {
                                AppMethodBeat.o(34921);
                                return true;
                            }
                        }
                    }
                }
            }
        }
        AppMethodBeat.o(34921);
        return false;
    }

    public static boolean isSplashAdShowing() {
        return splashAdShowing;
    }

    public static void keepScreenOn(Activity activity, boolean isKeepScreenOn) {
        AppMethodBeat.i(34929);
        if (activity == null || activity.getWindow() == null) {
            AppMethodBeat.o(34929);
            return;
        }
        Window window = activity.getWindow();
        if (isKeepScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        AppMethodBeat.o(34929);
    }

    /**
     * Determines the View Measured. without it, to return to 0
     */

    public static void measure(View view, int targetWidth, int targetHeight) {
        // The two sizes go straight to View.measure, so they must be MeasureSpec values, not plain
        // pixels. On API level 18 or lower a view with no layout params is first given
        // WRAP_CONTENT in both directions.
        AppMethodBeat.i(34923);
        if (view == null) {
            AppMethodBeat.o(34923);
            return;
        }
        if (view.getLayoutParams() == null && android.os.Build.VERSION.SDK_INT <= 18) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        view.measure(targetWidth, targetHeight);
        AppMethodBeat.o(34923);
    }

    /**
     * Setting the View only one of padding
     *
     * @param view The view
     * @param size size
     * @param flag Must be one of Left/Top/Right/Bottom
     */

    public static void onlySetViewPaddingOne(View view, int size, int flag) {
        // Replaces one side with size in pixels and keeps the other three, unlike addMargin, which
        // adds. A null view or an unknown flag does nothing.
        AppMethodBeat.i(34927);
        if (null != view) {
            switch (flag) {
                case PADDING_LEFT:
                    view.setPadding(size, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
                    break;
                case PADDING_TOP:
                    view.setPadding(view.getPaddingLeft(), size, view.getPaddingRight(), view.getPaddingBottom());
                    break;
                case PADDING_RIGHT:
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), size, view.getPaddingBottom());
                    break;
                case PADDING_BOTTOM:
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), size);
                    break;
                default:
                    break;
            }
        }
        AppMethodBeat.o(34927);
    }


    public static void removeDialogShowStateChange(IOnDialogShowStateChange onDialogShowStateChange) {
        AppMethodBeat.i(34888);
        if (onDialogShowStateChange != null) {
            mDialogShowStateChanges.remove(onDialogShowStateChange);
        }
        AppMethodBeat.o(34888);
    }

    /**
     * Rotating Bitmap
     *
     * @param filePath image path
     * @param degree   turned angle
     */
    public static void rotateBitmapByDegree(final String filePath, final int degree, final IHandleOk handleOk) {
        // Decodes the whole image, rotates it by degree and overwrites the same file as PNG, all
        // on a new background thread. handleOk.onReady runs in the finally block, on that worker
        // thread, whether the rotation succeeded, the file was missing, the image could not be
        // decoded or an exception was thrown, so the callback alone does not signal success.
        AppMethodBeat.i(34905);
        Thread task = new Thread("rotateBitmapByDegree") {
            public void run() {
                AppMethodBeat.i(34871);
                try {
                    // Lowers the worker's priority so that decoding competes less with the UI
                    // thread.
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    File file = new File(filePath);
                    if (!file.exists()) {
                        return;
                    }
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(),
                            options);
                    if (bitmap == null) {
                        return;
                    }
                    Matrix matrix = new Matrix();
                    // For degree 90 a 400x300 image comes out 300x400.
                    matrix.postRotate(degree);
                    Bitmap bmp = null;
                    try {
                        bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap
                                        .getHeight(),
                                matrix,
                                true);
                    } catch (OutOfMemoryError e) {
                    }
                    // If creating the rotated copy ran out of memory, bmp is null here. The
                    // original bitmap is then kept and the file is left untouched.
                    if (bmp == null) {
                        bmp = bitmap;
                    } else {
                        FileOutputStream output = null;
                        try {
                            output = new FileOutputStream(file);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        if (output != null) {
                            bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
                        }
                        if (output != null) {
                            try {
                                output.flush();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (output != null) {
                            try {
                                output.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // createBitmap can return its source object, so the original is recycled only
                    // when it differs from the result, which avoids recycling the same bitmap
                    // twice.
                    if (bitmap != bmp) {
                        bitmap.recycle();
                    }
                    bmp.recycle();
                } finally {
                    if (null != handleOk) {
                        handleOk.onReady();
                    }
                    AppMethodBeat.o(34871);
                }
            }
        };
        task.start();
        AppMethodBeat.o(34905);
    }

    /**
     * Sets the list's height so that every adapter row plus the footer fits without scrolling.
     * Each row is built with getView and measured UNSPECIFIED by measure(0, 0), so MATCH_PARENT or
     * weighted rows may measure differently than they would on screen. The list must already have
     * layout params.
     */
    public static void setExpandableListViewHeight(android.widget.ListView listview, View footerView) {
        AppMethodBeat.i(34897);
        android.widget.ListAdapter listAdapter = listview.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            AppMethodBeat.o(34897);
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listview);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        if (footerView != null) {
            footerView.measure(0, 0);
            totalHeight += footerView.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listview.getLayoutParams();
        // One divider is counted per row plus one. For example, 3 rows of 50 px, a 40 px footer
        // and a 2 px divider give 150 + 40 + 2 × 4 = 198.
        params.height = totalHeight + (listview.getDividerHeight() * (listAdapter.getCount() + 1));
        listview.setLayoutParams(params);
        AppMethodBeat.o(34897);
    }

    /**
     * Stores the flag first and then notifies a snapshot of the listeners, so removing a listener
     * during the loop does not disturb the iteration. Listeners are notified in registration
     * order, and the first one that returns true is unregistered and ends the loop, so later
     * listeners are not told.
     */
    public static void setHasDialogShow(final boolean haveDialogShowing) {
        AppMethodBeat.i(34892);
        setHaveDialogShowNoSendListener(haveDialogShowing);
        List<IOnDialogShowStateChange> list = new ArrayList<IOnDialogShowStateChange>(
                mDialogShowStateChanges);
        for (Iterator<IOnDialogShowStateChange> iterator = list.iterator(); iterator
                .hasNext(); ) {
            IOnDialogShowStateChange dialogShowStateChange = iterator.next();
            if (dialogShowStateChange != null
                    && dialogShowStateChange.dialogShowStateChange(haveDialogShowing)) {
                mDialogShowStateChanges.remove(dialogShowStateChange);
                break;
            }
        }
        AppMethodBeat.o(34892);
    }

    /**
     * Sets the dialog state without notifying the listeners
     */
    public static void setHaveDialogShowNoSendListener(boolean haveDialogShow) {
        // Only changes the flag that haveDialogIsShowingAndExcludeSelf reads first. No listener is
        // called.
        ViewUtil.haveDialogShow = haveDialogShow;
    }

    /**
     * Measures the list's own adapter with no footer. listView must not be null.
     */
    public static int setListViewHeight(ListView listView) {
        AppMethodBeat.i(34893);
        int setListViewHeight = setListViewHeight(listView, listView.getAdapter(), null);
        AppMethodBeat.o(34893);
        return setListViewHeight;
    }

    /**
     * Selects the position if it is not visible on screen
     */

    public static void setSelectionIfOutScreen(ListView listView, int pos) {

        AppMethodBeat.i(34911);
        // Converts a data position into a ListView position by adding the header count. For
        // example, with 1 header, pos 10 becomes 11, and with rows 3 to 8 visible the list selects
        // row 11.
        int topPos = pos + listView.getHeaderViewsCount();
        if (topPos < listView.getFirstVisiblePosition()
                || topPos > listView.getLastVisiblePosition()) {
            listView.setSelection(topPos);
        }
        AppMethodBeat.o(34911);
    }

    public static void setSplashAdShowing(boolean splashAdShowing) {
        ViewUtil.splashAdShowing = splashAdShowing;
    }

    /**
     * Replaces ViewPager's private mScroller field, so later page scrolls use the given Scroller
     * and its interpolator. If the field is absent or inaccessible, the exception is printed and
     * the pager keeps its own scroller.
     */
    public static void setViewPagerScroller(ViewPager viewPager, Scroller scroller) {
        AppMethodBeat.i(34907);
        try {
            Field mScroller = null;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(34907);
    }

    /**
     * Safe Settings View.setVisibility method
     *
     * @param view            need setting Visibility View
     * @param visibilityValue View.VISIBLE VIEW.GONE VIEW.INVISIBLE
     */

    public static void setViewVisibilitySafe(View view, int visibilityValue) {
        AppMethodBeat.i(34931);
        // Skips setVisibility when the value would not change, and does nothing for a null view.
        if (view != null && view.getVisibility() != visibilityValue) {
            view.setVisibility(visibilityValue);
        }
        AppMethodBeat.o(34931);
    }

    /**
     * Sets the ListView height to the total height of the adapter's items and the footer
     */
    public static int setListViewHeight(ListView listview, ListAdapter listAdapter, View footerView) {
        // Works like setExpandableListViewHeight but returns the height it set, or 0 when there is
        // no adapter.
        AppMethodBeat.i(34896);
        if (listAdapter == null) {
            // pre-condition
            AppMethodBeat.o(34896);
            return 0;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listview);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        if (footerView != null) {
            footerView.measure(0, 0);
            totalHeight += footerView.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listview.getLayoutParams();
        params.height = totalHeight + (listview.getDividerHeight() * (listAdapter.getCount() + 1));
        listview.setLayoutParams(params);
        AppMethodBeat.o(34896);
        return params.height;
    }

    /**
     * Building photo Album Item space with the given top paddings, DP
     */
    public static void buildAlbumItemSpace(Context context, View view, boolean isFirstRow, boolean isChecked, int
            firstRowSpaceDp, int otherRowSpaceDp, int spaceDp) {
        AppMethodBeat.i(34914);
        if (view == null) {
            AppMethodBeat.o(34914);
            return;
        }
        // The border is hidden for a checked item and shown otherwise. This happens before the
        // context check, so it runs even when context is null.
        View border = view.findViewById(R.id.smart_device_framework_border);
        if (border != null) {
            if (isChecked) {
                border.setVisibility(View.INVISIBLE);
            } else {
                border.setVisibility(View.VISIBLE);
            }
        }
        // Without a context, dp cannot be converted, so the padding is left unchanged.
        if (context == null) {
            AppMethodBeat.o(34914);
            return;
        }
        if (isFirstRow) {
            // Sets only top padding and overwrites left, right and bottom with 0.
            view.setPadding(0, BaseUtil.dp2px(context, firstRowSpaceDp), 0, 0);
        } else {
            view.setPadding(0, BaseUtil.dp2px(context, otherRowSpaceDp), 0, 0);
        }
        if (!isChecked && !isFirstRow) {
            View rowBorder = view.findViewById(R.id.smart_device_framework_border);
            if (rowBorder != null) {
                rowBorder.setVisibility(View.VISIBLE);
            }
        }
        AppMethodBeat.o(34914);
    }

    /**
     * Listeners in registration order. addDialogShowStateChange, removeDialogShowStateChange and
     * setHasDialogShow change this list.
     */
    private static final List<IOnDialogShowStateChange> mDialogShowStateChanges = new
            ArrayList<IOnDialogShowStateChange>();
    /**
     * A true value makes haveDialogIsShowingAndExcludeSelf report true without looking at any
     * fragments.
     */
    private static boolean haveDialogShow = false;

    /**
     * Receives the new dialog flag. Returning true unregisters this listener and stops the
     * notification of any listener after it.
     */
    public static interface IOnDialogShowStateChange {
        public boolean dialogShowStateChange(boolean isDialogShow);
    }

    /**
     * Lint-checked marker for int parameters that must be one of the four side constants. It is
     * kept only in source.
     */
    @IntDef(value = {PADDING_LEFT, PADDING_TOP, PADDING_RIGHT, PADDING_BOTTOM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PaddingOrientation {
    }

}

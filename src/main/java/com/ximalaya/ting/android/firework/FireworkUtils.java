/*
 * Static helpers that tie firework data to pages and dialogs through view tags. A page key is
 * built from a Fragment's class name plus the logic name tagged on its root view, and that key and
 * a title are tagged on a dialog's decor view. An integer inflate mark is searched for
 * breadth-first in a view tree. Other helpers check that a Fragment's ancestors are visible, turn
 * a string into an MD5 hex digest and hand dialog-close details to FireworkManager. Every method
 * pairs AppMethodBeat.i and AppMethodBeat.o with one number on each return path.
 */
package com.ximalaya.ting.android.firework;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class FireworkUtils {

    /**
     * 判断 Fragment 的所有祖先 Fragment 是否都可见（未隐藏且 UserVisibleHint == true）
     */
    public static boolean isAncestorFragmentsVisible(Fragment fragment) {
        AppMethodBeat.i(48308);
        // The check starts at the parent, so the fragment passed in is not itself checked. With no
        // parent the loop never runs and the result is true. A null fragment throws here.
        Fragment parentFragment = fragment.getParentFragment();
        while (parentFragment != null) {
            if(parentFragment.isHidden() || !parentFragment.getUserVisibleHint()) {
                AppMethodBeat.o(48308);
                return false;
            }
            parentFragment = parentFragment.getParentFragment();
        }
        AppMethodBeat.o(48308);
        return true;
    }

    public static String getPageLogicName(Object activityOrFragment) {
        AppMethodBeat.i(48312);
        String pageLogicName = null;
        if(activityOrFragment instanceof Fragment) {
            Fragment fragment = (Fragment) activityOrFragment;
            View view = fragment.getView();
            if(view != null) {
                // Only a Fragment with a created view can yield a name. An Activity, any other
                // object, or a Fragment whose getView is null gives null. The tag must be a
                // String, or the cast throws ClassCastException.
                pageLogicName = (String) view.getTag(R.id.firework_page_logic_name);
                AppMethodBeat.o(48312);
                return pageLogicName;
            }
        }
        AppMethodBeat.o(48312);
        return pageLogicName;
    }

    public static String getPageKey(@NonNull Object object) {
        AppMethodBeat.i(48317);
        if (object == null) {
            AppMethodBeat.o(48317);
            return "";
        }
        String pageKey;
        String pageLogicName = getPageLogicName(object);
        if (!TextUtils.isEmpty(pageLogicName)) {
            // For example, a class with canonical name a.b.HomePage whose view is tagged "hot"
            // gives "a.b.HomePage:hot", while an untagged or empty name gives "a.b.HomePage".
            pageKey = object.getClass().getCanonicalName() + ":" + pageLogicName;
        } else {
            pageKey = object.getClass().getCanonicalName();
        }
        AppMethodBeat.o(48317);
        return pageKey;
    }

    public static void setDialogTags(String pageKey, String title, @NonNull Dialog dialog) {
        AppMethodBeat.i(48332);
        if(dialog == null) {
            AppMethodBeat.o(48332);
            return ;
        }
        Window window = dialog.getWindow();
        if(window == null) {
            AppMethodBeat.o(48332);
            return;
        }

        View contentView = window.getDecorView();
        if(contentView == null) {
            AppMethodBeat.o(48332);
            return;
        }
        // Both values must be non-null, or no tag is written. This way the decor view never holds
        // only one of them.
        if(pageKey == null || title == null) {
            AppMethodBeat.o(48332);
            return;
        }
        contentView.setTag(R.id.firework_dialog_in_page_id, pageKey);
        contentView.setTag(R.id.firework_dialog_title, title);
        AppMethodBeat.o(48332);
    }

    public static String md5Hex(String str) {
        AppMethodBeat.i(48336);
        String md5Hex = null;
        byte[] bytes = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // A null str throws NullPointerException in getBytes. That case, like a missing
            // algorithm, makes the method return null.
            bytes = messageDigest.digest(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException | NullPointerException e) {
            e.printStackTrace();
            AppMethodBeat.o(48336);
            return md5Hex;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            AppMethodBeat.o(48336);
            return md5Hex;
        }
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking turns the signed byte into 0..255, so byte -6 becomes 250 and prints "fa".
            // Values under 16, such as 10, get a leading zero and give "0a". This keeps the result
            // at 32 lowercase hex characters for the 16-byte digest.
            int v = b & 255;
            if (v < 16) {
                builder.append("0");
            }
            builder.append(Integer.toHexString(v));
        }
        md5Hex = builder.toString();
        AppMethodBeat.o(48336);
        return md5Hex;
    }

    public static void reportDialogClosed(String location, final String dialogTitle, final long dialogCloseAt) {
        AppMethodBeat.i(48340);
        if(dialogTitle == null) {
            AppMethodBeat.o(48340);
            return;
        }
        final Map<String, String> params = new HashMap<>();

        // Equal titles always give an equal nativeId. closeAt holds the long written in decimal,
        // and location is stored as is, even when null.
        final String nativeId = FireworkUtils.md5Hex(dialogTitle);
        params.put("nativeId", nativeId);
        params.put("location", location);
        params.put("dialogTitle", dialogTitle);
        params.put("closeAt", dialogCloseAt + "");

        FireworkManager.getInstance().addCommonParams(params);
        AppMethodBeat.o(48340);
    }

    public static int getInflateMarkValue(View view) {
        AppMethodBeat.i(48342);
        // The view itself is checked first; its descendants are then searched level by level. The
        // shallowest tagged view wins, and within one level the first one reached in child index
        // order wins. If no mark is found the method returns 0, which cannot be told apart from a
        // stored mark of 0.
        Object markValue = view.getTag(R.id.common_key_mark_inflate_layout_name);
        if(markValue != null && markValue instanceof Integer) {
            int value = (int) markValue;
            AppMethodBeat.o(48342);
            return value;
        }

        if(view instanceof ViewGroup) {
            ViewGroup decorViewGroup = (ViewGroup) view;
            Queue<View> viewQueue = new LinkedList<>();
            enqueueChildViews(viewQueue, decorViewGroup);
            View viewToCheck;
            while((viewToCheck = viewQueue.poll()) != null) {
                markValue = viewToCheck.getTag(R.id.common_key_mark_inflate_layout_name);
                if(markValue != null && markValue instanceof Integer) {
                    viewQueue.clear();
                    int value = (int) markValue;
                    AppMethodBeat.o(48342);
                    return value;
                }
                enqueueChildViews(viewQueue, viewToCheck);
            }
        }
        AppMethodBeat.o(48342);
        return 0;
    }

    /**
     * Children are added in index order. A view that is not a ViewGroup adds nothing, which ends
     * that branch of the search.
     */
    private static void enqueueChildViews(@NonNull Queue<View> viewQueue, View view) {
        AppMethodBeat.i(48344);
        if(view instanceof ViewGroup) {
            for(int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                viewQueue.offer(((ViewGroup) view).getChildAt(i));
            }
        }
        AppMethodBeat.o(48344);
    }

    @Nullable
    public static ViewGroup getDecorViewGroup(Activity activity) {
        AppMethodBeat.i(48363);
        if(activity == null) {
            AppMethodBeat.o(48363);
            return null;
        }
        // Assumes the activity has a window. The result is null when the activity is null or when
        // its decor view is not a ViewGroup.
        View decorView = activity.getWindow().getDecorView();
        ViewGroup decorViewGroup = decorView instanceof ViewGroup ? (ViewGroup) decorView : null;
        AppMethodBeat.o(48363);
        return decorViewGroup;
    }
}

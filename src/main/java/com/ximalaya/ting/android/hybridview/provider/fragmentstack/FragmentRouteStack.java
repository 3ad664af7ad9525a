/*
 * Keeps a process-wide navigation history of fragments opened from URLs, as two parallel stacks
 * (weak fragment references and their keys) plus a count of how many stacked entries share each
 * key. pushFragment screens the URL and ignores a repeated push of the current top, popFragment
 * removes only the current top, and topFragment and topKey read the latest entry. All state is
 * static, so every caller shares one history. The two stacks are pushed, popped and cleared
 * together, so they keep the same size.
 */
package com.ximalaya.ting.android.hybridview.provider.fragmentstack;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public class FragmentRouteStack {
    /**
     * Weak references let a stacked fragment be garbage collected; get() then returns null.
     */
    private static Stack<WeakReference<Fragment>> fragmentStack;
    private static Stack<String> keyStack;
    /**
     * Number of stacked entries per key. For example, pushing two fragments under "k" gives 2,
     * popping one gives 1, and popping the other removes "k".
     */
    private static Map<String, Integer> refCounts;

    static {
        AppMethodBeat.i(40996);
        fragmentStack = new Stack<>();
        keyStack = new Stack<>();
        refCounts = new HashMap<>();
        AppMethodBeat.o(40996);
    }

    /**
     * Returns -2 when the URL is null or not allowed, after clearing the whole history. Returns -4
     * when the fragment is already on top, and 0 after pushing. The URL itself is not stored.
     */
    public static int pushFragment(Fragment fragment,Uri url,String fragmentKey){
        AppMethodBeat.i(40973);
        if (url == null || !isAllowedUri(url))  {
            //命中非法url清空栈
            clearAll();
            AppMethodBeat.o(40973);
            return - 2;
        }

        // The size check comes first so peek() is never called on an empty stack.
        if(fragmentStack.size() > 0 && fragmentStack.peek().get() == fragment) {
            // 栈顶重复推入同一个Fragment
            AppMethodBeat.o(40973);
            return -4;
        }

        pushEntry(fragmentKey,fragment);
        AppMethodBeat.o(40973);
        return 0;
    }

    public static WeakReference<Fragment> topFragment(){
        AppMethodBeat.i(40993);
        // Throws NoSuchElementException on an empty stack, so callers check isEmpty first.
        WeakReference<Fragment> fragment = fragmentStack.lastElement();
        AppMethodBeat.o(40993);
        return fragment;
    }

    public static String topKey(){
        AppMethodBeat.i(40995);
        String key = keyStack.lastElement();
        AppMethodBeat.o(40995);
        return key;
    }

    public static boolean isEmpty() {
        AppMethodBeat.i(40986);
        boolean isEmpty = keyStack.size() == 0;
        AppMethodBeat.o(40986);
        return isEmpty;
    }

    /** 过滤可以入栈的uri */
    private static boolean  isAllowedUri(Uri url){
        AppMethodBeat.i(40975);
        boolean ret = "component.xm".equals(url.getHost()) || "http".equals(url.getScheme()) || "https".equals(url.getScheme()) ;
        AppMethodBeat.o(40975);
        return ret;
    }

    public static void clearAll(){
        AppMethodBeat.i(40976);
        if(!fragmentStack.empty()){
            fragmentStack.clear();
            keyStack.clear();
            refCounts.clear();
        }
        AppMethodBeat.o(40976);
    }

    public static void popFragment(Fragment f){
        AppMethodBeat.i(40978);
        // Only the current top can be removed; popping any other fragment is ignored and leaves
        // the stacks untouched.
        if(fragmentStack.size() > 0 && fragmentStack.peek().get() == f) {
            fragmentStack.pop();
            String key = keyStack.pop();

            if(refCounts.containsKey(key)){
                int refCount = refCounts.get(key);
                // A count of 1 means this was the last stacked entry with the key, so the key is
                // dropped instead of being stored as 0.
                if(refCount <= 1){
                    refCounts.remove(key);
                }else{
                    refCounts.put(key,refCount-1);
                }
            }
        }
        AppMethodBeat.o(40978);
    }

    private static void pushEntry(String key,Fragment fragment){
        AppMethodBeat.i(40979);
        fragmentStack.push(new WeakReference<Fragment>(fragment));
        keyStack.push(key);
        int refCount = 1;
        if(refCounts.containsKey(key)){
            refCount = refCounts.get(key) + 1;
        }
        refCounts.put(key,refCount);
        AppMethodBeat.o(40979);
    }
}

/*
 * Renders a caller-supplied HTML fragment inside a generated CSS head, and reports image taps,
 * selection-menu actions and content-height changes to optional listeners. setData configures the
 * settings, installs this view as its own touch listener, registers a JsBridge as "JsInterface"
 * and loads the page. A short tap runs a script that finds the tapped image and calls
 * JsBridge.click. A selection menu built from actionList leads, through evaluateTextSelection, to
 * JsBridge.callback and then actionSelectListener. onDraw and ContentChangeHandler turn height
 * changes into contentChangeListener calls, and destroy tears all of this down before the WebView
 * is released.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.bugly.crashreport.CrashReport;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.webview.WebViewAutoSetWebClient;

import java.util.ArrayList;
import java.util.List;

public class RichWebView extends WebView implements View.OnTouchListener {
    /**
     * Mutable values written into the body CSS rule by buildHtmlWithStyle, where each size gets a
     * px suffix. marginLeft and marginRight are also negated for the album header.
     */
    public static class TextStyle {
        public int fontSize = 16;
        public String textColor = "#333";
        public int lineHeight = 30;
        public int marginRight = 20;
        public int marginLeft = 20;
        public int marginBottom = 0;
        public int marginTop = 0;
        public int paddingRight = 0;
        public int paddingLeft = 0;
        public int paddingBottom = 0;
        public int paddingTop = 0;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructed the view. Each
     * height change in onDraw sends what == 1, so the listener runs later from that message queue
     * rather than inside the draw pass.
     */
    private class ContentChangeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            AppMethodBeat.i(123536);
            super.handleMessage(msg);
            if (msg.what == 1&&contentChangeListener != null) {
                contentChangeListener.onContentChanged();
            }
            AppMethodBeat.o(123536);
        }
    }

    /**
     * setData registers this under the JavaScript name "JsInterface", and the scripts from
     * evaluateImageClick and evaluateTextSelection call its methods. WebView invokes these methods
     * on a background thread, which is why click posts its work to the main looper.
     */
    class JsBridge {
        final RichWebView richWebView = RichWebView.this;
        /**
         * The JavaScript passes the text first and the title second, but the listener receives
         * them in the order title, text.
         */
        @JavascriptInterface
        public void callback(String text,String title) {
            AppMethodBeat.i(123535);
            if (actionSelectListener != null) {
                actionSelectListener.onClick(title,text);
            }
            AppMethodBeat.o(123535);
        }

        @JavascriptInterface
        public void resize(float height) {
        }

        @JavascriptInterface
        public void click(String imageJson, final int index) {
            AppMethodBeat.i(123534);
            if (TextUtils.isEmpty(imageJson)) {
                AppMethodBeat.o(123534);
                return ;
            }
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new JsonCallbackTask(this, imageJson, index));
            AppMethodBeat.o(123534);
        }


    }

    public interface ActionSelectListener {
        void onClick(String title,String selectText);
    }

    public interface ContentChangeListener {
        void onContentChanged();
    }

    public interface ImageClickListener {
        void onImageClick(List<Object> imageUrlList, int clickIndex);
    }

    public interface PageFinishedListener {
        void onFinished();
    }

    public interface UrlClickListener {
        boolean onUrlClick(String url);
    }


    /**
     * setData appends this after the caller's HTML, so every img is already parsed when it runs.
     * It replaces each src with the data-large attribute wherever one is present.
     */
    private final String imageSrcScript = "\n" +
            "<script type=\"text/javascript\">\n" +
            "  var x =document.getElementsByTagName(\"img\");\n" +
            "  for (var i = 0; i < x.length; i++) {\n" +
            "  \tif(x[i].getAttribute(\"data-large\") != null) {\n" +
            "  \t\tx[i].setAttribute(\"src\" ,x[i].getAttribute(\"data-large\"));\n" +
            "  \t}\n" +
            "  }\n" +
            "</script>\n";
    /**
     * Titles for the selection menu. setActionList stores the caller's list reference, and the new
     * titles apply to the next action mode that starts.
     */
    private List<String> actionList = new ArrayList<>();
    private ActionSelectListener actionSelectListener;
    /**
     * The action mode currently shown. attachActionMode sets it and finishActionMode clears it.
     */
    private ActionMode actionMode;
    private WebViewClient webViewClient;
    private ContentChangeHandler handler;
    /**
     * The content height seen at the last draw. Because it starts at 0, the first non-zero height
     * counts as a change.
     */
    private int lastContentHeight;
    /**
     * The ACTION_DOWN position, already divided by density, which onTouch compares against on
     * ACTION_UP.
     */
    private float downX;
    private float downY;
    /**
     * These are package-visible so other classes in this package can read the listeners directly.
     */
    UrlClickListener urlClickListener;
    ImageClickListener imageClickListener;
    PageFinishedListener pageFinishedListener;
    private ContentChangeListener contentChangeListener;

    public RichWebView(Context context) {
        super(context);
        AppMethodBeat.i(123542);
        WebViewAutoSetWebClient.setWebClient(this);
        // The client is only installed when setData calls setWebViewClient. All three constructors
        // perform this same setup.
        webViewClient = new RichWebViewClient(this);
        lastContentHeight = 0;
        handler = new ContentChangeHandler();
        AppMethodBeat.o(123542);
    }

    public RichWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(123545);
        WebViewAutoSetWebClient.setWebClient(this);
        webViewClient = new RichWebViewClient(this);
        lastContentHeight = 0;
        handler = new ContentChangeHandler();
        AppMethodBeat.o(123545);
    }

    public RichWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(123546);
        WebViewAutoSetWebClient.setWebClient(this);
        webViewClient = new RichWebViewClient(this);
        lastContentHeight = 0;
        handler = new ContentChangeHandler();
        AppMethodBeat.o(123546);
    }

    /**
     * Finishes and forgets the current mode. With no mode it does nothing, so repeated calls are
     * harmless.
     */
    final void finishActionMode() {
        AppMethodBeat.i(123559);
        if (actionMode != null) {
            actionMode.finish();
            actionMode = null;
        }
        AppMethodBeat.o(123559);
    }

    /**
     * Clears the system-built menu and adds one item per actionList title, each with its own
     * RichWebViewMenuListener bound to this view. A null mode simply resets the stored reference.
     * The same mode it was given is returned.
     */
    private ActionMode attachActionMode(ActionMode actionMode) {
        AppMethodBeat.i(123556);
        if (actionMode != null) {
            Menu menu = actionMode.getMenu();
            this.actionMode = actionMode;
            menu.clear();
            for (int i = 0; i < actionList.size(); i++) {
                menu.add(actionList.get(i));
            }
            // This loop runs after the clear and the adds, so menu.size() equals the number of
            // actionList titles.
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setOnMenuItemClickListener(new RichWebViewMenuListener(this));
            }
        }
        this.actionMode = actionMode;
        AppMethodBeat.o(123556);
        return actionMode;
    }

    /**
     * touchX and touchY are CSS pixels from onTouch. If the element under that point has no src,
     * the script returns without calling the bridge. Otherwise it lists every img on the page and
     * records the tapped one's position. Example: tapping the second of three images sends a
     * three-entry array with index 1.
     */
    private void evaluateImageClick(float touchX, float touchY) {
        AppMethodBeat.i(123560);

        String url = "(function(touchX, touchY) {\n" +
                "    var imgs = [];\n" +
                "    var obj=document.elementFromPoint(touchX, touchY);\n" +
                "    if(obj.src == null) {\n" +
                "        return;\n" +
                "    }\n" +
                "    var x =document.getElementsByTagName('img');\n" +
                "    var index = -1;\n" +
                "    for (var i = 0; i < x.length; i++) {\n" +
                "        if(x[i] == obj) {\n" +
                "            index = i;\n" +
                "        }\n" +
                "\n" +
                "        var imageUrl= {};\n" +
                "        if(x[i].getAttribute('data-large') != null) {\n" +
                "            imageUrl['data-large'] = x[i].getAttribute('data-large');\n" +
                "        } else {\n" +
                "            imageUrl['data-large'] = x[i].getAttribute('src');\n" +
                "        }\n" +
                "\n" +
                "        imageUrl['data-origin'] = x[i].getAttribute('data-origin');\n" +
                "\n" +
                "        imgs.push(imageUrl);\n" +
                "     }\n" +
                "    JsInterface.click(JSON.stringify(imgs), index);\n" +
                "})(" + touchX + "," + touchY + ");";
        evaluateJavascript2(url);
        AppMethodBeat.o(123560);
    }

    /**
     * The script reads the selection through whichever of three APIs exists, then hands the
     * selection and this title to JsInterface.callback.
     */
    void evaluateTextSelection(String title) {
        AppMethodBeat.i(123561);
        String url = "(function getSelectedText() {" +
                "var txt;" +
                "var title = \""+title+"\";" +
                "if (window.getSelection) {" +
                "txt = window.getSelection().toString();" +
                "} else if (window.document.getSelection) {" +
                "txt = window.document.getSelection().toString();" +
                "} else if (window.document.selection) {" +
                "txt = window.document.selection.createRange().text;" +
                "}" +
                "JsInterface.callback(txt,title);" +
                "})()";
        evaluateJavascript2(url);
        AppMethodBeat.o(123561);
    }

    /**
     * On KitKat and later this uses evaluateJavascript and discards the result. Older versions run
     * the same script through a javascript: URL.
     */
    private void evaluateJavascript2(String url) {
        AppMethodBeat.i(123562);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateJavascript("javascript:" + url, null);
        } else {
            loadUrl("javascript:" + url);
        }
        AppMethodBeat.o(123562);
    }

    /**
     * clearWebView must run before super.destroy, while the view can still load a URL, change its
     * settings and be detached.
     */
    @Override
    public void destroy() {
        AppMethodBeat.i(123549);
        clearWebView();
        super.destroy();
        AppMethodBeat.o(123549);
    }

    /**
     * Removes three fixed interface names and leaves "JsInterface" registered. Any throwable is
     * printed and swallowed.
     */
    private void removeJsInterfaces() {
        AppMethodBeat.i(123567);
        try {
            this.removeJavascriptInterface("searchBoxJavaBridge_");
            this.removeJavascriptInterface("accessibility");
            this.removeJavascriptInterface("accessibilityTraversal");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(123567);
    }

    /**
     * Blanks the page, closes the selection menu, unregisters the bridge and disables JavaScript,
     * then detaches the view from a ViewGroup parent.
     */
    private void clearWebView() {
        AppMethodBeat.i(123565);
        loadUrl("about:blank");
        finishActionMode();
        removeJavascriptInterface("JsInterface");
        if (getSettings() != null) {
            getSettings().setJavaScriptEnabled(false);
        }
        if (getParent() != null && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        AppMethodBeat.o(123565);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        AppMethodBeat.i(123566);
        super.onDraw(canvas);
        // Example: a change from 0 to 850 sends one message and stores 850, and later draws at 850
        // send nothing.
        if (getContentHeight() != lastContentHeight) {
            handler.sendEmptyMessage(1);
            lastContentHeight = getContentHeight();
        }
        AppMethodBeat.o(123566);
    }

    @Override
    public void onPause() {
        AppMethodBeat.i(123548);
        super.onPause();
        // Closes any open selection menu so it does not outlive the paused page.
        releaseActionMode();
        AppMethodBeat.o(123548);
    }

    /**
     * This always returns false, so the WebView still handles scrolling and selection itself.
     * Without an image listener no tap detection runs at all. Dividing by density yields the CSS
     * pixels that elementFromPoint expects under the device-width viewport.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AppMethodBeat.i(123554);
        if (imageClickListener == null) {
            AppMethodBeat.o(123554);
            return false;
        }
        float density = getResources().getDisplayMetrics().density;
        float touchX = event.getX()/density;
        float touchY = event.getY()/density;
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            this.downX = touchX;
            this.downY = touchY;
        }
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            //判断是否是点击事件
            int moveSlop = 10;
            float moveX = Math.abs(touchX - downX);
            float moveY = Math.abs(touchY - downY);
            double fit = moveSlop/(double)density;
            if (moveX < fit && moveY < fit) {
                evaluateImageClick(touchX, touchY);
            }
        }
        AppMethodBeat.o(123554);
        return false;
    }

    /**
     * Returns an empty string for null, although setData never passes null. It returns only a head
     * element, and the caller's fragment follows it directly.
     */
    private String buildHtmlWithStyle(TextStyle style) {
        AppMethodBeat.i(123555);
        String style_str = "";
        if (style == null) {
            AppMethodBeat.o(123555);
            return "";
        }

        if (style != null) {
            // This changes the caller's TextStyle in place, for example turning "333" into "#333".
            if (!style.textColor.startsWith("#")) {
                style.textColor = "#" + style.textColor;
            }
            // With a default TextStyle this produces "font-size : 16px;color :#333;line-height :
            // 30px;" followed by zero paddings, top and bottom margins of 0px, and right and left
            // margins of 20px.
            style_str = "font-size : " + style.fontSize + "px;color :" + style.textColor +
                    ";line-height : " + style.lineHeight + "px;padding-top:" + style.paddingTop +
                    "px;padding-right:" + style.paddingRight + "px;padding-bottom:" + style.paddingBottom +
                    "px;padding-left:" + style.paddingLeft + "px;margin-top:" + style.marginTop
                    + "px;margin-right:" + style.marginRight + "px;margin-bottom:" + style.marginBottom
                    + "px;margin-left:" + style.marginLeft + "px;";
        }

        // #rich_album_header uses negative left and right margins equal to the body margins, so
        // the header spans the full width. The viewport meta tag turns off user scaling.
        String html = "    <head>\n" +
                "        <style type=\"text/css\">\n" +
                "*{text-align:justify;text-justify:distribute-all-lines;}\n" +
                "            body { " + style_str + " word-wrap : break-word }\n" +
                "            p { margin: 0px; }\n" +
                "            img { margin: 10px 0px; max-width: 100%;width: -webkit-fill-available;}\n" +
                "            .xbtn { margin: 5px 15px; }\n" +
                "            body\n" +
                "            {\n" +
                "                -webkit-touch-callout:none ;\n" +
                "            }\n" +
                "#rich_album_header {\n" +
                "\tmargin-left: -"+style.marginLeft+"px;\n"+
                "\tmargin-right: -"+style.marginRight+"px;" +
                "\tbackground-color: #f3f4f5;\n" +
                "\theight: 9px;\n" +
                "}\n" +
                ".rich_album_wrapper{\n" +
                "\ttext-align: center;\n" +
                "\tpadding:20px 15px; \n" +
                "}\n" +
                ".rich_album_tit-con{\n" +
                "\tdisplay: inline-block;\n" +
                "\tposition: relative;\n" +
                "\tpadding: 0 30px;\n" +
                "\ttext-align: center;\n" +
                "}\n" +
                ".rich_album_title{\n" +
                "\tfont-size: 16px;\n" +
                "color: #000;font-weight:bold;" +
                "\tposition: relative;\n" +
                "\tpadding:5px 20px;\n" +
                "\tbackground-color: #fff; \n" +
                "\ttext-align: center;\n" +
                "}\n" +
                ".rich_album_tit-con:before{\n" +
                "\tposition: absolute;\n" +
                "\ttop:50%;\n" +
                "\tleft: 0;\n" +
                "\tright: 0;\n" +
                "\tcontent:'';\n" +
                "\theight: 1px;\n" +
                "\tmargin:0 auto;\n" +
                "\tbackground-color: #B3B3B3;\n" +
                "}" +
                "#rich_album_bottom {\n" +
                "\theight: 10px;\n" +
                "\tbackground-color: #0000;\n" +
                "}" +
                "        </style>\n" +
                "        <meta charset=\"UTF-8\">\n" +
                "            <title>preview</title>\n" +
                "            <meta name=\"viewport\" content=\"initial-scale=1.0,user-scalable=no,maximum-scale=1,width=device-width\"></head>";
        AppMethodBeat.o(123555);
        return html;
    }

    public void releaseActionMode() {
        AppMethodBeat.i(123563);
        finishActionMode();
        AppMethodBeat.o(123563);
    }

    public void setActionList(List<String> list) {
        actionList = list;
    }

    public void setActionSelectListener(ActionSelectListener listener) {
        actionSelectListener = listener;
    }

    /**
     * Settings, the client, the touch listener and the bridge are reapplied on every call. A
     * failure to add the bridge or load the page is printed, not thrown.
     */
    public void setData(String data, TextStyle textStyle) {
        AppMethodBeat.i(123553);
        // A thread with no Looper returns here without loading anything.
        if (Looper.myLooper() == null) {
            AppMethodBeat.o(123553);
            return;
        }
        setWebViewClient(this.webViewClient);
        WebSettings settings = getSettings();
        if (settings != null) {
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(false);
            settings.setBuiltInZoomControls(false);
            settings.setUseWideViewPort(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setLoadWithOverviewMode(true);
            settings.setDomStorageEnabled(true);
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            settings.setAppCacheEnabled(false);
            settings.setSavePassword(false);

            // Remote content debugging is switched on only when the app is built as debuggable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    && (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
            // The platform call applies only above JELLY_BEAN_MR1, and any throwable from it is
            // ignored.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                try {
                    settings.setMediaPlaybackRequiresUserGesture(false);
                } catch (Throwable e) {
                }
            }
        }
        this.setOnTouchListener(this);
        try {
            this.addJavascriptInterface(new JsBridge(), "JsInterface");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Substituting defaults means buildHtmlWithStyle never receives null from this method.
        if (textStyle == null) {
            textStyle = new TextStyle();
        }
        String totalData = "";
        try {
            // The order is head, then the caller's fragment, then imageSrcScript, so the script
            // runs after the images are parsed. A null base URL is passed.
            totalData = buildHtmlWithStyle(textStyle) + data + imageSrcScript;
            loadDataWithBaseURL(null, totalData, "text/html", "utf-8", null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        this.setFocusable(false);
        // This runs after JsInterface has been added and does not remove JsInterface.
        removeJsInterfaces();
        AppMethodBeat.o(123553);
    }

    public void setOnContentChangeListener(ContentChangeListener listener) {
        contentChangeListener = listener;
    }

    public void setOnImageClickListener(ImageClickListener listener) {
        imageClickListener = listener;
    }

    public void setOnPageFinishedListener(PageFinishedListener listener) {
        pageFinishedListener = listener;
    }

    /**
     * A throwable from super is reported to the crash reporter instead of propagating to the
     * caller.
     */
    @Override
    public void setOverScrollMode(int overScrollMode) {
        AppMethodBeat.i(123551);
        try {
            super.setOverScrollMode(overScrollMode);
        } catch (Throwable throwable) {
            CrashReport.postCatchedException(throwable);
        }
        AppMethodBeat.o(123551);
    }

    public void setURLClickListener(UrlClickListener listener) {
        urlClickListener = listener;
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        AppMethodBeat.i(123557);
        // Every action mode from this overload passes through attachActionMode, so the menu shows
        // the actionList titles instead of the system items.
        ActionMode actionMode = super.startActionMode(callback);
        attachActionMode(actionMode);
        AppMethodBeat.o(123557);
        return actionMode;
    }


    /**
     * Sets a single action title and a CopyTextListener. setData turns built-in zoom off again, so
     * zoom stays enabled only if this method is called after setData.
     */
    public void setupActionMenu() {
        AppMethodBeat.i(123564);
        List<String> actions = new ArrayList<>();
        actions.add("复制");
        setActionList(actions);
        this.getSettings().setBuiltInZoomControls(true);
        this.getSettings().setDisplayZoomControls(false);
        this.getSettings().setJavaScriptEnabled(true);
        this.getSettings().setDomStorageEnabled(true);
        setActionSelectListener(new CopyTextListener(this));
        AppMethodBeat.o(123564);
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        AppMethodBeat.i(123558);
        ActionMode actionMode = null;
        // If super throws, actionMode stays null, and attachActionMode(null) then clears the
        // stored mode and returns null.
        try {
            actionMode = super.startActionMode(callback, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        actionMode = attachActionMode(actionMode);
        AppMethodBeat.o(123558);
        return actionMode;
    }
}

/*
 * Renders HTML into a TextView and rebuilds its links. Every URLSpan from the HTML becomes a
 * MyURLSpan, which passes the URL to the caller's UrlClickListener instead of opening it. Each
 * link is coloured with color_4f94ff and underlined only when hasUnderline is set. MyURLSpan also
 * prepares a join point at class load so that clicks can be reported to PluginAgent.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class SpannableUtil {

    /**
     * Receives the URL of a tapped link.
     */
    public interface UrlClickListener {
        void goToUrl(String url);
    }

    public static void setLinkedHtml(TextView textView, String content,
                                     final UrlClickListener urlClickListener, boolean hasUnderline) {
        AppMethodBeat.i(127242);
        // Html.fromHtml turns each a href into a URLSpan over the link text.
        textView.setText(Html.fromHtml(content));
        // ClickableSpan only receives taps when a LinkMovementMethod is set.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps a pressed link from showing a background.
        textView.setHighlightColor(ContextCompat.getColor(textView.getContext(), R.color.transparent));
        CharSequence text = textView.getText();
        // When the text is not Spannable, the rendering from fromHtml is kept with its default
        // links.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) textView.getText();
            // The link spans are collected from the original text before the copy is cleared.
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // clearSpans removes every span from the copy, so other HTML styling such as bold is
            // dropped and only links get spans back.
            style.clearSpans();
            for (URLSpan url: urls) {
                MyURLSpan myURLSpan = new MyURLSpan(url.getURL(), urlClickListener);
                myURLSpan.underline = hasUnderline;
                // The offsets are read from sp; they are valid on style because the copy has the
                // same characters. EXCLUSIVE_INCLUSIVE extends the span over text inserted at its
                // end.
                style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                int color = textView.getContext().getResources().getColor(R.color.color_4f94ff);
                ForegroundColorSpan underlineSpan = new ForegroundColorSpan(color);
                // Sets the link colour, because updateDrawState below does not apply the default
                // link colour.
                style.setSpan(underlineSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            textView.setText(style);
        }
        AppMethodBeat.o(127242);
    }

    private static class MyURLSpan extends ClickableSpan {
        /**
         * Built once in the static block and reused by every onClick.
         */
        private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart = null;
        private String url;
        private boolean underline;
        private UrlClickListener listener;

        static {
            AppMethodBeat.i(127236);
            initClickTracking();
            AppMethodBeat.o(127236);
        }

        MyURLSpan(String url, UrlClickListener listener) {
            this.url = url;
            this.listener = listener;
        }

        // Builds the join point metadata that is reported to the click tracker
        private static void initClickTracking() {
            AppMethodBeat.i(127237);
            // The factory records the source file name and the declaring class for the join point.
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("SpannableUtil.java", MyURLSpan.class);
            // Describes onClick(View widget) returning void as a method-execution join point.
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.utils.SpannableUtil$MyURLSpan",
                            "android.view.View", "widget", "", "void"), 49);
            AppMethodBeat.o(127237);
        }

        @Override
        public void onClick(View widget) {
            AppMethodBeat.i(127234);
            if (this instanceof View.OnClickListener) {
                PluginAgent.aspectOf().onClick(org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, widget));
            }
            // With a null listener, a click does nothing beyond the tracking step.
            if (listener != null) {
                listener.goToUrl(url);
            }
            AppMethodBeat.o(127234);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            AppMethodBeat.i(127235);
            // super is not called, so ClickableSpan's default colour and underline are not
            // applied; underline comes only from the flag.
            ds.setUnderlineText(underline);
            AppMethodBeat.o(127235);
        }
    }
}

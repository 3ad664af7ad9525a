/*
 * Times LayoutInflater.inflate calls through AspectJ around advice, then tags each inflated view
 * with its layout resource ID and passes view, ID and duration to InflateListenerRegistry. The one
 * aspect instance is created during static initialization and returned by aspectOf and
 * getInstance. If creating it fails, the failure is stored and aspectOf reports it as the cause of
 * a NoAspectBoundException.
 */
package layout.inflate;

import android.os.SystemClock;
import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.runtime.reflect.Factory;

/**
 * 用于统计LayoutInflate耗时
 */
@Aspect
public class LayoutInflaterAgent {

    /**
     * Set by ajc$postClinit during class initialization; stays null if that creation throws.
     */
    public static LayoutInflaterAgent ajc$perSingletonInstance = null;
    private static JoinPoint.StaticPart inflateJoinPoint = null;
    private static JoinPoint.StaticPart inflateAttachJoinPoint = null;
    /**
     * Becomes the cause of the exception aspectOf throws when no instance exists.
     */
    private static Throwable ajc$initFailureCause;

    String tag = "LayoutInflaterAgent";

    static {
        AppMethodBeat.i(21408);
        // The join point parts are built before the instance. A Throwable from creating the
        // instance is stored instead of thrown, so class initialization still completes and the
        // failure shows up later from aspectOf.
        initJoinPoints();
        try {
            ajc$postClinit();
        } catch (Throwable ajc$initFailureCause) {
            LayoutInflaterAgent.ajc$initFailureCause = ajc$initFailureCause;
        }
        AppMethodBeat.o(21408);
    }

    public static LayoutInflaterAgent aspectOf() {
        AppMethodBeat.i(21403);
        LayoutInflaterAgent instance = ajc$perSingletonInstance;
        if (instance == null) {
            NoAspectBoundException ex = new NoAspectBoundException("com.ximalaya.commonaspectj.LayoutInflaterAgent", ajc$initFailureCause);
            AppMethodBeat.o(21403);
            throw ex;
        }
        AppMethodBeat.o(21403);
        return instance;
    }

    private static void ajc$postClinit() {
        AppMethodBeat.i(21406);
        ajc$perSingletonInstance = new LayoutInflaterAgent();
        AppMethodBeat.o(21406);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(21412);
        Factory factory = new Factory("LayoutInflaterAgent.java", LayoutInflaterAgent.class);
        // Describes the two-argument overload inflate(int resource, ViewGroup root), which returns
        // a View.
        inflateJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "",
                        "android.view.View"), 64);
        // Describes the three-argument overload inflate(int resource, ViewGroup root, boolean
        // attachToRoot).
        inflateAttachJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                        "resource:root:attachToRoot", "", "android.view.View"), 80);
        AppMethodBeat.o(21412);
    }

    /**
     * Matches calls to any public View-returning inflate on LayoutInflater or a subtype whose
     * target is a LayoutInflater, except calls made from code inside androidx.fragment packages.
     */
    @Around("call(public android.view.View android.view.LayoutInflater+.inflate(..)) && target(android.view.LayoutInflater) && !within(androidx.fragment..*)")
    public Object aroundInflate(ProceedingJoinPoint proceedingJoinPoint) throws Throwable {
        AppMethodBeat.i(21392);
        Object result;
        try {
            // uptimeMillis is monotonic, so the duration cannot jump when the wall clock is
            // changed.
            long start1 = SystemClock.uptimeMillis();
            // The original arguments are passed on unchanged, so the advice never alters what gets
            // inflated.
            result = proceedingJoinPoint.proceed(proceedingJoinPoint.getArgs());
            View view = null;
            int layoutId = 0;
            if (result instanceof View) {
                view = (View) result;
                // Only an Integer first argument supplies the ID; the public
                // inflate(XmlPullParser, ...) overloads pass a parser, so layoutId stays 0 and no
                // mark is made.
                if (proceedingJoinPoint.getArgs() != null && proceedingJoinPoint.getArgs().length > 0 && (proceedingJoinPoint.getArgs()[0] instanceof Integer)) {
                    layoutId = ((Integer) proceedingJoinPoint.getArgs()[0]).intValue();
                }
            }
            // Example: inflating a layout resource into a parent in 12 ms calls markInflated(view,
            // that ID, 12); a null result or an ID of 0 is skipped.
            if (!(view == null || layoutId == 0)) {
                markInflated(view, layoutId, SystemClock.uptimeMillis() - start1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(21392);
            throw e;
        }
        AppMethodBeat.o(21392);
        return result;
    }

    /**
     * 在View上标记inflate它的资源ID，并通知监听者
     *
     * @param view     inflate成的View
     * @param resLayId inflate的资源ID
     * @param duration 耗时(毫秒)
     */
    public static void markInflated(View view, int resLayId, long duration) {
        AppMethodBeat.i(21401);
        if (view == null) {
            AppMethodBeat.o(21401);
            return;
        }
        // The tag is set before listeners run, so a listener can already read the layout ID from
        // the view.
        view.setTag(InflateIds.common_key_mark_inflate_layout_name, Integer.valueOf(resLayId));
        InflateListenerRegistry.dispatchInflated(view, resLayId, duration);
        AppMethodBeat.o(21401);
    }

    /** The aspect's one instance, under the name most callers use (the same as aspectOf()). */
    public static LayoutInflaterAgent getInstance() {
        return aspectOf();
    }
}

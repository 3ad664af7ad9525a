/*
 * Supplies the list-item view for an operation floor. createView inflates a fixed layout without
 * attaching it to the parent, routing the inflate through LayoutInflaterAgent's around advice
 * along with a join point built from a static part that the static initializer prepares once.
 * createViewHolder then finds the VIPOperationSelfBuildView inside that view, and bindView hands
 * it the floor model. Each method is bracketed by a matching pair of AppMethodBeat i and o calls
 * sharing one id.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.lecture;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.XYBaseActivityLikeFragment;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.EmptyPlaceholder;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ItemViewDelegate;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ItemWrapper;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPFloorModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.VIPOperationSelfBuildView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import layout.inflate.LayoutInflaterAgent;

public class OperationSelfBuilderAdapterProvider implements ItemViewDelegate<OperationSelfBuilderAdapterProvider.OperationSelfBuilderHolder, VIPFloorModel.FloorModel> {
    /**
     * Describes the LayoutInflater.inflate call site; it is null until the static initializer sets
     * it, and is then shared by all instances for every createView call.
     */
    private static JoinPoint.StaticPart inflateStaticPart = null;
    private XYBaseActivityLikeFragment fragment;
    private Context context;

    static {
        AppMethodBeat.i(104077);
        initStaticParts();
        AppMethodBeat.o(104077);
    }

    public OperationSelfBuilderAdapterProvider(Context context, XYBaseActivityLikeFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Runs once per class load and builds a method-call signature for LayoutInflater.inflate(int,
     * ViewGroup, boolean) returning View, with parameter names resource, root and attachToRoot.
     */
    private static void initStaticParts() {
        AppMethodBeat.i(104079);
        Factory factory = new Factory("OperationSelftBuilderAdapterProvider.java", OperationSelfBuilderAdapterProvider.class);
        inflateStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                        "resource:root:attachToRoot", "", "android.view.View"), 36);
        AppMethodBeat.o(104079);
    }

    @Override
    public void bindView(OperationSelfBuilderHolder holder, ItemWrapper<VIPFloorModel.FloorModel> model, View view, int position) {
        AppMethodBeat.i(104072);
        // Each early return closes the AppMethodBeat bracket before leaving, so every i still has
        // its o; a null holder, wrapper or wrapped model leaves the view as it was.
        if (holder == null || model == null || model.getModel() == null) {
            AppMethodBeat.o(104072);
            return;
        }
        VIPFloorModel.FloorModel resourceModel = model.getModel();
        holder.operationSelfBuildView.setValue(resourceModel);
        AppMethodBeat.o(104072);
    }

    @Override
    public OperationSelfBuilderHolder createViewHolder(View view) {
        AppMethodBeat.i(104074);
        OperationSelfBuilderHolder holder = new OperationSelfBuilderHolder(view);
        AppMethodBeat.o(104074);
        return holder;
    }

    @Override
    public View createView(LayoutInflater inflater, int viewType, ViewGroup root) {
        try {
            AppMethodBeat.i(104073);
            // Records the call with this provider as caller, the inflater as target, and the boxed
            // layout id, parent and false attach flag as arguments.
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater,
                    new Object[]{Conversions.intObject(R.layout.layout_adapter_provider_operation_self_builder), root,
                            Conversions.booleanObject(false)});
            LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
            // Packs the same arguments plus the join point into one array for the closure object
            // that is handed to the advice.
            Object[] args = {this, inflater, Conversions.intObject(R.layout.layout_adapter_provider_operation_self_builder),
                    root, Conversions.booleanObject(false), joinPoint};
            View view = (View) agent.aroundInflate(new BigCoffeeColumnInflateJoinPoint(args).linkClosureAndJoinPoint(4112));
            AppMethodBeat.o(104073);
            return view;
        } catch (Throwable throwable) {
            // The around advice may throw any Throwable; pass it on unchecked.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Performs the actual inflate with the given resource, parent and attach flag; provider and
     * joinPoint are accepted but not used here.
     */
    static final View inflateView(OperationSelfBuilderAdapterProvider provider, LayoutInflater inflater, int resource,
            ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(104078);
        View view = inflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(104078);
        return view;
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable, checked or not, is thrown
     * unchanged, while at the call site T is inferred as unchecked and nothing needs declaring;
     * the RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
     * sees that path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static class OperationSelfBuilderHolder extends EmptyPlaceholder {
        VIPOperationSelfBuildView operationSelfBuildView;

        OperationSelfBuilderHolder(View itemView) {
            AppMethodBeat.i(104069);
            // The inflated layout must contain operation_self_build_view, because bindView calls
            // setValue on this field without a null check.
            operationSelfBuildView = itemView.findViewById(R.id.operation_self_build_view);
            AppMethodBeat.o(104069);
        }
    }
}

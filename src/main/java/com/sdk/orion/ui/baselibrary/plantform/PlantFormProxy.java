/*
 * Process-wide holder for one BasePlantForm that forwards login and pay calls to it. Each
 * forwarding call does nothing until a platform has been set.
 */
package com.sdk.orion.ui.baselibrary.plantform;

import android.content.Context;

import com.sdk.orion.ui.baselibrary.plantform.listener.ResponseCallBackListener;

public class PlantFormProxy {

    private BasePlantForm basePlantForm;

    public static PlantFormProxy getInstance() {
        return PlantFormNested.instance;
    }

    private static class PlantFormNested {
        private static PlantFormProxy instance = new PlantFormProxy();
    }

    private PlantFormProxy() {

    }

    /**
     * Creates the class through its no-argument constructor and makes it the current platform. On
     * an instantiation or access failure it prints the trace, returns null and keeps the previous
     * platform. A class that is not a BasePlantForm fails the cast with ClassCastException and is
     * not stored.
     */
    public <C> C setPlantForm(Class<C> clazz) {
        try {
            Object object = clazz.newInstance();
            basePlantForm = (BasePlantForm) object;
            return (C) object;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }


    public BasePlantForm setPlantForm(BasePlantForm plantForm) {
        basePlantForm = plantForm;
        return basePlantForm;
    }

    public void bindLogin(Context context, ResponseCallBackListener<?> listener) {
        if (null != basePlantForm) {
            basePlantForm.bindLogin(context, listener);
        }
    }


    public void bindLogin(Context context, Object info, ResponseCallBackListener<?> listener) {
        if (null != basePlantForm) {
            basePlantForm.bindLogin(context, info, listener);
        }
    }

    public void startPay(Context context, Object info, ResponseCallBackListener<?> listener) {
        if (null != basePlantForm) {
            basePlantForm.startPay(context, info, listener);
        }
    }

}

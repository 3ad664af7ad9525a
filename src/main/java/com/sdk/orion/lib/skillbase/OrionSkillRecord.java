/*
 * Holds a skill class and its argument Bundle for the skill registry. A class that is neither a
 * BaseFragment nor an OrionISubSkill, including null, is replaced by OrionSimpleSkill, so clazz is
 * never null. The typed constructors create a Bundle that carries the type or init flag under
 * fixed keys, while the Bundle constructor keeps the given one as it is, even null.
 */
package com.sdk.orion.lib.skillbase;

import android.os.Bundle;

import com.sdk.orion.lib.skillbase.subskill.OrionISubSkill;
import com.sdk.orion.lib.skillbase.subskill.OrionISubSkillCenter;
import com.sdk.orion.lib.skillbase.subskill.OrionSimpleSkill;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;

import java.io.Serializable;

public class OrionSkillRecord implements Serializable {
    private Class<?> clazz;
    private Bundle bundle;

    public OrionSkillRecord(Class<?> clazz) {
        if (isCustomSkill(clazz)) {
            this.clazz = clazz;
        } else {
            this.clazz = OrionSimpleSkill.class;
        }
    }

    public OrionSkillRecord(Class<?> clazz, int type) {
        this(clazz);
        // bundle is still null here, because this(clazz) never sets it, so a new Bundle is always
        // created.
        if (bundle == null) bundle = new Bundle();
        bundle.putInt("args_type", type);
    }

    public OrionSkillRecord(Class<?> clazz, boolean isInit) {
        this(clazz);
        if (bundle == null) bundle = new Bundle();
        bundle.putBoolean("args_boolean", isInit);
    }

    public OrionSkillRecord(Class<?> clazz, Bundle bundle) {
        this(clazz);
        this.bundle = bundle;
    }

    /**
     * [技能类类型判断]
     *
     * @return [true:为自定义技能类;false:无自定义技能类]
     */
    private boolean isCustomSkill(Class<?> clazz) {
        return clazz != null &&
                (BaseFragment.class.isAssignableFrom(clazz)
                        || OrionISubSkill.class.isAssignableFrom(clazz));
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * [获取BaseFragment类型技能类]
     */
    public Class<? extends BaseFragment> getFragment() {
        // Returns null for sub-skill classes, including the OrionSimpleSkill fallback unless it
        // extends BaseFragment.
        if (BaseFragment.class.isAssignableFrom(clazz)) {
            return clazz.asSubclass(BaseFragment.class);
        }
        return null;
    }

    /**
     * [获取OrionISubSkill类型子技能类]
     */
    public Class<? extends OrionISubSkill> getSubSkill() {
        // asSubclass throws ClassCastException when clazz is not of this type; the registry's
        // factory methods catch it and fall back.
        return clazz.asSubclass(OrionISubSkill.class);
    }

    /**
     * [获取OrionISubSkillCenter类型子技能类]
     */
    public Class<? extends OrionISubSkillCenter> getSubSkillCenter() {
        return clazz.asSubclass(OrionISubSkillCenter.class);
    }
}

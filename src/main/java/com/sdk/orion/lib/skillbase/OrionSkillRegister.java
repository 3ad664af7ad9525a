/*
 * Keeps a process-wide table from integer skill type to OrionSkillRecord and builds skill objects
 * from it. A register call adds a record only when the type is absent, so the first registration
 * for a type wins; each call returns the registry for chaining. Looking up an unknown type, or a
 * string that does not parse as an integer, yields an unstored record for OrionSimpleSkill. The
 * factory methods return simple default instances when creating the object fails.
 */
package com.sdk.orion.lib.skillbase;

import android.os.Bundle;

import com.sdk.orion.lib.skillbase.subskill.OrionISubSkill;
import com.sdk.orion.lib.skillbase.subskill.OrionISubSkillCenter;
import com.sdk.orion.lib.skillbase.subskill.OrionSimpleSkill;
import com.sdk.orion.lib.skillbase.subskill.OrionSimpleSkillCenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Skill内部导航注册
 */
public class OrionSkillRegister {
    public static final int TEXT = 1;
    public static final int WAKEUP = 2;
    public static final int MIDEA = 3;
    public static final int YEELIGHT = 4;
    public static final int XIAMI = 5;
    public static final int ALARM = 6;
    public static final int REMINDER = 7;
    public static final int BAIDU = 8;
    public static final int FIND_PHONE = 9;
    public static final int BL = 10;
    public static final int SMART_MI = 11;
    public static final int EXPOST = 12;
    public static final int GREEN_MI = 13;
    public static final int TRAFFIC = 14;
    public static final int HAIER = 15;
    public static final int ORVIBO = 16;
    public static final int EQ_LOVE = 29;
    public static final int EQ_CHILD = 30;
    public static final int MIJIA = 31;
    public static final int AI_COMMAND = 32;
    /**
     * 喜马拉雅控屏
     */
    public static final int XIMALAYA = 33;
    /**
     * QQ音乐
     */
    public static final int QQ_MUSIC = 34;

    /**
     * 美居控屏
     */
    public static final int MIDEA_API = 35;
    /**
     * 私人电台
     */
    public static final int PRIVATE_STATION = 36;

    /**
     * 蜻蜓FM
     */
    public static final int QINGTING = 37;

    /**
     * askfree
     */
    public static final int ASKFREE = 38;

    private HashMap<Integer, OrionSkillRecord> recordMap;

    private OrionSkillRegister() {
        recordMap = new HashMap<>();
    }

    /**
     * [静态内部类初始化单例，保证线程安全]
     */
    private static class Holder {
        private static OrionSkillRegister instance = new OrionSkillRegister();
    }

    /**
     * 暂不考虑多次注册
     */
    public OrionSkillRegister register(int type, Class<?> clazz) {
        if (!containKey(type)) {
            // The record's Bundle gets this type under "args_type".
            recordMap.put(type, new OrionSkillRecord(clazz, type));
        }
        return this;
    }

    public OrionSkillRegister register(int type, Class<?> clazz,
                                       boolean isInit) {
        if (!containKey(type)) {
            // Only the flag is stored, under "args_boolean"; the type is not put in the Bundle.
            recordMap.put(type, new OrionSkillRecord(clazz, isInit));
        }
        return this;
    }

    public OrionSkillRegister register(int type, Class<?> clazz,
                                       Bundle bundle) {
        if (!containKey(type)) {
            recordMap.put(type, new OrionSkillRecord(clazz, bundle));
        }
        return this;
    }

    public OrionSkillRegister register(Map<Integer, Class<? extends OrionISubSkill>> map) {
        if (map != null && map.size() > 0) {
            for (Map.Entry<Integer, Class<? extends OrionISubSkill>> entry : map.entrySet()) {
                // Each entry goes through the type overload, so map entries also get "args_type"
                // and cannot replace existing types.
                register(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    /**
     * [判断注册表是否包含某一注册信息]
     */
    private boolean containKey(int type) {
        return recordMap.containsKey(type);
    }

    private boolean containKey(String type) {
        try {
            // For example, "14" checks key 14, while "abc" or null returns false.
            return containKey(Integer.parseInt(type));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static OrionSkillRegister getInstance() {
        return Holder.instance;
    }

    public OrionSkillRecord getSkillRecord(int skillType) {
        if (!containKey(skillType)) return new OrionSkillRecord(null);
        return recordMap.get(skillType);
    }

    public OrionSkillRecord getSkillRecord(String skillType) {
        if (!containKey(skillType)) return new OrionSkillRecord(null);
        // The parse cannot fail here, because containKey already parsed the same string.
        return recordMap.get(Integer.parseInt(skillType));
    }

    /**
     * [根据skillType获取子技能类]
     */
    public OrionISubSkill getSubSkill(int skillType) {
        try {
            OrionSkillRecord record = getSkillRecord(skillType);
            // newInstance needs an accessible no-argument constructor. Any failure, including the
            // cast in getSubSkill, returns a new OrionSimpleSkill.
            OrionISubSkill subSkill = record.getSubSkill().newInstance();
            // Every instance created for a type receives the same Bundle object held by the
            // record, which may be null for records registered with a Bundle.
            subSkill.setParameter(record.getBundle());
            return subSkill;
        } catch (Exception e) {
            return new OrionSimpleSkill();
        }
    }

    /**
     * [根据skillType获取子技能类]
     */
    public OrionISubSkillCenter getSubSkillCenter(int skillType) {
        try {
            OrionSkillRecord record = getSkillRecord(skillType);
            OrionISubSkillCenter subSkillCenter =
                    record.getSubSkillCenter().newInstance();
            subSkillCenter.setParameter(record.getBundle());
            return subSkillCenter;
        } catch (Exception e) {
            // Reached when the record's class is not an OrionISubSkillCenter or cannot be
            // instantiated.
            return new OrionSimpleSkillCenter();
        }
    }

    /**
     * [根据skillType获取子技能类]
     */
    public OrionISubSkillCenter getSubSkillCenter(String skillType) {
        try {
            OrionSkillRecord record = getSkillRecord(skillType);
            // Same as the int version, except that unparsable strings resolve to the fallback
            // record first.
            OrionISubSkillCenter subSkillCenter = record.getSubSkillCenter().newInstance();
            subSkillCenter.setParameter(record.getBundle());
            return subSkillCenter;
        } catch (Exception e) {
            return new OrionSimpleSkillCenter();
        }
    }
}

/*
 * Decides per skill type whether a local cache is used: the five listed types and types 17 through
 * 28 return false, and all others return true.
 */
package com.sdk.orion.lib.skillbase;

public class OrionSkillConfig {
    /**
     * 判断该技能类型是否使用本地缓存
     */
    public static boolean useLocalCache(int type) {
        if (type == OrionSkillRegister.WAKEUP
                || type == OrionSkillRegister.FIND_PHONE
                || type == OrionSkillRegister.EXPOST
                || type == OrionSkillRegister.EQ_LOVE
                || type == OrionSkillRegister.EQ_CHILD
                || (type >= 17 && type <= 28)) {
            return false;
        }
        return true;
    }
}

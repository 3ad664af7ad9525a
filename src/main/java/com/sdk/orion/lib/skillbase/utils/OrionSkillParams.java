/*
 * Holds shared constants: int item types (0 to 4, then 10 to 12), string keys for skill id,
 * version and score, an update flag pair, and three codes whose names just repeat their values.
 */
package com.sdk.orion.lib.skillbase.utils;

public class OrionSkillParams {

    public final static int TYPE_NORMAL = 0;
    public final static int TYPE_UPDATE = 1;
    public final static int TYPE_GRID = 2;
    public final static int TYPE_ADVICE = 3;
    public final static int TYPE_HOT = 4;
    public final static int TYPE_BANNER = 10;
    public final static int TYPE_CATEGORY = 11;
    public final static int TYPE_HISTORY = 12;

    public static final String KEY_SKILL_ID = "skill_id";
    public static final String KEY_SKILL_VERSION = "skill_version";
    public static final String KEY_SKILL_SCORE = "skill_score";

    /**
     * SKILL_UPDATE is 1 and SKILL_UPDATE_NO is 0.
     */
    public static final int SKILL_UPDATE = 1;
    public static final int SKILL_UPDATE_NO = 0;

    public final static int SKILL_CODE_632 = 632;
    public final static int SKILL_CODE_633 = 633;
    public final static int SKILL_CODE_634 = 634;
}

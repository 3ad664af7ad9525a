/*
 * Integer codes for the two skill actions a history item can trigger.
 */
package com.sdk.orion.lib.history.action;

public class OrionActionType {

    public static final int SKILL_EQ_ORDER_PAY_ACTION = 1;

    public static final int SKILL_EQ_DETAIL_ACTION = 2;

}

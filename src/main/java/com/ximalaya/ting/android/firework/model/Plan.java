/*
 * Groups the fireworks of one plan and caps how often it may show: hasShowNum counts local shows
 * against displayNum, and terminated stops it. update merges a newer copy of the plan, refreshing
 * settings and matching fireworks by id. The static changed flag is raised only by setTerminated.
 */
package com.ximalaya.ting.android.firework.model;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class Plan {
    public int id;
    public int appId;
    public int status;
    public int type;
    public String detail;
    public String name;
    protected List<Firework> fireworks ;
    public long startAt;
    public long endAt;
    public long updateAt;
    private static boolean changed = false;
    //展现次数
    public int displayNum;
    private int hasShowNum;//内部记录plan展示次数
    //是否中断展示
    private boolean terminated;
    public static final int PLAN_STATUS_CHECKING = 2;
    public static final int PLAN_STATUS_NORMAL = 3;
    public static final int PLAN_STATUS_CHANGING = 8;

    public Plan() {
        AppMethodBeat.i(52526);
        terminated = false;
        fireworks = new ArrayList<>();
        AppMethodBeat.o(52526);
    }

    public static boolean isChanged() {
        return changed;
    }

    public static void setChanged(boolean changed) {
        Plan.changed = changed;
    }

    public void addDisPlayNum(){
        hasShowNum ++;
    }
    public int getDisplayNum() {
        return displayNum;
    }

    public List<Firework> getFireworks() {
        AppMethodBeat.i(52568);
        if (fireworks == null) {
            fireworks = new ArrayList<>();
        }
        List<Firework> fireworkList = fireworks;
        AppMethodBeat.o(52568);
        return fireworkList;
    }

    public int getHasShowNum() {
        return hasShowNum;
    }

    /**
     * A negative displayNum means unlimited; with displayNum 2 the plan passes after 0 or 1 shows
     * and refuses after 2.
     */
    public boolean inAllowShowLimit(){
        if(displayNum < 0){
            return true;
        } else {
            return hasShowNum < displayNum;
        }
    }
    public boolean isAdPopup() {
        return type == 20;
    }

    public boolean isTerminated() {
        return terminated;
    }

    public void setTerminated(boolean terminated) {
        if (terminated != this.terminated) {
            changed = true;
        }
        this.terminated = terminated;
    }

    /**
     * id, type, hasShowNum and terminated are not copied, so local counts and termination survive
     * a refresh.
     */
    public void update(Plan plan) {
        AppMethodBeat.i(52565);
        this.appId = plan.appId;
        this.endAt = plan.endAt;
        this.name = plan.name;
        this.startAt = plan.startAt;
        this.status = plan.status;
        this.detail = plan.detail;
        this.updateAt = plan.updateAt;
        this.displayNum = plan.displayNum;
        if (fireworks == null || fireworks.size() == 0 ) {
            // 新列表的内容在最后整体加入
            fireworks = new ArrayList<>();
        }
        // A null or empty incoming list is taken as this plan's own, and the next check turns null
        // into an empty list, so the merge loop never runs and a null incoming list is never read.
        if(plan.fireworks == null || plan.fireworks.size() == 0 ){
            this.fireworks = plan.fireworks;
          }
        if(this.fireworks == null ){
            this.fireworks = new ArrayList<>();
         }
        // 更新fireworks
        List<Firework> toRemove = new ArrayList<>();
        List<Firework> removeFromPlanNoNeed = new ArrayList<>();

        // Local ids [1,2] with incoming [2,3] end as [2,3], keeping the same object for 2. Matched
        // entries are removed from the passed plan's own list.
        for (Firework firework1 : fireworks) {
            boolean remained = false;
            for (Firework firework2 : plan.fireworks) {
                if (firework1.getId() == firework2.getId()) {
                    remained = true;
                    toRemove.add(firework2);
                    firework1.update(firework2);
                    break;
                }
            }
            if (!remained) {
                removeFromPlanNoNeed.add(firework1);
            }
        }
        if (toRemove.size() > 0)
            plan.fireworks.removeAll(toRemove);
        if (removeFromPlanNoNeed.size() > 0)
            this.fireworks.removeAll(removeFromPlanNoNeed);
        if(plan.fireworks != null && plan.fireworks.size() > 0)
            this.fireworks.addAll(plan.fireworks);

        AppMethodBeat.o(52565);
    }

}

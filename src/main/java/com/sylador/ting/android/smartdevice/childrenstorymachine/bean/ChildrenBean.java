/*
 * Models a list-of-babies response: ChildrenBean carries a baby id, the list of ChidrenItemBean
 * entries and an ErrorCodeBean, and each entry may nest an AgeBean. Every class is Serializable,
 * so the whole tree, nested beans included, can go through Java serialization together. Entries
 * carry view state (selection, binding and an add-baby placeholder flag) beside the server fields.
 * getAgeString turns either the nested age or the birthday string into display text through
 * TimeUtils.
 */
package com.sylador.ting.android.smartdevice.childrenstorymachine.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.sylador.ting.android.smartdevice.childrenstorymachine.utils.TimeUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.Serializable;
import java.util.List;

@Keep
public class ChildrenBean implements Serializable {
    private long babyId;
    private List<ChidrenItemBean> babyList;
    /**
     * errorCode has no getter or setter in this class, unlike babyId and babyList.
     */
    private ErrorCodeBean errorCode;

    public long getBabyId() {
        return babyId;
    }

    public List<ChidrenItemBean> getBabyList() {
        return babyList;
    }

    public void setBabyId(long babyId) {
        this.babyId = babyId;
    }

    public void setBabyList(List<ChidrenItemBean> babyList) {
        this.babyList = babyList;
    }

    public static class ChidrenItemBean implements Serializable {
        /**
         * age : {"month":10,"day":1,"year":3}
         * ageGroupId : 1
         * birthday : 1990-08-31
         * sex : 0
         * createTime : 0          long
         * id : 0                 长
         * isDeleted : false
         * lastModifyTime : 0     long
         * logoPic : server相对路径
         * nickName : 昵称
         * status : 1
         */

        private AgeBean age;
        /**
         * ageGroupId starts at -1, so an entry never given a group reads -1 rather than 0. sex
         * starts at 1 and the strings start at "", so their getters return non-null values unless
         * null is set explicitly.
         */
        private int ageGroupId = -1;
        private String birthday = "";
        private int sex = 1;
        private String createTime = "";
        //额外信息
        private boolean isSelected = false; //当前被选中
        private long id;
        private boolean isDeleted = false;//已被移除
        private String lastModifyTime = "";
        private String logoPic = "";//头像
        private String nickName = "";
        private int status = 0;//是否绑定设备 1 为绑定
        private boolean isShowAddView = false;//是否显示新增宝宝的item

        private boolean isBinding = false;

        /**
         * Only isShowAddView is set, so such an entry keeps id 0, an empty nickName and all other
         * defaults.
         */
        public  ChidrenItemBean(boolean isShowAddView){
            this.isShowAddView = isShowAddView;
        }

        //添加宝宝item信息
        public ChidrenItemBean(int status,String nickname,long babyId){
            // Only status, nickName and id are set here. age stays null and birthday stays "", so
            // getAgeString on such an entry returns "" until one of them is set.
            this.status = status;
            this.nickName = nickname;
            this.id = babyId;
        }

        public int getAgeGroupId() {
            return ageGroupId;
        }

        /**
         * The order is: a non-null age wins, then a non-empty birthday, then "". Example: age
         * {year 3, month 10, day 1} calls TimeUtils.getBabyBirthday(3, 10, 1), with year first,
         * and any birthday string is ignored. With age null, a non-empty birthday string goes to
         * TimeUtils.getDiffMouthOrYear instead.
         */
        public String getAgeString() {
            AppMethodBeat.i(60505);
            if (this.age != null) {
                //日期格式化
                String bothdayDate = TimeUtils.getBabyBirthday(this.age.getYear(), this.age.getMonth(), this.age.getDay());
                AppMethodBeat.o(60505);
                return bothdayDate;
            } else if (!TextUtils.isEmpty(birthday)) {
                // TextUtils.isEmpty is true for both null and "", so a birthday set to null falls
                // through to the empty result and never reaches TimeUtils.
                String bothdayString = TimeUtils.getDiffMouthOrYear(birthday);
                AppMethodBeat.o(60505);
                return bothdayString;
            }
            AppMethodBeat.o(60505);
            return "";
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCreateTime() {
            return createTime;
        }

        public long getId() {
            return id;
        }

        public String getLastModifyTime() {
            return lastModifyTime;
        }

        public String getLogoPic() {
            return logoPic;
        }

        public String getNickName() {
            return nickName;
        }

        public int getSex() {
            return sex;
        }

        public int getStatus() {
            return status;
        }

        /**
         * isBinding is kept apart from status, where 1 means bound; setting one never changes the
         * other.
         */
        public boolean isBinding() {
            return isBinding;
        }

        public boolean isDeleted() {
            return isDeleted;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public boolean isShowAddView() {
            return isShowAddView;
        }

        public void setAgeGroupId(int ageGroupId) {
            this.ageGroupId = ageGroupId;
        }

        public void setBinding(boolean binding) {
            isBinding = binding;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setLastModifyTime(String lastModifyTime) {
            this.lastModifyTime = lastModifyTime;
        }

        public void setLogoPic(String logoPic) {
            this.logoPic = logoPic;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setShowAddView(boolean showAddView) {
            isShowAddView = showAddView;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * AgeBean and ErrorCodeBean must stay Serializable because they are held in fields of
     * Serializable classes. Java serialization of the outer object throws NotSerializableException
     * on any non-serializable field value.
     */
    public static class AgeBean implements Serializable {
        /**
         * month : 10
         * day : 1
         * year : 3
         */

        private int month;
        private int day;
        private int year;

        public int getDay() {
            return day;
        }

        public int getMonth() {
            return month;
        }

        public int getYear() {
            return year;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public void setYear(int year) {
            this.year = year;
        }
    }

    public static class ErrorCodeBean implements Serializable {
        /**
         * code : 32070407
         * errorMsg : indexCode
         */

        private int code;
        private String errorMsg;

        public int getCode() {
            return code;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }
    }
}

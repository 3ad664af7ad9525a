/*
 * Models a three-part catalogue: an fm section whose groups each hold named items, a child section
 * with age and gender option lists, and a music section whose items each carry child entries.
 * Every level only stores and returns what its setters were given, so any section, title or list
 * is null until set. All ten classes, nested ones included, implement Serializable, because Java
 * serialization of the outer bean walks every object it references and throws
 * NotSerializableException on any that is not serializable.
 */
package com.sdk.orion.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Desc      : 初始化列表内容
 */
public class BeginnerInfoListBean implements Serializable {
    /**
     * The three sections are independent and each stays null until its setter runs, so readers
     * null-check each one.
     */
    private FmBean fm;
    private ChildBean child;
    private MusicBean music;

    public FmBean getFm() {
        return fm;
    }

    public void setFm(FmBean fm) {
        this.fm = fm;
    }

    public ChildBean getChild() {
        return child;
    }

    public void setChild(ChildBean child) {
        this.child = child;
    }

    public MusicBean getMusic() {
        return music;
    }

    public void setMusic(MusicBean music) {
        this.music = music;
    }

    /**
     * Holds two title pairs, c_title/c_sub_title and p_title/p_sub_title, plus a list of named
     * groups; MusicBean repeats the same four title fields.
     */
    public static class FmBean implements Serializable {

        private String c_sub_title;
        private String c_title;
        private String p_sub_title;
        private String p_title;
        /**
         * Whatever List is set here must itself be serializable, as ArrayList is, for the outer
         * bean to serialize.
         */
        private List<GroupsBean> groups;

        public String getC_sub_title() {
            return c_sub_title;
        }

        public void setC_sub_title(String c_sub_title) {
            this.c_sub_title = c_sub_title;
        }

        public String getC_title() {
            return c_title;
        }

        public void setC_title(String c_title) {
            this.c_title = c_title;
        }

        public String getP_sub_title() {
            return p_sub_title;
        }

        public void setP_sub_title(String p_sub_title) {
            this.p_sub_title = p_sub_title;
        }

        public String getP_title() {
            return p_title;
        }

        public void setP_title(String p_title) {
            this.p_title = p_title;
        }

        /**
         * Returns the stored list itself, so a caller that modifies it also changes this bean.
         */
        public List<GroupsBean> getGroups() {
            return groups;
        }

        public void setGroups(List<GroupsBean> groups) {
            this.groups = groups;
        }

        /**
         * One named group of fm items.
         */
        public static class GroupsBean implements Serializable {

            private String group_name;
            private List<ListBeanX> list;

            public String getGroup_name() {
                return group_name;
            }

            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public void setList(List<ListBeanX> list) {
                this.list = list;
            }

            /**
             * One fm item with a name, picture and int p_id that is 0 if never set. It has the
             * same three fields as MusicBean.ListBean, but the two are separate types and cannot
             * be used in place of each other.
             */
            public static class ListBeanX implements Serializable {

                private String name;
                private int p_id;
                private String pic;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getP_id() {
                    return p_id;
                }

                public void setP_id(int p_id) {
                    this.p_id = p_id;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }
            }
        }
    }

    /**
     * Holds footer, title and subtitle text plus two option lists, ages and genders, whose entries
     * each pair an int id with display text.
     */
    public static class ChildBean implements Serializable {

        private String foot;
        private String sub_title;
        private String title;
        private List<AgesBean> ages;
        private List<GendersBean> genders;

        public String getFoot() {
            return foot;
        }

        public void setFoot(String foot) {
            this.foot = foot;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the stored list or null; no empty list is substituted.
         */
        public List<AgesBean> getAges() {
            return ages;
        }

        public void setAges(List<AgesBean> ages) {
            this.ages = ages;
        }

        public List<GendersBean> getGenders() {
            return genders;
        }

        public void setGenders(List<GendersBean> genders) {
            this.genders = genders;
        }

        /**
         * One age option; age_id defaults to 0 when unset.
         */
        public static class AgesBean implements Serializable {

            private int age_id;
            private String text;


            public int getAge_id() {
                return age_id;
            }

            public void setAge_id(int age_id) {
                this.age_id = age_id;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

        /**
         * One gender option; besides its id and text it carries a picture, which AgesBean does
         * not.
         */
        public static class GendersBean implements Serializable {

            private int gender_id;
            private String pic;
            private String text;

            public int getGender_id() {
                return gender_id;
            }

            public void setGender_id(int gender_id) {
                this.gender_id = gender_id;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }

    /**
     * Uses the same four title fields as FmBean, but its list is flat: items sit directly here
     * instead of inside named groups, and each item nests its own children.
     */
    public static class MusicBean implements Serializable {

        private String c_sub_title;
        private String c_title;
        private String p_sub_title;
        private String p_title;
        private List<ListBean> list;

        public String getC_sub_title() {
            return c_sub_title;
        }

        public void setC_sub_title(String c_sub_title) {
            this.c_sub_title = c_sub_title;
        }

        public String getC_title() {
            return c_title;
        }

        public void setC_title(String c_title) {
            this.c_title = c_title;
        }

        public String getP_sub_title() {
            return p_sub_title;
        }

        public void setP_sub_title(String p_sub_title) {
            this.p_sub_title = p_sub_title;
        }

        public String getP_title() {
            return p_title;
        }

        public void setP_title(String p_title) {
            this.p_title = p_title;
        }

        /**
         * Returns the stored list itself or null, never a copy.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One music item identified by p_id; its children list, null until set, holds the next
         * level of entries.
         */
        public static class ListBean implements Serializable {

            private String name;
            private int p_id;
            private String pic;
            private List<ChildrenBean> children;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getP_id() {
                return p_id;
            }

            public void setP_id(int p_id) {
                this.p_id = p_id;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            /**
             * Stores the reference as given, so later changes to the passed list show through
             * getChildren.
             */
            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * Leaf entry of the music tree, identified by c_id rather than p_id; c_id defaults to
             * 0.
             */
            public static class ChildrenBean implements Serializable {

                private int c_id;
                private String name;
                private String pic;

                public int getC_id() {
                    return c_id;
                }

                public void setC_id(int c_id) {
                    this.c_id = c_id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }
            }
        }
    }
}

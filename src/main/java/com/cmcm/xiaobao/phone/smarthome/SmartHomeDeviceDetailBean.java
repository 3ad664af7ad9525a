/*
 * A plain data holder for one smart-home device's details: type information, identifiers, names,
 * location, model and brand as strings, two int values, and a nested list of named example-query
 * groups. Each field is private and reached only through a getter and setter that do no checks, so
 * string and list fields stay null, and int fields 0, until set. The list getters return the
 * stored ArrayList itself, so a caller that changes the returned list changes the bean.
 */
package com.cmcm.xiaobao.phone.smarthome;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class SmartHomeDeviceDetailBean {
  private String equip_type_id;
  private String equip_type_key;
  private String equip_type_logo;
  private String equip_type_name;
  private String iot_equip_id;
  private String iot_equip_location;
  private String iot_equip_name;
  private String iot_equip_rename;
  private String iot_equip_subtype_name;
  private String model_name;
  /**
   * Each entry pairs a group name with its own list of query strings; with no initializer this
   * stays null until setQuery_exmaples is called.
   */
  private ArrayList<QueryExmaplesBean> query_exmaples;
  /**
   * Held as a String here, while SmartHomeDataBean.getSh_id feeds the int parameter of
   * SmartHomeDeviceDetailFragment.loadDetail, so ids moving between the two beans need converting.
   */
  private String sh_id;
  private int show_querys;
  private String skill_platform_id;
  private int change_type;
  private String brand_name;

  public String getBrand_name() {
    return brand_name;
  }

  public void setBrand_name(final String brand_name) {
    this.brand_name = brand_name;
  }

  public String getEquip_type_id() {
    return equip_type_id;
  }

  public String getEquip_type_key() {
    return equip_type_key;
  }

  public String getEquip_type_logo() {
    return equip_type_logo;
  }

  public String getEquip_type_name() {
    return equip_type_name;
  }

  public String getIot_equip_id() {
    return iot_equip_id;
  }

  public String getIot_equip_location() {
    return iot_equip_location;
  }

  public String getIot_equip_name() {
    return iot_equip_name;
  }

  public String getIot_equip_rename() {
    return iot_equip_rename;
  }

  public String getIot_equip_subtype_name() {
    return iot_equip_subtype_name;
  }

  public String getModel_name() {
    return model_name;
  }

  public ArrayList<QueryExmaplesBean> getQuery_exmaples() {
    return query_exmaples;
  }

  public String getSh_id() {
    return sh_id;
  }

  public int getShow_querys() {
    return show_querys;
  }

  public String getSkill_platform_id() {
    return skill_platform_id;
  }

  public int getChange_type() {
    return change_type;
  }

  public void setChange_type(final int change_type) {
    this.change_type = change_type;
  }

  public void setEquip_type_id(String equip_type_id) {
    this.equip_type_id = equip_type_id;
  }

  public void setEquip_type_key(String equip_type_key) {
    this.equip_type_key = equip_type_key;
  }

  public void setEquip_type_logo(String equip_type_logo) {
    this.equip_type_logo = equip_type_logo;
  }

  public void setEquip_type_name(String equip_type_name) {
    this.equip_type_name = equip_type_name;
  }

  public void setIot_equip_id(String iot_equip_id) {
    this.iot_equip_id = iot_equip_id;
  }

  public void setIot_equip_location(String iot_equip_location) {
    this.iot_equip_location = iot_equip_location;
  }

  public void setIot_equip_name(String iot_equip_name) {
    this.iot_equip_name = iot_equip_name;
  }

  public void setIot_equip_rename(String iot_equip_rename) {
    this.iot_equip_rename = iot_equip_rename;
  }

  public void setIot_equip_subtype_name(String iot_equip_subtype_name) {
    this.iot_equip_subtype_name = iot_equip_subtype_name;
  }

  public void setModel_name(String model_name) {
    this.model_name = model_name;
  }

  public void setQuery_exmaples(ArrayList<QueryExmaplesBean> query_exmaples) {
    this.query_exmaples = query_exmaples;
  }

  public void setSh_id(String sh_id) {
    this.sh_id = sh_id;
  }

  public void setShow_querys(int show_querys) {
    this.show_querys = show_querys;
  }

  public void setSkill_platform_id(String skill_platform_id) {
    this.skill_platform_id = skill_platform_id;
  }

  @Keep
  public static class QueryExmaplesBean {
    private String name;
    /**
     * getQuerys hands back this same list object, not a copy.
     */
    private ArrayList<String> querys;

    public String getName() {
      return name;
    }

    public ArrayList<String> getQuerys() {
      return querys;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setQuerys(ArrayList<String> querys) {
      this.querys = querys;
    }
  }
}

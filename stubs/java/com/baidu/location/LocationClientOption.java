// Stand-in for the Baidu location SDK (not served by Maven Central): a client's settings. a(int) is the
// scan span in ms (under 1000: one fix a start); the mode, coordinate type and the SDK's on/off switches
// (b..j) are kept but change nothing here.
package com.baidu.location;

import java.util.HashMap;
import java.util.Map;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    LocationMode mode = LocationMode.Hight_Accuracy;
    String coorType = "gcj02";
    int scanSpan;
    final Map<Character, Boolean> switches = new HashMap<>();

    public void a(LocationMode mode) { this.mode = mode; }
    public void a(String coorType) { this.coorType = coorType; }
    public void a(int scanSpan) { this.scanSpan = scanSpan; }
    public void a(boolean on) { switches.put('a', on); }
    public void b(boolean on) { switches.put('b', on); }
    public void c(boolean on) { switches.put('c', on); }
    public void d(boolean on) { switches.put('d', on); }
    public void e(boolean on) { switches.put('e', on); }
    public void f(boolean on) { switches.put('f', on); }
    public void g(boolean on) { switches.put('g', on); }
    public void h(boolean on) { switches.put('h', on); }
    public void i(boolean on) { switches.put('i', on); }
    public void j(boolean on) { switches.put('j', on); }
}

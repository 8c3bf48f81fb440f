/*
 * Integer ids for the bindable properties used by Android data binding, one constant per property
 * name. Layout bindings and observable models refer to these ids instead of strings. _all is 0,
 * and the other ids run consecutively in alphabetical order of the names.
 */
package com.smart.system.infostream;

public class BR {
  /**
   * By data binding convention, id 0 stands for every property, so notifying it refreshes all
   * bindings of an object.
   */
  public static final int _all = 0;
  /**
   * The ids are positional: inserting a new name alphabetically shifts every later number, so
   * refer to the constants by name, never by their values.
   */
  public static final int air = 1;
  public static final int airQuality = 2;
  public static final int appName = 3;
  public static final int btnText = 4;
  public static final int chinesedate = 5;
  public static final int chinsesYear = 6;
  public static final int chongsha = 7;
  public static final int clickListener = 8;
  public static final int combo = 9;
  public static final int couponPrice = 10;
  public static final int currentVersion = 11;
  public static final int data = 12;
  public static final int date = 13;
  public static final int dayWeather = 14;
  public static final int des = 15;
  public static final int des1 = 16;
  public static final int festival = 17;
  public static final int festivalSolarTerm = 18;
  public static final int guojidate = 19;
  public static final int index = 20;
  public static final int introduction = 21;
  public static final int ji = 22;
  public static final int listener = 23;
  public static final int modeSelected = 24;
  public static final int price = 25;
  public static final int qqGroup = 26;
  public static final int region = 27;
  public static final int selected = 28;
  public static final int shouldHideFeedbackEntrance = 29;
  public static final int solarTerm = 30;
  public static final int title = 31;
  public static final int version = 32;
  public static final int year = 33;
  public static final int yi = 34;
}

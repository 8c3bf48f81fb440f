/*
 * Maps Android layout resource ids and root-view tags to generated data-binding classes for 74
 * layouts, and maps numeric binding-property ids to their names. A layout resource id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a dense local number from 1 to 74.
 * getDataBinder then requires a non-null tag on the root view and dispatches by that number, in
 * blocks of 50, into one of two switch methods. Those methods check the exact tag text and
 * construct the matching BindingImpl. getLayoutId goes the other way, from a tag string back to a
 * resource id, and convertBrIdToString turns a property id into its name; all state lives in
 * static tables that are filled once during class initialisation and only read afterwards.
 */
package com.smart.app.jijia.weather;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.databinding.ActivityLauncherFloatGuideBindingImpl;
import com.smart.app.jijia.weather.databinding.ActivityLunerBindingImpl;
import com.smart.app.jijia.weather.databinding.ActivitySmartVoiceBroadcastBindingImpl;
import com.smart.app.jijia.weather.databinding.ActivityTodayWeatherBindingImpl;
import com.smart.app.jijia.weather.databinding.ActivityUserRewardBindingImpl;
import com.smart.app.jijia.weather.databinding.AirActivityAirQualityBindingImpl;
import com.smart.app.jijia.weather.databinding.AirActivityAqiIntrodcutionBindingImpl;
import com.smart.app.jijia.weather.databinding.AirFragmentAirQualityBindingImpl;
import com.smart.app.jijia.weather.databinding.AirViewAirDetailBindingImpl;
import com.smart.app.jijia.weather.databinding.AirViewAirQualityDashboardBindingImpl;
import com.smart.app.jijia.weather.databinding.AirViewAqiIntroductionItemBindingImpl;
import com.smart.app.jijia.weather.databinding.CityActivityManageCitiesBindingImpl;
import com.smart.app.jijia.weather.databinding.CityActivitySelectTownshipBindingImpl;
import com.smart.app.jijia.weather.databinding.CityViewInterestedRegionListItemBindingImpl;
import com.smart.app.jijia.weather.databinding.ComboListItemBindingImpl;
import com.smart.app.jijia.weather.databinding.CommentDialogCommentBindingImpl;
import com.smart.app.jijia.weather.databinding.DialogCloseAutoplayBindingImpl;
import com.smart.app.jijia.weather.databinding.DialogExitApplicationBindingImpl;
import com.smart.app.jijia.weather.databinding.DialogLauncherAlertBindingImpl;
import com.smart.app.jijia.weather.databinding.DialogLocateBackgroudGuideBindingImpl;
import com.smart.app.jijia.weather.databinding.DialogLocateServiceGuideBindingImpl;
import com.smart.app.jijia.weather.databinding.DialogNoAdRemindBindingImpl;
import com.smart.app.jijia.weather.databinding.DialogRewardFailBindingImpl;
import com.smart.app.jijia.weather.databinding.DialogRewardGuidBindingImpl;
import com.smart.app.jijia.weather.databinding.DialogRewardNetErrorBindingImpl;
import com.smart.app.jijia.weather.databinding.DialogRewardOkBindingImpl;
import com.smart.app.jijia.weather.databinding.DialogWallpaperGuideBindingImpl;
import com.smart.app.jijia.weather.databinding.ExperienceActivityExperienceBindingImpl;
import com.smart.app.jijia.weather.databinding.ExperienceDialogAskAgainForCompleteServiceBindingImpl;
import com.smart.app.jijia.weather.databinding.ExperienceDialogExitExperienceModeBindingImpl;
import com.smart.app.jijia.weather.databinding.FifteenFragmentDayWeatherForecastBindingImpl;
import com.smart.app.jijia.weather.databinding.FifteenFragmentFifteenDaysForecastBindingImpl;
import com.smart.app.jijia.weather.databinding.FifteenViewAirQualityBindingImpl;
import com.smart.app.jijia.weather.databinding.FifteenViewAllDayIndexBindingImpl;
import com.smart.app.jijia.weather.databinding.FifteenViewAllDayItemHolderBindingImpl;
import com.smart.app.jijia.weather.databinding.FifteenViewDatesTabItemBindingImpl;
import com.smart.app.jijia.weather.databinding.FifteenViewHourlyWeatherBindingImpl;
import com.smart.app.jijia.weather.databinding.FifteenViewLifeIndexBindingImpl;
import com.smart.app.jijia.weather.databinding.FifteenViewWeatherBindingImpl;
import com.smart.app.jijia.weather.databinding.FifteenViewWeatherInterpretationBindingImpl;
import com.smart.app.jijia.weather.databinding.FortyActivityFestivalDetailBindingImpl;
import com.smart.app.jijia.weather.databinding.FortyActivityFestivalSolarTermBindingImpl;
import com.smart.app.jijia.weather.databinding.FortyActivitySolarTermDetailBindingImpl;
import com.smart.app.jijia.weather.databinding.FortyFragmentFestivalBindingImpl;
import com.smart.app.jijia.weather.databinding.FortyFragmentFortyDaysForecastBindingImpl;
import com.smart.app.jijia.weather.databinding.FortyFragmentSolarTermBindingImpl;
import com.smart.app.jijia.weather.databinding.FortyViewChineseCalendarBindingImpl;
import com.smart.app.jijia.weather.databinding.FortyViewFestivalDetailBindingImpl;
import com.smart.app.jijia.weather.databinding.FortyViewFestivalSolarTermBindingImpl;
import com.smart.app.jijia.weather.databinding.FortyViewFestivalSolarTermListItemBindingImpl;
import com.smart.app.jijia.weather.databinding.FortyViewFestivalSolarTermTabItemBindingImpl;
import com.smart.app.jijia.weather.databinding.FortyViewSolarTermDetailBindingImpl;
import com.smart.app.jijia.weather.databinding.FortyViewWeatherBindingImpl;
import com.smart.app.jijia.weather.databinding.FortyViewYearListItemBindingImpl;
import com.smart.app.jijia.weather.databinding.FortydaysViewTrendItemBindingImpl;
import com.smart.app.jijia.weather.databinding.FragmentSmartVoiceBroadcastBindingImpl;
import com.smart.app.jijia.weather.databinding.HolderLiveingIndexWeatherBindingImpl;
import com.smart.app.jijia.weather.databinding.HolderWeatherAirQualityBindingImpl;
import com.smart.app.jijia.weather.databinding.LocationViewLocationStateBindingImpl;
import com.smart.app.jijia.weather.databinding.MineActivityAboutUsBindingImpl;
import com.smart.app.jijia.weather.databinding.MineActivityFeedbackBindingImpl;
import com.smart.app.jijia.weather.databinding.MineActivitySubscribeMsgBindingImpl;
import com.smart.app.jijia.weather.databinding.MineDialogConfirmOpenQqBindingImpl;
import com.smart.app.jijia.weather.databinding.MineFragmentMineBindingImpl;
import com.smart.app.jijia.weather.databinding.NotificationActivityMessageBindingImpl;
import com.smart.app.jijia.weather.databinding.SettingActivityBindingImpl;
import com.smart.app.jijia.weather.databinding.TitleDesBindingImpl;
import com.smart.app.jijia.weather.databinding.UserRewardViewBindingImpl;
import com.smart.app.jijia.weather.databinding.VoiceActivityVoiceBroadcastBindingImpl;
import com.smart.app.jijia.weather.databinding.VoiceDialogChooseTtsEngineBindingImpl;
import com.smart.app.jijia.weather.databinding.VoiceViewBroadcastItemButtonsBindingImpl;
import com.smart.app.jijia.weather.databinding.WeatherWarningBindingImpl;
import com.smart.app.jijia.weather.databinding.WidgetActivityPinWidgetGuidanceBindingImpl;
import com.smart.app.jijia.weather.databinding.WidgetDialogPinDesktopWidgetBindingImpl;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper whose overrides answer the library's lookups for the
 * layouts listed here; instances hold no fields of their own, only the shared static tables. Each
 * layout appears in four places that must agree: its LAYOUT_ constant, its put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case with its tag literal and constructor in the switch method for
 * its group, and its put into InnerLayoutIdLookup. The two layouts whose bindings take a View
 * array also need a case in the View[] overload. Leaving one of these out makes that layout's
 * lookup return null or 0, or throw, instead of binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get answers 0 for an absent key and
   * getDataBinder treats 0 as a layout this mapper does not own. The numbers run without gaps up
   * to 74. Each value also decides which switch method handles the layout: 1 to 50 go to
   * createFirstGroupBinding, 51 and above to createSecondGroupBinding.
   */
  private static final int LAYOUT_ACTIVITYLAUNCHERFLOATGUIDE = 1;

  private static final int LAYOUT_ACTIVITYLUNER = 2;

  private static final int LAYOUT_ACTIVITYSMARTVOICEBROADCAST = 3;

  private static final int LAYOUT_ACTIVITYTODAYWEATHER = 4;

  private static final int LAYOUT_ACTIVITYUSERREWARD = 5;

  private static final int LAYOUT_AIRACTIVITYAIRQUALITY = 6;

  private static final int LAYOUT_AIRACTIVITYAQIINTRODCUTION = 7;

  private static final int LAYOUT_AIRFRAGMENTAIRQUALITY = 8;

  private static final int LAYOUT_AIRVIEWAIRDETAIL = 9;

  private static final int LAYOUT_AIRVIEWAIRQUALITYDASHBOARD = 10;

  private static final int LAYOUT_AIRVIEWAQIINTRODUCTIONITEM = 11;

  private static final int LAYOUT_CITYACTIVITYMANAGECITIES = 12;

  private static final int LAYOUT_CITYACTIVITYSELECTTOWNSHIP = 13;

  private static final int LAYOUT_CITYVIEWINTERESTEDREGIONLISTITEM = 14;

  private static final int LAYOUT_COMBOLISTITEM = 15;

  private static final int LAYOUT_COMMENTDIALOGCOMMENT = 16;

  private static final int LAYOUT_DIALOGCLOSEAUTOPLAY = 17;

  private static final int LAYOUT_DIALOGEXITAPPLICATION = 18;

  private static final int LAYOUT_DIALOGLAUNCHERALERT = 19;

  private static final int LAYOUT_DIALOGLOCATEBACKGROUDGUIDE = 20;

  private static final int LAYOUT_DIALOGLOCATESERVICEGUIDE = 21;

  private static final int LAYOUT_DIALOGNOADREMIND = 22;

  private static final int LAYOUT_DIALOGREWARDFAIL = 23;

  private static final int LAYOUT_DIALOGREWARDGUID = 24;

  private static final int LAYOUT_DIALOGREWARDNETERROR = 25;

  private static final int LAYOUT_DIALOGREWARDOK = 26;

  private static final int LAYOUT_DIALOGWALLPAPERGUIDE = 27;

  private static final int LAYOUT_EXPERIENCEACTIVITYEXPERIENCE = 28;

  private static final int LAYOUT_EXPERIENCEDIALOGASKAGAINFORCOMPLETESERVICE = 29;

  private static final int LAYOUT_EXPERIENCEDIALOGEXITEXPERIENCEMODE = 30;

  private static final int LAYOUT_FIFTEENFRAGMENTDAYWEATHERFORECAST = 31;

  private static final int LAYOUT_FIFTEENFRAGMENTFIFTEENDAYSFORECAST = 32;

  private static final int LAYOUT_FIFTEENVIEWAIRQUALITY = 33;

  private static final int LAYOUT_FIFTEENVIEWALLDAYINDEX = 34;

  private static final int LAYOUT_FIFTEENVIEWALLDAYITEMHOLDER = 35;

  private static final int LAYOUT_FIFTEENVIEWDATESTABITEM = 36;

  private static final int LAYOUT_FIFTEENVIEWHOURLYWEATHER = 37;

  private static final int LAYOUT_FIFTEENVIEWLIFEINDEX = 38;

  private static final int LAYOUT_FIFTEENVIEWWEATHER = 39;

  private static final int LAYOUT_FIFTEENVIEWWEATHERINTERPRETATION = 40;

  private static final int LAYOUT_FORTYACTIVITYFESTIVALDETAIL = 41;

  private static final int LAYOUT_FORTYACTIVITYFESTIVALSOLARTERM = 42;

  private static final int LAYOUT_FORTYACTIVITYSOLARTERMDETAIL = 43;

  private static final int LAYOUT_FORTYFRAGMENTFESTIVAL = 44;

  private static final int LAYOUT_FORTYFRAGMENTFORTYDAYSFORECAST = 45;

  private static final int LAYOUT_FORTYFRAGMENTSOLARTERM = 46;

  private static final int LAYOUT_FORTYVIEWCHINESECALENDAR = 47;

  private static final int LAYOUT_FORTYVIEWFESTIVALDETAIL = 48;

  private static final int LAYOUT_FORTYVIEWFESTIVALSOLARTERM = 49;

  /**
   * Value 50 is the last one in the first dispatch group: (50 - 1) / 50 = 0, so its case lives in
   * createFirstGroupBinding.
   */
  private static final int LAYOUT_FORTYVIEWFESTIVALSOLARTERMLISTITEM = 50;

  /**
   * Value 51 opens the second group: (51 - 1) / 50 = 1, so its case, and every later one, lives in
   * createSecondGroupBinding. Renumbering a layout across this boundary means moving its case
   * between the two switch methods as well.
   */
  private static final int LAYOUT_FORTYVIEWFESTIVALSOLARTERMTABITEM = 51;

  private static final int LAYOUT_FORTYVIEWSOLARTERMDETAIL = 52;

  private static final int LAYOUT_FORTYVIEWWEATHER = 53;

  private static final int LAYOUT_FORTYVIEWYEARLISTITEM = 54;

  private static final int LAYOUT_FORTYDAYSVIEWTRENDITEM = 55;

  private static final int LAYOUT_FRAGMENTSMARTVOICEBROADCAST = 56;

  private static final int LAYOUT_HOLDERLIVEINGINDEXWEATHER = 57;

  private static final int LAYOUT_HOLDERWEATHERAIRQUALITY = 58;

  private static final int LAYOUT_LOCATIONVIEWLOCATIONSTATE = 59;

  private static final int LAYOUT_MINEACTIVITYABOUTUS = 60;

  private static final int LAYOUT_MINEACTIVITYFEEDBACK = 61;

  private static final int LAYOUT_MINEACTIVITYSUBSCRIBEMSG = 62;

  private static final int LAYOUT_MINEDIALOGCONFIRMOPENQQ = 63;

  private static final int LAYOUT_MINEFRAGMENTMINE = 64;

  private static final int LAYOUT_NOTIFICATIONACTIVITYMESSAGE = 65;

  private static final int LAYOUT_SETTINGACTIVITY = 66;

  private static final int LAYOUT_TITLEDES = 67;

  private static final int LAYOUT_USERREWARDVIEW = 68;

  private static final int LAYOUT_VOICEACTIVITYVOICEBROADCAST = 69;

  private static final int LAYOUT_VOICEDIALOGCHOOSETTSENGINE = 70;

  private static final int LAYOUT_VOICEVIEWBROADCASTITEMBUTTONS = 71;

  private static final int LAYOUT_WEATHERWARNING = 72;

  private static final int LAYOUT_WIDGETACTIVITYPINWIDGETGUIDANCE = 73;

  /**
   * 74 is the highest local number and equals the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup; (74 - 1) / 50 = 1 keeps it in the second
   * group. A number above 100 would compute group 2, for which getDataBinder has no branch, so it
   * would get null.
   */
  private static final int LAYOUT_WIDGETDIALOGPINDESKTOPWIDGET = 74;

  /**
   * Translates an R.layout resource id, an arbitrary int, into the local number from 1 to 74 used
   * by the switch statements. SparseIntArray.get returns 0 for any id that was never put here, and
   * that 0 is how layouts owned by other mappers are told apart from this mapper's own.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(74);

  static {
    // Filled once in the static initialiser, before any method of the class can read it, and only
    // read afterwards. Example: the key R.layout.activity_luner is stored with value 2, so
    // getDataBinder given that resource id computes group (2 - 1) / 50 = 0 and reaches case
    // LAYOUT_ACTIVITYLUNER.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher_float_guide, LAYOUT_ACTIVITYLAUNCHERFLOATGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_luner, LAYOUT_ACTIVITYLUNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_voice_broadcast, LAYOUT_ACTIVITYSMARTVOICEBROADCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_today_weather, LAYOUT_ACTIVITYTODAYWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_reward, LAYOUT_ACTIVITYUSERREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.air_activity_air_quality, LAYOUT_AIRACTIVITYAIRQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.air_activity_aqi_introdcution, LAYOUT_AIRACTIVITYAQIINTRODCUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.air_fragment_air_quality, LAYOUT_AIRFRAGMENTAIRQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.air_view_air_detail, LAYOUT_AIRVIEWAIRDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.air_view_air_quality_dashboard, LAYOUT_AIRVIEWAIRQUALITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.air_view_aqi_introduction_item, LAYOUT_AIRVIEWAQIINTRODUCTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.city_activity_manage_cities, LAYOUT_CITYACTIVITYMANAGECITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.city_activity_select_township, LAYOUT_CITYACTIVITYSELECTTOWNSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.city_view_interested_region_list_item, LAYOUT_CITYVIEWINTERESTEDREGIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.combo_list_item, LAYOUT_COMBOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_dialog_comment, LAYOUT_COMMENTDIALOGCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_close_autoplay, LAYOUT_DIALOGCLOSEAUTOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_application, LAYOUT_DIALOGEXITAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_launcher_alert, LAYOUT_DIALOGLAUNCHERALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_locate_backgroud_guide, LAYOUT_DIALOGLOCATEBACKGROUDGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_locate_service_guide, LAYOUT_DIALOGLOCATESERVICEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_no_ad_remind, LAYOUT_DIALOGNOADREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_fail, LAYOUT_DIALOGREWARDFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_guid, LAYOUT_DIALOGREWARDGUID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_net_error, LAYOUT_DIALOGREWARDNETERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_ok, LAYOUT_DIALOGREWARDOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wallpaper_guide, LAYOUT_DIALOGWALLPAPERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.experience_activity_experience, LAYOUT_EXPERIENCEACTIVITYEXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.experience_dialog_ask_again_for_complete_service, LAYOUT_EXPERIENCEDIALOGASKAGAINFORCOMPLETESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.experience_dialog_exit_experience_mode, LAYOUT_EXPERIENCEDIALOGEXITEXPERIENCEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fifteen_fragment_day_weather_forecast, LAYOUT_FIFTEENFRAGMENTDAYWEATHERFORECAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fifteen_fragment_fifteen_days_forecast, LAYOUT_FIFTEENFRAGMENTFIFTEENDAYSFORECAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fifteen_view_air_quality, LAYOUT_FIFTEENVIEWAIRQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fifteen_view_all_day_index, LAYOUT_FIFTEENVIEWALLDAYINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fifteen_view_all_day_item_holder, LAYOUT_FIFTEENVIEWALLDAYITEMHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fifteen_view_dates_tab_item, LAYOUT_FIFTEENVIEWDATESTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fifteen_view_hourly_weather, LAYOUT_FIFTEENVIEWHOURLYWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fifteen_view_life_index, LAYOUT_FIFTEENVIEWLIFEINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fifteen_view_weather, LAYOUT_FIFTEENVIEWWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fifteen_view_weather_interpretation, LAYOUT_FIFTEENVIEWWEATHERINTERPRETATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forty_activity_festival_detail, LAYOUT_FORTYACTIVITYFESTIVALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forty_activity_festival_solar_term, LAYOUT_FORTYACTIVITYFESTIVALSOLARTERM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forty_activity_solar_term_detail, LAYOUT_FORTYACTIVITYSOLARTERMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forty_fragment_festival, LAYOUT_FORTYFRAGMENTFESTIVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forty_fragment_forty_days_forecast, LAYOUT_FORTYFRAGMENTFORTYDAYSFORECAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forty_fragment_solar_term, LAYOUT_FORTYFRAGMENTSOLARTERM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forty_view_chinese_calendar, LAYOUT_FORTYVIEWCHINESECALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forty_view_festival_detail, LAYOUT_FORTYVIEWFESTIVALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forty_view_festival_solar_term, LAYOUT_FORTYVIEWFESTIVALSOLARTERM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forty_view_festival_solar_term_list_item, LAYOUT_FORTYVIEWFESTIVALSOLARTERMLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forty_view_festival_solar_term_tab_item, LAYOUT_FORTYVIEWFESTIVALSOLARTERMTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forty_view_solar_term_detail, LAYOUT_FORTYVIEWSOLARTERMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forty_view_weather, LAYOUT_FORTYVIEWWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forty_view_year_list_item, LAYOUT_FORTYVIEWYEARLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fortydays_view_trend_item, LAYOUT_FORTYDAYSVIEWTRENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_voice_broadcast, LAYOUT_FRAGMENTSMARTVOICEBROADCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_liveing_index_weather, LAYOUT_HOLDERLIVEINGINDEXWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_weather_air_quality, LAYOUT_HOLDERWEATHERAIRQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_view_location_state, LAYOUT_LOCATIONVIEWLOCATIONSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_about_us, LAYOUT_MINEACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_feedback, LAYOUT_MINEACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_subscribe_msg, LAYOUT_MINEACTIVITYSUBSCRIBEMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_confirm_open_qq, LAYOUT_MINEDIALOGCONFIRMOPENQQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_mine, LAYOUT_MINEFRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_activity_message, LAYOUT_NOTIFICATIONACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_activity, LAYOUT_SETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_des, LAYOUT_TITLEDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_reward_view, LAYOUT_USERREWARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voice_activity_voice_broadcast, LAYOUT_VOICEACTIVITYVOICEBROADCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voice_dialog_choose_tts_engine, LAYOUT_VOICEDIALOGCHOOSETTSENGINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voice_view_broadcast_item_buttons, LAYOUT_VOICEVIEWBROADCASTITEMBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_warning, LAYOUT_WEATHERWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_activity_pin_widget_guidance, LAYOUT_WIDGETACTIVITYPINWIDGETGUIDANCE);
    // Last put; together with the 73 before it this gives one entry for every LAYOUT_ constant,
    // with each value from 1 to 74 used exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_dialog_pin_desktop_widget, LAYOUT_WIDGETDIALOGPINDESKTOPWIDGET);
  }

  /**
   * Builds the binding for one inflated root view. The layout id is mapped to its local number,
   * the root's tag is fetched and required to be non-null, and the number picks one of two switch
   * methods by blocks of 50; that method checks the tag text and constructs the BindingImpl. A
   * layout this mapper does not know yields null rather than an exception, so the caller can look
   * elsewhere, while a known layout with a missing or mismatched tag always throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a resource id from a layout not listed in the table is absent, get returns 0, the
    // branch below is skipped and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive value means the resource id belongs to one of this mapper's 74 layouts; the table
    // never stores 0 or a negative value.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is consulted; the switch methods compare it with one fixed string
      // per layout, such as layout/title_des_0.
      final Object tag = view.getTag();
      // For a layout this mapper owns, a missing tag is a hard error rather than a null result, so
      // a root view without its tag is reported here instead of being handed to a binding
      // constructor.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Local layout ids are dispatched in groups of 50
      int versionGroup = (localizedLayoutId - 1) / 50;
      // Worked values: local number 1 gives (1 - 1) / 50 = 0, number 50 gives 49 / 50 = 0, and
      // number 51 gives 50 / 50 = 1, matching where each constant's case sits. Integer division
      // truncates, so the split falls exactly between 50 and 51.
      if (versionGroup == 0) {
        return createFirstGroupBinding(component, view, localizedLayoutId, tag);
      }
      // Every local number from 51 to 74 lands here. Because the table's values stop at 74, no
      // known layout reaches a group beyond 1.
      if (versionGroup == 1) {
        return createSecondGroupBinding(component, view, localizedLayoutId, tag);
      }
    }
    // Reached only when the layout id is unknown to INTERNAL_LAYOUT_ID_LOOKUP, because every known
    // number falls into group 0 or 1, and every case in those groups either returns a binding or
    // throws.
    return null;
  }

  /**
   * Handles local numbers 1 to 50, one case per layout. Each case accepts exactly one tag string
   * and passes the component and root view to that layout's BindingImpl constructor; any other tag
   * throws IllegalArgumentException naming the layout and the tag received.
   */
  private ViewDataBinding createFirstGroupBinding(
      DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // equals is called on the string literal, so a tag that is not a String simply fails the
      // comparison and reaches the throw below instead of causing a ClassCastException or
      // NullPointerException.
      case  LAYOUT_ACTIVITYLAUNCHERFLOATGUIDE: {
        if ("layout/activity_launcher_float_guide_0".equals(tag)) {
          return new ActivityLauncherFloatGuideBindingImpl(bindingComponent, view);
        }
        // Example: if the id for activity_launcher_float_guide arrives with a root tagged
        // layout/activity_luner_0, the equals check fails and this message reports the luner tag,
        // exposing that the layout id passed in and the view supplied do not match.
        throw new IllegalArgumentException("The tag for activity_launcher_float_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLUNER: {
        if ("layout/activity_luner_0".equals(tag)) {
          return new ActivityLunerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_luner is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMARTVOICEBROADCAST: {
        if ("layout/activity_smart_voice_broadcast_0".equals(tag)) {
          return new ActivitySmartVoiceBroadcastBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_smart_voice_broadcast is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTODAYWEATHER: {
        if ("layout/activity_today_weather_0".equals(tag)) {
          return new ActivityTodayWeatherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_today_weather is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERREWARD: {
        if ("layout/activity_user_reward_0".equals(tag)) {
          return new ActivityUserRewardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_AIRACTIVITYAIRQUALITY: {
        if ("layout/air_activity_air_quality_0".equals(tag)) {
          return new AirActivityAirQualityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for air_activity_air_quality is invalid. Received: " + tag);
      }
      case  LAYOUT_AIRACTIVITYAQIINTRODCUTION: {
        if ("layout/air_activity_aqi_introdcution_0".equals(tag)) {
          return new AirActivityAqiIntrodcutionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for air_activity_aqi_introdcution is invalid. Received: " + tag);
      }
      case  LAYOUT_AIRFRAGMENTAIRQUALITY: {
        if ("layout/air_fragment_air_quality_0".equals(tag)) {
          return new AirFragmentAirQualityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for air_fragment_air_quality is invalid. Received: " + tag);
      }
      case  LAYOUT_AIRVIEWAIRDETAIL: {
        if ("layout/air_view_air_detail_0".equals(tag)) {
          return new AirViewAirDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for air_view_air_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_AIRVIEWAIRQUALITYDASHBOARD: {
        if ("layout/air_view_air_quality_dashboard_0".equals(tag)) {
          return new AirViewAirQualityDashboardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for air_view_air_quality_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_AIRVIEWAQIINTRODUCTIONITEM: {
        if ("layout/air_view_aqi_introduction_item_0".equals(tag)) {
          return new AirViewAqiIntroductionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for air_view_aqi_introduction_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CITYACTIVITYMANAGECITIES: {
        if ("layout/city_activity_manage_cities_0".equals(tag)) {
          return new CityActivityManageCitiesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for city_activity_manage_cities is invalid. Received: " + tag);
      }
      case  LAYOUT_CITYACTIVITYSELECTTOWNSHIP: {
        if ("layout/city_activity_select_township_0".equals(tag)) {
          return new CityActivitySelectTownshipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for city_activity_select_township is invalid. Received: " + tag);
      }
      case  LAYOUT_CITYVIEWINTERESTEDREGIONLISTITEM: {
        if ("layout/city_view_interested_region_list_item_0".equals(tag)) {
          return new CityViewInterestedRegionListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for city_view_interested_region_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COMBOLISTITEM: {
        if ("layout/combo_list_item_0".equals(tag)) {
          return new ComboListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for combo_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTDIALOGCOMMENT: {
        if ("layout/comment_dialog_comment_0".equals(tag)) {
          return new CommentDialogCommentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_dialog_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCLOSEAUTOPLAY: {
        if ("layout/dialog_close_autoplay_0".equals(tag)) {
          return new DialogCloseAutoplayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_close_autoplay is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXITAPPLICATION: {
        if ("layout/dialog_exit_application_0".equals(tag)) {
          return new DialogExitApplicationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exit_application is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAUNCHERALERT: {
        if ("layout/dialog_launcher_alert_0".equals(tag)) {
          return new DialogLauncherAlertBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_launcher_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOCATEBACKGROUDGUIDE: {
        if ("layout/dialog_locate_backgroud_guide_0".equals(tag)) {
          return new DialogLocateBackgroudGuideBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_locate_backgroud_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOCATESERVICEGUIDE: {
        if ("layout/dialog_locate_service_guide_0".equals(tag)) {
          return new DialogLocateServiceGuideBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_locate_service_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOADREMIND: {
        if ("layout/dialog_no_ad_remind_0".equals(tag)) {
          return new DialogNoAdRemindBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_no_ad_remind is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDFAIL: {
        if ("layout/dialog_reward_fail_0".equals(tag)) {
          return new DialogRewardFailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDGUID: {
        if ("layout/dialog_reward_guid_0".equals(tag)) {
          return new DialogRewardGuidBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_guid is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDNETERROR: {
        if ("layout/dialog_reward_net_error_0".equals(tag)) {
          return new DialogRewardNetErrorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_net_error is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDOK: {
        if ("layout/dialog_reward_ok_0".equals(tag)) {
          return new DialogRewardOkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_ok is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWALLPAPERGUIDE: {
        if ("layout/dialog_wallpaper_guide_0".equals(tag)) {
          return new DialogWallpaperGuideBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wallpaper_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPERIENCEACTIVITYEXPERIENCE: {
        if ("layout/experience_activity_experience_0".equals(tag)) {
          return new ExperienceActivityExperienceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for experience_activity_experience is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPERIENCEDIALOGASKAGAINFORCOMPLETESERVICE: {
        if ("layout/experience_dialog_ask_again_for_complete_service_0".equals(tag)) {
          return new ExperienceDialogAskAgainForCompleteServiceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for experience_dialog_ask_again_for_complete_service is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPERIENCEDIALOGEXITEXPERIENCEMODE: {
        if ("layout/experience_dialog_exit_experience_mode_0".equals(tag)) {
          return new ExperienceDialogExitExperienceModeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for experience_dialog_exit_experience_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_FIFTEENFRAGMENTDAYWEATHERFORECAST: {
        if ("layout/fifteen_fragment_day_weather_forecast_0".equals(tag)) {
          return new FifteenFragmentDayWeatherForecastBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fifteen_fragment_day_weather_forecast is invalid. Received: " + tag);
      }
      case  LAYOUT_FIFTEENFRAGMENTFIFTEENDAYSFORECAST: {
        if ("layout/fifteen_fragment_fifteen_days_forecast_0".equals(tag)) {
          return new FifteenFragmentFifteenDaysForecastBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fifteen_fragment_fifteen_days_forecast is invalid. Received: " + tag);
      }
      case  LAYOUT_FIFTEENVIEWAIRQUALITY: {
        if ("layout/fifteen_view_air_quality_0".equals(tag)) {
          return new FifteenViewAirQualityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fifteen_view_air_quality is invalid. Received: " + tag);
      }
      case  LAYOUT_FIFTEENVIEWALLDAYINDEX: {
        if ("layout/fifteen_view_all_day_index_0".equals(tag)) {
          return new FifteenViewAllDayIndexBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fifteen_view_all_day_index is invalid. Received: " + tag);
      }
      case  LAYOUT_FIFTEENVIEWALLDAYITEMHOLDER: {
        if ("layout/fifteen_view_all_day_item_holder_0".equals(tag)) {
          return new FifteenViewAllDayItemHolderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fifteen_view_all_day_item_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_FIFTEENVIEWDATESTABITEM: {
        if ("layout/fifteen_view_dates_tab_item_0".equals(tag)) {
          return new FifteenViewDatesTabItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fifteen_view_dates_tab_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FIFTEENVIEWHOURLYWEATHER: {
        if ("layout/fifteen_view_hourly_weather_0".equals(tag)) {
          return new FifteenViewHourlyWeatherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fifteen_view_hourly_weather is invalid. Received: " + tag);
      }
      case  LAYOUT_FIFTEENVIEWLIFEINDEX: {
        if ("layout/fifteen_view_life_index_0".equals(tag)) {
          return new FifteenViewLifeIndexBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fifteen_view_life_index is invalid. Received: " + tag);
      }
      case  LAYOUT_FIFTEENVIEWWEATHER: {
        if ("layout/fifteen_view_weather_0".equals(tag)) {
          return new FifteenViewWeatherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fifteen_view_weather is invalid. Received: " + tag);
      }
      case  LAYOUT_FIFTEENVIEWWEATHERINTERPRETATION: {
        if ("layout/fifteen_view_weather_interpretation_0".equals(tag)) {
          return new FifteenViewWeatherInterpretationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fifteen_view_weather_interpretation is invalid. Received: " + tag);
      }
      case  LAYOUT_FORTYACTIVITYFESTIVALDETAIL: {
        if ("layout/forty_activity_festival_detail_0".equals(tag)) {
          return new FortyActivityFestivalDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for forty_activity_festival_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FORTYACTIVITYFESTIVALSOLARTERM: {
        if ("layout/forty_activity_festival_solar_term_0".equals(tag)) {
          return new FortyActivityFestivalSolarTermBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for forty_activity_festival_solar_term is invalid. Received: " + tag);
      }
      case  LAYOUT_FORTYACTIVITYSOLARTERMDETAIL: {
        if ("layout/forty_activity_solar_term_detail_0".equals(tag)) {
          return new FortyActivitySolarTermDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for forty_activity_solar_term_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FORTYFRAGMENTFESTIVAL: {
        if ("layout/forty_fragment_festival_0".equals(tag)) {
          return new FortyFragmentFestivalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for forty_fragment_festival is invalid. Received: " + tag);
      }
      case  LAYOUT_FORTYFRAGMENTFORTYDAYSFORECAST: {
        if ("layout/forty_fragment_forty_days_forecast_0".equals(tag)) {
          return new FortyFragmentFortyDaysForecastBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for forty_fragment_forty_days_forecast is invalid. Received: " + tag);
      }
      case  LAYOUT_FORTYFRAGMENTSOLARTERM: {
        if ("layout/forty_fragment_solar_term_0".equals(tag)) {
          return new FortyFragmentSolarTermBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for forty_fragment_solar_term is invalid. Received: " + tag);
      }
      case  LAYOUT_FORTYVIEWCHINESECALENDAR: {
        if ("layout/forty_view_chinese_calendar_0".equals(tag)) {
          return new FortyViewChineseCalendarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for forty_view_chinese_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_FORTYVIEWFESTIVALDETAIL: {
        if ("layout/forty_view_festival_detail_0".equals(tag)) {
          return new FortyViewFestivalDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for forty_view_festival_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FORTYVIEWFESTIVALSOLARTERM: {
        if ("layout/forty_view_festival_solar_term_0".equals(tag)) {
          return new FortyViewFestivalSolarTermBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for forty_view_festival_solar_term is invalid. Received: " + tag);
      }
      // Local number 50, the last case this method covers; the next layout in sequence,
      // forty_view_festival_solar_term_tab_item, is handled by createSecondGroupBinding.
      case  LAYOUT_FORTYVIEWFESTIVALSOLARTERMLISTITEM: {
        if ("layout/forty_view_festival_solar_term_list_item_0".equals(tag)) {
          return new FortyViewFestivalSolarTermListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for forty_view_festival_solar_term_list_item is invalid. Received: " + tag);
      }
    }
    // Reachable only when called with a number outside 1 to 50. getDataBinder never does that,
    // since group 0 means exactly 1 to 50 and all fifty numbers have cases above.
    return null;
  }

  /**
   * Handles local numbers 51 to 74 with the same tag check and error pattern as
   * createFirstGroupBinding. Two cases differ: location_view_location_state and weather_warning
   * construct their bindings from a View array, so the single root view is wrapped in a
   * one-element array before the call.
   */
  private ViewDataBinding createSecondGroupBinding(
      DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local number 51; its case sits here and not in the first group because (51 - 1) / 50 = 1.
      case  LAYOUT_FORTYVIEWFESTIVALSOLARTERMTABITEM: {
        if ("layout/forty_view_festival_solar_term_tab_item_0".equals(tag)) {
          return new FortyViewFestivalSolarTermTabItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for forty_view_festival_solar_term_tab_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FORTYVIEWSOLARTERMDETAIL: {
        if ("layout/forty_view_solar_term_detail_0".equals(tag)) {
          return new FortyViewSolarTermDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for forty_view_solar_term_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FORTYVIEWWEATHER: {
        if ("layout/forty_view_weather_0".equals(tag)) {
          return new FortyViewWeatherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for forty_view_weather is invalid. Received: " + tag);
      }
      case  LAYOUT_FORTYVIEWYEARLISTITEM: {
        if ("layout/forty_view_year_list_item_0".equals(tag)) {
          return new FortyViewYearListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for forty_view_year_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FORTYDAYSVIEWTRENDITEM: {
        if ("layout/fortydays_view_trend_item_0".equals(tag)) {
          return new FortydaysViewTrendItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fortydays_view_trend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTVOICEBROADCAST: {
        if ("layout/fragment_smart_voice_broadcast_0".equals(tag)) {
          return new FragmentSmartVoiceBroadcastBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_voice_broadcast is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERLIVEINGINDEXWEATHER: {
        if ("layout/holder_liveing_index_weather_0".equals(tag)) {
          return new HolderLiveingIndexWeatherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_liveing_index_weather is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERWEATHERAIRQUALITY: {
        if ("layout/holder_weather_air_quality_0".equals(tag)) {
          return new HolderWeatherAirQualityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holder_weather_air_quality is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCATIONVIEWLOCATIONSTATE: {
        if ("layout/location_view_location_state_0".equals(tag)) {
          // This binding's constructor takes a View array; wrapping the single root as a
          // one-element array lets the one-view getDataBinder serve this layout too, giving the
          // same result as the array overload called with just that view.
          return new LocationViewLocationStateBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for location_view_location_state is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEACTIVITYABOUTUS: {
        if ("layout/mine_activity_about_us_0".equals(tag)) {
          return new MineActivityAboutUsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEACTIVITYFEEDBACK: {
        if ("layout/mine_activity_feedback_0".equals(tag)) {
          return new MineActivityFeedbackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEACTIVITYSUBSCRIBEMSG: {
        if ("layout/mine_activity_subscribe_msg_0".equals(tag)) {
          return new MineActivitySubscribeMsgBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_subscribe_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEDIALOGCONFIRMOPENQQ: {
        if ("layout/mine_dialog_confirm_open_qq_0".equals(tag)) {
          return new MineDialogConfirmOpenQqBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mine_dialog_confirm_open_qq is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEFRAGMENTMINE: {
        if ("layout/mine_fragment_mine_0".equals(tag)) {
          return new MineFragmentMineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mine_fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONACTIVITYMESSAGE: {
        if ("layout/notification_activity_message_0".equals(tag)) {
          return new NotificationActivityMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_activity_message is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGACTIVITY: {
        if ("layout/setting_activity_0".equals(tag)) {
          return new SettingActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for setting_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TITLEDES: {
        if ("layout/title_des_0".equals(tag)) {
          return new TitleDesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for title_des is invalid. Received: " + tag);
      }
      case  LAYOUT_USERREWARDVIEW: {
        if ("layout/user_reward_view_0".equals(tag)) {
          return new UserRewardViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_reward_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VOICEACTIVITYVOICEBROADCAST: {
        if ("layout/voice_activity_voice_broadcast_0".equals(tag)) {
          return new VoiceActivityVoiceBroadcastBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for voice_activity_voice_broadcast is invalid. Received: " + tag);
      }
      case  LAYOUT_VOICEDIALOGCHOOSETTSENGINE: {
        if ("layout/voice_dialog_choose_tts_engine_0".equals(tag)) {
          return new VoiceDialogChooseTtsEngineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for voice_dialog_choose_tts_engine is invalid. Received: " + tag);
      }
      case  LAYOUT_VOICEVIEWBROADCASTITEMBUTTONS: {
        if ("layout/voice_view_broadcast_item_buttons_0".equals(tag)) {
          return new VoiceViewBroadcastItemButtonsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for voice_view_broadcast_item_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_WEATHERWARNING: {
        if ("layout/weather_warning_0".equals(tag)) {
          // Same wrapping as for location_view_location_state: the single root becomes a
          // one-element array for the View-array constructor.
          return new WeatherWarningBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for weather_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETACTIVITYPINWIDGETGUIDANCE: {
        if ("layout/widget_activity_pin_widget_guidance_0".equals(tag)) {
          return new WidgetActivityPinWidgetGuidanceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for widget_activity_pin_widget_guidance is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETDIALOGPINDESKTOPWIDGET: {
        if ("layout/widget_dialog_pin_desktop_widget_0".equals(tag)) {
          return new WidgetDialogPinDesktopWidgetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for widget_dialog_pin_desktop_widget is invalid. Received: " + tag);
      }
    }
    // Reachable only with a number outside 51 to 74; getDataBinder sends exactly that range here,
    // and every value in it has a case above.
    return null;
  }

  /**
   * Builds a binding from several root views. Only the first view's tag is checked, and only the
   * two layouts whose BindingImpl takes a View array are handled; every other layout, known to
   * this mapper or not, gets null. A null or empty array returns null before any table lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked first so that views[0] below cannot throw ArrayIndexOutOfBoundsException for an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from views[0] alone; tags on the remaining views are not examined here. A
      // null element at index 0 would throw NullPointerException on this call.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a missing tag on a known layout throws. This happens
        // even for a known layout such as title_des, which the switch below would otherwise answer
        // with null.
        throw new RuntimeException("view must have a tag");
      }
      // No grouping is needed here because there are just two cases; a known layout other than
      // these two, such as title_des with a valid tag, matches neither and falls through to the
      // null at the end.
      switch(localizedLayoutId) {
        case  LAYOUT_LOCATIONVIEWLOCATIONSTATE: {
          if ("layout/location_view_location_state_0".equals(tag)) {
            // The whole array, not just the first view, is handed to the constructor.
            return new LocationViewLocationStateBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for location_view_location_state is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERWARNING: {
          if ("layout/weather_warning_0".equals(tag)) {
            return new WeatherWarningBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for weather_warning is invalid. Received: " + tag);
        }
      }
    }
    // Returned for a null or empty array, for an unknown layout id, and for a known layout that
    // has no View-array constructor.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout resource id. Null and unrecognised
   * tags both return 0, the same value that marks an absent key in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup triggers its static initialiser, so the 74-entry map is
    // built on the first call here, not when this class loads. Example: layout/title_des_0 yields
    // the Integer for R.layout.title_des.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a tag missing from the map is
    // turned into 0 explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a numeric binding-property id using InnerBrLookup. Example: 31
   * gives title and 0 gives _all.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 34, and that null is passed straight
    // back to the caller. The first call here also triggers InnerBrLookup's initialisation.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers the library should consult alongside this one. A new list and new
   * mapper instances are created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below. The base adapters mapper comes first,
    // then the one for the com.smart.system.infostream layouts, which this app mapper serves (the
    // merged mapper skips a mapper class it already holds).
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the androidx data-binding base adapters library, placed first in the list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.smart.app.jijia.weather.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the property-id to name table. As a separate static nested class, its static block
   * runs only on first access, which happens in convertBrIdToString; getDataBinder and getLayoutId
   * never touch it.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 34 are dense, so the initial capacity of 35 is sized for exactly the entries put
     * below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(35);

    static {
      // Id 0 is _all, the id data binding uses to signal that every bindable property changed;
      // each other id names a single property.
      sKeys.put(0, "_all");
      // From here on the names are stored in alphabetical order with ids rising by one, from 1 for
      // air through 34 for yi.
      sKeys.put(1, "air");
      sKeys.put(2, "airQuality");
      sKeys.put(3, "appName");
      sKeys.put(4, "btnText");
      sKeys.put(5, "chinesedate");
      sKeys.put(6, "chinsesYear");
      sKeys.put(7, "chongsha");
      sKeys.put(8, "clickListener");
      sKeys.put(9, "combo");
      sKeys.put(10, "couponPrice");
      sKeys.put(11, "currentVersion");
      sKeys.put(12, "data");
      sKeys.put(13, "date");
      sKeys.put(14, "dayWeather");
      sKeys.put(15, "des");
      sKeys.put(16, "des1");
      sKeys.put(17, "festival");
      sKeys.put(18, "festivalSolarTerm");
      sKeys.put(19, "guojidate");
      sKeys.put(20, "index");
      sKeys.put(21, "introduction");
      sKeys.put(22, "ji");
      sKeys.put(23, "listener");
      sKeys.put(24, "modeSelected");
      sKeys.put(25, "price");
      sKeys.put(26, "qqGroup");
      sKeys.put(27, "region");
      sKeys.put(28, "selected");
      sKeys.put(29, "shouldHideFeedbackEntrance");
      sKeys.put(30, "solarTerm");
      sKeys.put(31, "title");
      sKeys.put(32, "version");
      sKeys.put(33, "year");
      sKeys.put(34, "yi");
    }
  }

  /**
   * Holder for the tag to resource-id table read by getLayoutId. Like InnerBrLookup, it is
   * initialised on first access only, and getDataBinder does not depend on it, since the switch
   * cases compare tag literals directly.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 74 is the number of tags put below, one per layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(74);

    static {
      // Each key is the same literal that the layout's switch case compares against, and each
      // value is the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps to the matching local number.
      // A tag can thus be turned into a resource id here and then into a local number there.
      sKeys.put("layout/activity_launcher_float_guide_0", R.layout.activity_launcher_float_guide);
      sKeys.put("layout/activity_luner_0", R.layout.activity_luner);
      sKeys.put("layout/activity_smart_voice_broadcast_0", R.layout.activity_smart_voice_broadcast);
      sKeys.put("layout/activity_today_weather_0", R.layout.activity_today_weather);
      sKeys.put("layout/activity_user_reward_0", R.layout.activity_user_reward);
      sKeys.put("layout/air_activity_air_quality_0", R.layout.air_activity_air_quality);
      sKeys.put("layout/air_activity_aqi_introdcution_0", R.layout.air_activity_aqi_introdcution);
      sKeys.put("layout/air_fragment_air_quality_0", R.layout.air_fragment_air_quality);
      sKeys.put("layout/air_view_air_detail_0", R.layout.air_view_air_detail);
      sKeys.put("layout/air_view_air_quality_dashboard_0", R.layout.air_view_air_quality_dashboard);
      sKeys.put("layout/air_view_aqi_introduction_item_0", R.layout.air_view_aqi_introduction_item);
      sKeys.put("layout/city_activity_manage_cities_0", R.layout.city_activity_manage_cities);
      sKeys.put("layout/city_activity_select_township_0", R.layout.city_activity_select_township);
      sKeys.put("layout/city_view_interested_region_list_item_0", R.layout.city_view_interested_region_list_item);
      sKeys.put("layout/combo_list_item_0", R.layout.combo_list_item);
      sKeys.put("layout/comment_dialog_comment_0", R.layout.comment_dialog_comment);
      sKeys.put("layout/dialog_close_autoplay_0", R.layout.dialog_close_autoplay);
      sKeys.put("layout/dialog_exit_application_0", R.layout.dialog_exit_application);
      sKeys.put("layout/dialog_launcher_alert_0", R.layout.dialog_launcher_alert);
      sKeys.put("layout/dialog_locate_backgroud_guide_0", R.layout.dialog_locate_backgroud_guide);
      sKeys.put("layout/dialog_locate_service_guide_0", R.layout.dialog_locate_service_guide);
      sKeys.put("layout/dialog_no_ad_remind_0", R.layout.dialog_no_ad_remind);
      sKeys.put("layout/dialog_reward_fail_0", R.layout.dialog_reward_fail);
      sKeys.put("layout/dialog_reward_guid_0", R.layout.dialog_reward_guid);
      sKeys.put("layout/dialog_reward_net_error_0", R.layout.dialog_reward_net_error);
      sKeys.put("layout/dialog_reward_ok_0", R.layout.dialog_reward_ok);
      sKeys.put("layout/dialog_wallpaper_guide_0", R.layout.dialog_wallpaper_guide);
      sKeys.put("layout/experience_activity_experience_0", R.layout.experience_activity_experience);
      sKeys.put("layout/experience_dialog_ask_again_for_complete_service_0", R.layout.experience_dialog_ask_again_for_complete_service);
      sKeys.put("layout/experience_dialog_exit_experience_mode_0", R.layout.experience_dialog_exit_experience_mode);
      sKeys.put("layout/fifteen_fragment_day_weather_forecast_0", R.layout.fifteen_fragment_day_weather_forecast);
      sKeys.put("layout/fifteen_fragment_fifteen_days_forecast_0", R.layout.fifteen_fragment_fifteen_days_forecast);
      sKeys.put("layout/fifteen_view_air_quality_0", R.layout.fifteen_view_air_quality);
      sKeys.put("layout/fifteen_view_all_day_index_0", R.layout.fifteen_view_all_day_index);
      sKeys.put("layout/fifteen_view_all_day_item_holder_0", R.layout.fifteen_view_all_day_item_holder);
      sKeys.put("layout/fifteen_view_dates_tab_item_0", R.layout.fifteen_view_dates_tab_item);
      sKeys.put("layout/fifteen_view_hourly_weather_0", R.layout.fifteen_view_hourly_weather);
      sKeys.put("layout/fifteen_view_life_index_0", R.layout.fifteen_view_life_index);
      sKeys.put("layout/fifteen_view_weather_0", R.layout.fifteen_view_weather);
      sKeys.put("layout/fifteen_view_weather_interpretation_0", R.layout.fifteen_view_weather_interpretation);
      sKeys.put("layout/forty_activity_festival_detail_0", R.layout.forty_activity_festival_detail);
      sKeys.put("layout/forty_activity_festival_solar_term_0", R.layout.forty_activity_festival_solar_term);
      sKeys.put("layout/forty_activity_solar_term_detail_0", R.layout.forty_activity_solar_term_detail);
      sKeys.put("layout/forty_fragment_festival_0", R.layout.forty_fragment_festival);
      sKeys.put("layout/forty_fragment_forty_days_forecast_0", R.layout.forty_fragment_forty_days_forecast);
      sKeys.put("layout/forty_fragment_solar_term_0", R.layout.forty_fragment_solar_term);
      sKeys.put("layout/forty_view_chinese_calendar_0", R.layout.forty_view_chinese_calendar);
      sKeys.put("layout/forty_view_festival_detail_0", R.layout.forty_view_festival_detail);
      sKeys.put("layout/forty_view_festival_solar_term_0", R.layout.forty_view_festival_solar_term);
      sKeys.put("layout/forty_view_festival_solar_term_list_item_0", R.layout.forty_view_festival_solar_term_list_item);
      sKeys.put("layout/forty_view_festival_solar_term_tab_item_0", R.layout.forty_view_festival_solar_term_tab_item);
      sKeys.put("layout/forty_view_solar_term_detail_0", R.layout.forty_view_solar_term_detail);
      sKeys.put("layout/forty_view_weather_0", R.layout.forty_view_weather);
      sKeys.put("layout/forty_view_year_list_item_0", R.layout.forty_view_year_list_item);
      sKeys.put("layout/fortydays_view_trend_item_0", R.layout.fortydays_view_trend_item);
      sKeys.put("layout/fragment_smart_voice_broadcast_0", R.layout.fragment_smart_voice_broadcast);
      sKeys.put("layout/holder_liveing_index_weather_0", R.layout.holder_liveing_index_weather);
      sKeys.put("layout/holder_weather_air_quality_0", R.layout.holder_weather_air_quality);
      // Tags for the two View-array layouts are listed like any other; getLayoutId does not
      // distinguish them.
      sKeys.put("layout/location_view_location_state_0", R.layout.location_view_location_state);
      sKeys.put("layout/mine_activity_about_us_0", R.layout.mine_activity_about_us);
      sKeys.put("layout/mine_activity_feedback_0", R.layout.mine_activity_feedback);
      sKeys.put("layout/mine_activity_subscribe_msg_0", R.layout.mine_activity_subscribe_msg);
      sKeys.put("layout/mine_dialog_confirm_open_qq_0", R.layout.mine_dialog_confirm_open_qq);
      sKeys.put("layout/mine_fragment_mine_0", R.layout.mine_fragment_mine);
      sKeys.put("layout/notification_activity_message_0", R.layout.notification_activity_message);
      sKeys.put("layout/setting_activity_0", R.layout.setting_activity);
      sKeys.put("layout/title_des_0", R.layout.title_des);
      sKeys.put("layout/user_reward_view_0", R.layout.user_reward_view);
      sKeys.put("layout/voice_activity_voice_broadcast_0", R.layout.voice_activity_voice_broadcast);
      sKeys.put("layout/voice_dialog_choose_tts_engine_0", R.layout.voice_dialog_choose_tts_engine);
      sKeys.put("layout/voice_view_broadcast_item_buttons_0", R.layout.voice_view_broadcast_item_buttons);
      sKeys.put("layout/weather_warning_0", R.layout.weather_warning);
      sKeys.put("layout/widget_activity_pin_widget_guidance_0", R.layout.widget_activity_pin_widget_guidance);
      // Final entry; the 74 puts mirror the 74 puts into INTERNAL_LAYOUT_ID_LOOKUP one for one, in
      // the same order.
      sKeys.put("layout/widget_dialog_pin_desktop_widget_0", R.layout.widget_dialog_pin_desktop_widget);
    }
  }
}

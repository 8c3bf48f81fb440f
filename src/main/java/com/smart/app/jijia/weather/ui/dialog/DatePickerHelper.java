/*
 * Shows a bottom-anchored picker dialog for a Gregorian or lunar date and reports the result
 * through a callback. showDatePicker inflates the layout and builds a CustomViewDialog with 10dp
 * side margins. It seeds the title and the calendar view from the given Solar, then wires a lunar
 * checkbox and its label, a date-change listener that rewrites the title, and cancel and confirm
 * buttons. The dialog is shown only after all listeners are attached. Because the builder never
 * enables cancelling, the back key does not close it, so the dialog ends only through one of the
 * two buttons.
 */
package com.smart.app.jijia.weather.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.utils.DateFormats;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import java.util.Calendar;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

public class DatePickerHelper {
    /**
     * Shows a bottom-anchored date dialog starting at selectDate, which must be non-null. The
     * checkbox switches the picker between Gregorian and lunar display. The title follows the
     * current choice, and confirm returns the pick as a Solar.
     */
    public void showDatePicker(Activity activity, Solar selectDate, DatePickerCallback callback) {
        // Inflated with no parent, so the root's layout params come from the dialog window.
        ViewGroup contentView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.dialog_datepoicker, null);
        CustomViewDialog dialog = new CustomViewDialog.Builder(activity)
                .setContentView(contentView).setCentered(false).setFullWidth(false).create();
        TextView cancelButton = contentView.findViewById(R.id.nagitive_button);
        // Button and checkbox IDs come from the R classes of other packages, so they must match
        // the IDs used in dialog_datepoicker.
        TextView confirmButton = contentView.findViewById(com.smart.system.infostream.R.id.positive_button);
        TextView titleView = contentView.findViewById(R.id.picker_title);
        Solar currentDate = selectDate;
        // The title reads as year年month月day日 星期 plus the Chinese weekday of the starting date,
        // before the picker changes anything.
        titleView.setText(currentDate.getYear() + "年" + currentDate.getMonth() + "月" + currentDate.getDay() + "日 星期" + currentDate.getWeekInChinese());
        final GregorianLunarCalendarView calendarView = contentView.findViewById(R.id.calendar_view);
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, so Solar month 3 becomes 2. The time-of-day fields keep
        // the current time.
        calendar.set(currentDate.getYear(), currentDate.getMonth() - 1, currentDate.getDay());
        // The picker starts in Gregorian mode; the checkbox starts unchecked unless the layout
        // says otherwise.
        calendarView.init(calendar);
        CheckBox lunarCheckBox = contentView.findViewById(com.kwad.sdk.R.id.checkbox);
        // Switching mode only changes how the picker shows dates; the title is rewritten by the
        // date-change listener, not here.
        lunarCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    calendarView.toLunarMode();
                } else {
                    calendarView.toGregorianMode();
                }
            }
        });
        // Tapping the label flips the checkbox, which runs the mode listener above just like a
        // direct tap.
        TextView lunarCheckBoxTv = contentView.findViewById(R.id.checkbox_tv);
        lunarCheckBoxTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lunarCheckBox.setChecked(!lunarCheckBox.isChecked());
            }
        });
        calendarView.setOnDateChangedListener(new GregorianLunarCalendarView.OnDateChangedListener() {
            @Override
            public void onDateChanged(GregorianLunarCalendarView.CalendarData currDateCalendarData) {
                DebugLogUtil.debug("HuangliActivity", "onDateChanged..." + currDateCalendarData.getCalendar().toString());
                // In lunar mode the weekday comes from the Calendar itself. Otherwise it is taken
                // from a Solar built from the same fields.
                if(lunarCheckBox.isChecked()) {
                    int year = currDateCalendarData.getCalendar().get(Calendar.YEAR);
                    int month = currDateCalendarData.getCalendar().get(Calendar.MONTH) + 1;
                    int day = currDateCalendarData.getCalendar().get(Calendar.DAY_OF_MONTH);
                    // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, and goes to
                    // DateFormats.getWeekDayName unchanged.
                    int dayOfWeek = currDateCalendarData.getCalendar().get(Calendar.DAY_OF_WEEK);
                    DebugLogUtil.debug("HuangliActivity", "year:" + year + ";month:" + month + ";day:" + day);
                    titleView.setText(year + "年" + month + "月" + day + "日 星期" + DateFormats.getWeekDayName(dayOfWeek));
                } else {
                    int year = currDateCalendarData.getCalendar().get(Calendar.YEAR);
                    int month = currDateCalendarData.getCalendar().get(Calendar.MONTH) + 1;
                    int day = currDateCalendarData.getCalendar().get(Calendar.DAY_OF_MONTH);
                    // Solar months are 1-based, so Calendar.MONTH 2 becomes month 3 here.
                    Solar solarDate = new Solar(year, month, day);
                    titleView.setText(solarDate.getYear() + "年" + solarDate.getMonth() + "月" + solarDate.getDay() + "日 星期" + solarDate.getWeekInChinese());
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the callback runs, and a null callback is allowed.
                dialog.cancel();
                if(callback != null) {
                    callback.onCancel();
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, then the picker's current Calendar is read; the view
                // keeps its state after cancel().
                dialog.cancel();
                Lunar selectDateNew;
                // Both branches read the picker's Calendar as a solar date. Converting it to lunar
                // and back yields the Solar passed to onConfirm.
                if(lunarCheckBox.isChecked()) {
                    int year = calendarView.getCalendarData().getCalendar().get(Calendar.YEAR);
                    int month = calendarView.getCalendarData().getCalendar().get(Calendar.MONTH) + 1;
                    int day = calendarView.getCalendarData().getCalendar().get(Calendar.DAY_OF_MONTH);
                    Solar solarDate = new Solar(year, month, day);
                    selectDateNew = solarDate.getLunar();
                } else {
                    int year = calendarView.getCalendarData().getCalendar().get(Calendar.YEAR);
                    int month = calendarView.getCalendarData().getCalendar().get(Calendar.MONTH) + 1;
                    int day = calendarView.getCalendarData().getCalendar().get(Calendar.DAY_OF_MONTH);
                    Solar solarDate = new Solar(year, month, day);
                    selectDateNew = solarDate.getLunar();
                }
                if(callback != null) {
                    // The callback receives the result as a Solar, whichever mode the picker was
                    // in.
                    callback.onConfirm(selectDateNew.getSolar());
                }
            }
        });
        // Shown last so that no tap can arrive before the listeners exist.
        dialog.show();
    }

    /**
     * For each tap on a button, exactly one of these methods is called, and only when a callback
     * was given.
     */
    public interface DatePickerCallback {
        void onCancel();
        void onConfirm(Solar date);
    }
}

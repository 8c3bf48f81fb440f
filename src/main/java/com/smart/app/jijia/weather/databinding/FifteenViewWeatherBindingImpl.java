/*
 * Binds a DailyWeatherItem to the fifteen-day weather card layout. The static table maps each view
 * id to its slot in the bindings array. The constructor passes those views to the superclass
 * fields and schedules a first bind. setWeather stores the item, marks it dirty and asks for a
 * rebind. Pending work lives in mDirtyFlags, guarded by this object's lock. executeBindings takes
 * and clears those flags, then writes the day and night weather texts when an item is set.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.weather.model2.DailyWeatherItem;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public class FifteenViewWeatherBindingImpl extends FifteenViewWeatherBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers here must match the indexes cast in the private constructor; slot 0 is the root
    // LinearLayout, which needs no id entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.head_layout, 1);
    sViewsWithIds.put(R.id.tv_weekday, 2);
    sViewsWithIds.put(R.id.tv_date, 3);
    sViewsWithIds.put(R.id.day_layout, 4);
    sViewsWithIds.put(R.id.iv_day_icon, 5);
    sViewsWithIds.put(R.id.tv_day_temperature, 6);
    sViewsWithIds.put(R.id.tv_day_weather, 7);
    sViewsWithIds.put(R.id.layout_day_rain, 8);
    sViewsWithIds.put(R.id.tv_day_rain, 9);
    sViewsWithIds.put(R.id.night_layout, 10);
    sViewsWithIds.put(R.id.iv_night_icon, 11);
    sViewsWithIds.put(R.id.tv_night_temperature, 12);
    sViewsWithIds.put(R.id.tv_night_weather, 13);
    sViewsWithIds.put(R.id.layout_night_rain, 14);
    sViewsWithIds.put(R.id.tv_night_rain, 15);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FifteenViewWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the slot count: the root at 0 plus the fifteen id-mapped views at 1 to 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private FifteenViewWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
    // handle. Views go in the superclass's parameter order, not slot order, so each cast must pair
    // with its id above; for example, day_layout is slot 4.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[5]
        , (ImageView) bindings[11]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[10]
        , (TextView) bindings[3]
        , (TextView) bindings[9]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[15]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 stands for a full rebind and setWeather ORs in 0x1, so the flags read 2 after
      // construction and 3 once an item is set before the first pass.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setWeather(@Nullable DailyWeatherItem weather) {
    // The item is stored before its bit is set, so a pass that sees bit 0x1 also reads the new
    // item.
    this.weather = weather;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and zeroing under the lock means a setWeather arriving mid-pass sets fresh bits
      // and gets its own pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DailyWeatherItem weather = this.weather;
    // With no item set, the pass still clears the flags but writes nothing, so the views keep
    // their previous text.
    if (dirtyFlags != 0 && weather != null) {
      tvDayWeather.setText(weather.dayWeatherText);
      tvNightWeather.setText(weather.nightWeatherText);
    }
  }
}

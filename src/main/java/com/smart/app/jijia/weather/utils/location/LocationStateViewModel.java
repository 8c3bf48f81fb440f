/*
 * Keeps one Boolean LiveData, holding no value until it is set, inside a lifecycle-scoped
 * ViewModel.
 */
package com.smart.app.jijia.weather.utils.location;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

// 定位状态
// 定位中、不在定位中、
public class LocationStateViewModel extends ViewModel {
    private final MutableLiveData<Boolean> locating = new MutableLiveData<>();
}

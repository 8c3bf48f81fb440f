/*
 * Fixed two-page ViewPager2 adapter. The titles list sets both the page count and the tab labels,
 * and createFragment maps each index to a fragment type.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.smart.app.jijia.weather.days.forty.festival.solar.term.festival.FestivalFragment;
import com.smart.app.jijia.weather.days.forty.festival.solar.term.solar.term.SolarTermFragment;

import java.util.Arrays;
import java.util.List;

public class FestivalSolarTermFragmentAdapter extends FragmentStateAdapter {
    private final List<String> titles;

    public FestivalSolarTermFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        // List order ties position 0 to SolarTermFragment and position 1 to FestivalFragment in
        // createFragment.
        titles = Arrays.asList("节气", "节假日");
    }

    public String getTitle(int position) {
        // Outside 0..1, List.get throws IndexOutOfBoundsException.
        return titles.get(position);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 or 1 leaves this null and leads to the
        // IllegalArgumentException below.
        Fragment fragment = null;
        if (position == 0) {
            fragment = new SolarTermFragment();
        }
        if (position == 1) {
            fragment = new FestivalFragment();
        }

        if (fragment == null) {
            throw new IllegalArgumentException("Fragment is null");
        }

        Bundle bundle = new Bundle();
        // Each fragment receives its own tab label under the "title" argument key.
        bundle.putString("title", titles.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }
}

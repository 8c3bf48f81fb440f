package app.ads2;

import com.smart.system.advertisement.config.AdConfigData;

public class AdItem {
    private int position = 0;

    private AdConfigData adConfigData;

    public AdItem(AdConfigData adConfigData) {
        this.adConfigData = adConfigData;
    }

    public AdConfigData getAdConfigData() {
        return adConfigData;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}

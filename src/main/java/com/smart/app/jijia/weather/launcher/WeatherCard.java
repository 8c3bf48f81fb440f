/*
 * Holds one weather card's type, title, content and colour name, all set in the constructor.
 * CardContainer uses them to build the card view and to report events.
 */
package com.smart.app.jijia.weather.launcher;

public class WeatherCard {
    private WeatherNotifyManager.WeatherType type;
    private String cardId;
    private long timestamp;
    private String title;
    private String content;
    private String color;

    /**
     * Set when the card's view is first attached. Collapse and expand rebuild views around the
     * same card object, so exposure is reported only once per card.
     */
    public boolean exposed = false;

    public WeatherCard(String cardId,
                       WeatherNotifyManager.WeatherType type,
                       long timestamp,
                       String title,
                       String content, String color) {
        this.type = type;
        this.cardId = cardId;
        this.timestamp = timestamp;
        this.title = title;
        this.content = content;
        this.color = color;
    }

    public String getContent() {
        return content;
    }

    public String getColor() {
        return color;
    }

    public String getTitle() {
        return title;
    }

    public WeatherNotifyManager.WeatherType getType() {
        return type;
    }
}

package com.fenrino.zsqixingguan.model;

/**
 * Live weather of one area, e.g. temperature "18" and weather "多云".
 */
public class Weather {
    private String temperature;
    private String weather;

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }
}

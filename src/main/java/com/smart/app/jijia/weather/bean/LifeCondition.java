/*
 * Serializable holder for six life-index entries, each a LifeConditionContent with a title and a
 * description. Fields carry @Expose without @SerializedName, so Gson reads each one from the JSON
 * key equal to its field name, such as "dress", and @Keep stops shrinking from renaming those
 * fields.
 */
package com.smart.app.jijia.weather.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

@Keep
public class LifeCondition implements Serializable {

    @Expose
    private LifeConditionContent dress; //穿衣
    @Expose
    private LifeConditionContent ultraviolet;
    @Expose
    private LifeConditionContent fish;
    @Expose
    private LifeConditionContent exercise;
    @Expose
    private LifeConditionContent allergy; //过敏指数
    @Expose
    private LifeConditionContent cold; //感冒

    public LifeConditionContent getAllergy() {
        return allergy;
    }

    public LifeConditionContent getCold() {
        return cold;
    }

    public LifeConditionContent getDress() {
        return dress;
    }

    public LifeConditionContent getExercise() {
        return exercise;
    }

    public LifeConditionContent getFish() {
        return fish;
    }

    public LifeConditionContent getUltraviolet() {
        return ultraviolet;
    }

    public void setAllergy(LifeConditionContent allergy) {
        this.allergy = allergy;
    }

    public void setCold(LifeConditionContent cold) {
        this.cold = cold;
    }

    public void setDress(LifeConditionContent dress) {
        this.dress = dress;
    }

    public void setExercise(LifeConditionContent exercise) {
        this.exercise = exercise;
    }

    public void setFish(LifeConditionContent fish) {
        this.fish = fish;
    }

    public void setUltraviolet(LifeConditionContent ultraviolet) {
        this.ultraviolet = ultraviolet;
    }

    /**
     * Entries missing from the JSON stay null and print as null here.
     */
    @Override
    public String toString() {
        return "LifeCondition{" +
                "dress=" + dress +
                ", ultraviolet=" + ultraviolet +
                ", fish=" + fish +
                ", exercise=" + exercise +
                ", allergy=" + allergy +
                ", cold=" + cold +
                '}';
    }

    /**
     * Must itself be Serializable, or serializing a LifeCondition that holds entries fails with
     * NotSerializableException.
     */
    @androidx.annotation.Keep
    public static class LifeConditionContent implements Serializable {
        @Expose
        private String title;
        @Expose
        private String desc;

        /**
         * Returns the text as parsed; it is null when its key is absent.
         */
        public String getDesc() {
            return desc;
        }

        public String getTitle() {
            return title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * The prefix is Dress for every entry, so LifeCondition.toString shows Dress{...} under
         * each of its six labels.
         */
        @Override
        public String toString() {
            return "Dress{" +
                    "title='" + title + '\'' +
                    ", desc='" + desc + '\'' +
                    '}';
        }
    }

}

/*
 * Serializable data holders for address levels. Gson maps JSON keys to these public fields by
 * field name, unless a SerializedName annotation overrides it.
 */
package com.view.address;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProvinceCityDistrict implements Serializable {

    public int id;
    public String name;

    public static class Area implements Serializable {

        public int id;
        public String cityId;
        public String name;
    }

    public static class OriginCity implements Serializable {

        public int id;
        public String name;
    }
    public static class BussinessArea implements Serializable {

        public String id;
        public String distance;
        public String distanceValue;
        public String name;
    }

    /**
     * The cityId and cityName keys fill id and name here, while OriginCity reads plain id and name
     * keys.
     */
    public static class City implements Serializable {
        @SerializedName("cityId")
        public int id;
        @SerializedName("cityName")
        public String name;
    }
    public static class Town implements Serializable {
        public int id;
        public String name;
    }
}

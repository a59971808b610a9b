/*
 * Three-level area tree for an address picker: provinces hold cities, and cities hold areas, each
 * level with a name and an id. Every level returns its name from toString, so the picker can take
 * the lists as they are; a city named Foo shows as Foo. The nested types are static, so fastjson
 * can create them without an outer instance.
 */
package com.jallanix.ss.mvp.usercenter.model.bean;

import java.util.List;

/**
 * A province of the raw area data, parsed by fastjson.
 */
public class ProvinceBean {
    private String name;
    private String id;
    /**
     * Null when the data gives no cities, so code reading the next level must handle a province
     * without a cities list.
     */
    private List<CityBean> cities;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<CityBean> getCities() {
        return cities;
    }

    public void setCities(List<CityBean> cities) {
        this.cities = cities;
    }

    /**
     * One city of a province; the id may be empty.
     */
    public static class CityBean {
        private String name;
        /**
         * The id may be empty, so it does not identify a city on its own, and two cities can share
         * the same empty id.
         */
        private String id;
        /**
         * Null when the data gives no areas, which matters in the same way as a province without
         * cities.
         */
        private List<AreaBean> areas;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<AreaBean> getAreas() {
            return areas;
        }

        public void setAreas(List<AreaBean> areas) {
            this.areas = areas;
        }

        /**
         * One area (county) of a city.
         */
        public static class AreaBean {
            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * The picker shows an item by its toString(), so it is the name.
             */
            @Override
            public String toString() {
                return name;
            }
        }

        /**
         * The picker shows an item by its toString(), so it is the name.
         */
        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * The picker shows an item by its toString(), so it is the name.
     */
    @Override
    public String toString() {
        return name;
    }
}

// Stand-in for the Baidu Location SDK's Address (com.baidu.location): the parts of a street address.
package com.baidu.location;

public final class Address {
    public final String address;
    public final String province;
    public final String city;
    public final String cityCode;
    public final String district;
    public final String street;
    public final String streetNumber;

    private Address(Builder builder) {
        province = builder.province;
        city = builder.city;
        cityCode = builder.cityCode;
        district = builder.district;
        street = builder.street;
        streetNumber = builder.streetNumber;
        // The full address joins the parts that are set, naming a city only once.
        StringBuilder full = new StringBuilder();
        if (province != null) {
            full.append(province);
        }
        if (city != null && !city.equals(province)) {
            full.append(city);
        }
        if (district != null && !district.equals(city)) {
            full.append(district);
        }
        if (street != null) {
            full.append(street);
        }
        if (streetNumber != null) {
            full.append(streetNumber);
        }
        address = full.length() > 0 ? full.toString() : null;
    }

    public static class Builder {
        private String province;
        private String city;
        private String cityCode;
        private String district;
        private String street;
        private String streetNumber;

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder cityCode(String cityCode) {
            this.cityCode = cityCode;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder street(String street) {
            this.street = street;
            return this;
        }

        public Builder streetNumber(String streetNumber) {
            this.streetNumber = streetNumber;
            return this;
        }

        public Address build() {
            return new Address(this);
        }
    }
}

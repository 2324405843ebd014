/*
 * Stand-in for com.baidu.location.Address of the Baidu location SDK (not served here; the real
 * SDK runs a device location service). The address parts of a fix; built with Address.Builder and
 * given to BDLocation.setAddr.
 */
package com.baidu.location;

public final class Address {

    public final String address;
    public final String province;
    public final String city;
    public final String district;
    public final String town;
    public final String street;
    public final String streetNumber;

    private Address(Builder builder) {
        address = builder.address;
        province = builder.province;
        city = builder.city;
        district = builder.district;
        town = builder.town;
        street = builder.street;
        streetNumber = builder.streetNumber;
    }

    public static class Builder {
        private String address;
        private String province;
        private String city;
        private String district;
        private String town;
        private String street;
        private String streetNumber;

        public Builder address(String address) {
            this.address = address;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder town(String town) {
            this.town = town;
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

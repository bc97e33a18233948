/*
 * Holds five profile fields as Strings: avatar_hd and profile_image_url, named in snake_case,
 * alongside gender, location and city.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class SinaWBModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Field names keep their underscores, so the getters are getAvatar_hd and
     * getProfile_image_url; renaming a field changes its property name for anything that maps by
     * name.
     */
    private String avatar_hd;
    private String gender;
    /**
     * location and city are stored separately; nothing derives one from the other.
     */
    private String location;
    private String city;
    private String profile_image_url;

    public String getAvatar_hd() {
        return avatar_hd;
    }

    public void setAvatar_hd(String avatar_hd) {
        this.avatar_hd = avatar_hd;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }

    public void setProfile_image_url(String profile_image_url) {
        this.profile_image_url = profile_image_url;
    }
}

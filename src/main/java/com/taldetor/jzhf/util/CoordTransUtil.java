/*
 * Static helpers that shift coordinates into and out of BD-09, the Baidu map system. Encoding adds
 * a small radius and angle perturbation, then fixed offsets of 0.0065 longitude and 0.006
 * latitude. Decoding subtracts the offsets first and then the perturbation. Depending on the
 * method, the result comes back as a Baidu LatLng, a double array or a "lat,lon" string.
 */
package com.taldetor.jzhf.util;

import com.baidu.mapapi.model.LatLng;

public class CoordTransUtil {
    //定义一些常量
    private static final double x_pi = 52.35987755982988;

    /**
     * 将坐标转换成百度坐标
     */
    public static double[] bd_encrypt(double gg_lat, double gg_lon) {
        // Longitude is used as x and latitude as y, so the returned array is ordered [longitude,
        // latitude], the reverse of the parameters.
        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double[] arr = new double[2];
        arr[0] = z * Math.cos(theta) + 0.0065;
        arr[1] = z * Math.sin(theta) + 0.006;
        return arr;
    }
    /**
     * 将坐标转换成百度坐标
     */
    public static LatLng bd_encrypt(LatLng gg_lat) {
        double gg_lon = gg_lat.longitude;
        double gg_lat1 = gg_lat.latitude;
        double x = gg_lon, y = gg_lat1;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        // LatLng takes latitude first, so the sine component is passed first here.
        LatLng latlng = new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
        return latlng;
    }

    /**
     * 百度坐标系 (BD-09) 与 火星坐标系 (GCJ-02)的转换
     * 即 百度 转 谷歌、高德
     */
    void bd_decrypt(double bd_lat, double bd_lon,double gg_lat,double gg_lon) {
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        gg_lon = z * Math.cos(theta);
        gg_lat = z * Math.sin(theta);
    }

    //腾讯坐标系转百度坐标系
    public static LatLng map_tx2bd(double lat, double lon) {
        double bd_lon;
        double bd_lat;
        // The perturbation terms here use Math.PI where bd_encrypt uses x_pi, so the two methods
        // give slightly different results for the same input.
        double z = Math.sqrt(lon * lon + lat * lat) + 0.00002 * Math.sin(lat * Math.PI);
        double theta = Math.atan2(lat, lon) + 0.000003 * Math.cos(lon * Math.PI);
        bd_lon = z * Math.cos(theta) + 0.0065;
        bd_lat = z * Math.sin(theta) + 0.006;
        System.out.println("bd_lat:" + bd_lat);
        System.out.println("bd_lon:" + bd_lon);
        LatLng latlng = new LatLng(bd_lat, bd_lon);
        return latlng;
    }
   //百度坐标系转腾讯坐标系，返回 "纬度,经度"
    public static String map_bd2tx(double lat, double lon) {
        double tx_lon;
        double tx_lat;
        double x = lon - 0.0065;
        double y = lat - 0.006;
        // Removes the offsets before the perturbation, the reverse of the order used in map_tx2bd.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI);
        tx_lon = z * Math.cos(theta);
        tx_lat = z * Math.sin(theta);
       return tx_lat + "," + tx_lon;
    }
}

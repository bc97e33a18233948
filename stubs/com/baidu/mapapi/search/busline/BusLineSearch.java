// Stand-in for the Baidu Map SDK's BusLineSearch (com.baidu.mapapi.search.busline); the app only
// declares a field of this type.
package com.baidu.mapapi.search.busline;

public class BusLineSearch {
    private BusLineSearch() {
    }
}

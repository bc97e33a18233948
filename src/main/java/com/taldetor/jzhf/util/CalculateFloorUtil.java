/*
 * Maps a floor-level label and a floor count to a floor number using integer eighths. For 24
 * floors the four labels give 3, 9, 15 and 21, and any other label gives 0.
 */
package com.taldetor.jzhf.util;

public class CalculateFloorUtil {

    public static int calculateFloor(String name, int floorcount){

        int resultFloor = 0;
        if("低楼层".equals(name)||"低层".equals(name)){
            resultFloor = (floorcount+7)/8;
        }
        else if("中楼层".equals(name)||"中层".equals(name)){
            resultFloor =( floorcount*3+5)/8;
        }
        else if("高楼层".equals(name)||"高层".equals(name)){
            resultFloor =( floorcount*5+3)/8;
        }
        else if("超高层".equals(name)){
            resultFloor =( floorcount*7+1)/8;
        }
        return  resultFloor;
    }
}

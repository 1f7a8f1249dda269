/*
 * Turns each of four comma-separated room-type candidate lists into one concrete integer, keyed 1
 * to 4 in roomTypeMap. The choice is made when check() runs, so roomTypeMap is null until then and
 * each further call picks again.
 */
package com.zalvibex.room.template;

import com.zalvibex.gate.template.JsonTemplate;
import lombok.Data;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

@Data
public class FishBossTrackTemplate implements JsonTemplate {

    private int key;

    private int timeNodeMin;

    private int timeNodeMax;

    private String roomType1;

    private String roomType2;

    private String roomType3;

    private String roomType4;

    /**
     * check时初始化
     */
    private Map<Integer, Integer> roomTypeMap;

    @Override
    public int getId() {
        return key;
    }


    @Override
    public void check() {
        // One Random serves all four slots; each slot gets a uniform pick from its own list.
        Random rand=new Random();
        roomTypeMap=new HashMap<>();
        roomTypeMap.put(1,convert(roomType1,rand));
        roomTypeMap.put(2,convert(roomType2,rand));
        roomTypeMap.put(3,convert(roomType3,rand));
        roomTypeMap.put(4,convert(roomType4,rand));
    }

    /**
     * 从逗号分隔的候选值中随机取一个
     */
    private int convert(String value,Random rand){
        // Example: "3,5,7" picks 3, 5 or 7 with equal chance. An empty or space-padded entry makes
        // parseInt throw NumberFormatException, and a null value throws NullPointerException.
        String[] strArray = value.split(",");
        Integer[] in=new Integer[strArray.length];
        for(int i=0;i<strArray.length;i++){
            in[i]=Integer.parseInt(strArray[i]);
        }
        int randomNum=rand.nextInt(in.length);
        return in[randomNum];
    }
}

/*
 * Holds one fish swim-track row loaded as a JSON template, and check() derives its frame-based
 * values after loading. It turns timeSpan seconds into framePeriod, picks the track type from the
 * hundreds of trackid, and multiplies the freelag bounds by the room's frames per second.
 * getRandomFrame then draws from those scaled bounds, so check() must run first. The six roomType
 * fields each switch the track on for one room kind.
 */
package com.zalvibex.room.template;

import com.zalvibex.common.RoomConfig;
import com.zalvibex.common.RoomUtils;
import com.zalvibex.constants.FishConstants;
import com.zalvibex.gate.template.JsonTemplate;
import com.zalvibex.util.MathUtils;
import lombok.Data;

import java.util.Arrays;

/**
 * 游动轨迹
 */
@Data
public class FishTrackTemplate implements JsonTemplate {
    public static final int RANDOM = -1; //为随机数
    public static final int COLD = 1; //冷色调
    public static final int WARM = 0; //暖色调
    public static final int SMALL_FISH = 1; //小鱼
    public static final int MEDIUMN_FISH = 2; //中鱼
    public static final int BIG_FISH = 3; //大鱼
    public static final int GOLD_FISH = 4; //金鱼
    public static final int SPECIAL = 5; //特殊
    public static final int TIDE = 10; //鱼潮
    public static final int DIR_UP = 1; //放鱼方向，上
    public static final int DIR_RIGHT = 2; //放鱼方向，右
    public static final int DIR_DOWN = 3; //放鱼方向，下
    public static final int DIR_LEFT = 4; //放鱼方向，左
    public static final int[][] FISH_CHECK_COEFF = new int[][]{
            {3, 1, 8}, {2, 3, 8}, {1, 5, 8}
    };
    public static final int[][] FORCE_FISH_CHECK_COUNT = new int[][]{
            {4, 4}
    };
    public static final int[][] FISH_DIR_RANDOM = new int[][]{
            {2, 3, 4}, {1, 3, 4}, {1, 2, 4}, {1, 2, 3}
    };
    /**
     * Every value in these direction sets lies from 1 to 4, matching the DIR_ constants above.
     */
    public static final int[][][] FISH_DIR_RANDOM_WITH_TWO = new int[][][]{
            {{2, 3, 4}, {3, 4}, {2, 4}, {2, 3}},
            {{3, 4}, {1, 3, 4}, {1, 4}, {1, 3}},
            {{2, 4}, {1, 4}, {1, 2, 4}, {1, 2}},
            {{2, 3}, {1, 3}, {1, 2}, {1, 2, 3}}
    };
    private int trackid;
    private String name;
    private int fishid;
    private int tone;
    private int birthplace;
    private int deathplace;
    private int quality;
    private int numerical;
    private int classify;
    private int roomType1;
    private int roomType2;
    private int roomType3;
    private int roomType4;
    private int roomType5;
    private int roomType6;
    private int timeSpan;
    private int totalNumberFired;
    @Seperator(",")
    private int[] targetId;
    @Seperator(",")
    private int[] rewardId;
    /**
     * Parsed from comma-separated text; check() scales it only when it has one or two entries.
     */
    @Seperator(",")
    private int[] freelag;
    private FishGroupTemplate groupTemplate;
    /**
     * Stays 0 unless timeSpan was above 0 when check() ran.
     */
    private int framePeriod;
    private FishConstants.FishTrackType type;


    /**
     * Only the value 1 enables a room flag; 0 or any other value leaves the track unused there.
     */
    public boolean isNoviceUse() {
        return roomType1 == 1;
    }

    public boolean isPrimaryUse() {
        return roomType2 == 1;
    }

    public boolean isMiddleUse() {
        return roomType3 == 1;
    }

    public boolean isHighUse() {
        return roomType4 == 1;
    }

    public boolean isArenaUse() {
        return roomType5 == 1;
    }

    public boolean isDantouUse() {
        return roomType6 == 1;
    }

    /**
     * Returns 0 when no range is configured, the single value when one is; otherwise it draws
     * between the two bounds, which count frames only after check().
     */
    public int getRandomFrame(){
        if(freelag.length == 0){
            return 0;
        }
        return MathUtils.random(freelag[0], freelag[freelag.length == 1 ? 0 : 1]);
    }

    @Override
    public void check() {
        if (getTimeSpan() > 0) {
            setFramePeriod(RoomUtils.parseSecondsToFrame(getTimeSpan()));
        }
        // Integer division keeps the hundreds, so trackid 1203 gives 12; when valueOf yields null
        // the type falls back to NORMAL.
        FishConstants.FishTrackType type = FishConstants.FishTrackType.valueOf(getTrackid()/100);
        setType(type == null ? FishConstants.FishTrackType.NORMAL : type);
        // The bounds are scaled in place, so a range of 2,5 becomes 2 and 5 times
        // ROOM_FRAME_PER_SECOND, and a single value 3 becomes a fixed 3 times it.
        if (freelag.length == 1 || freelag.length == 2) {
            for (int i = 0; i < freelag.length; i++) {
                freelag[i] *= RoomConfig.ROOM_FRAME_PER_SECOND;
            }
        }
    }

    @Override
    public int getId() {
        return trackid;
    }
}

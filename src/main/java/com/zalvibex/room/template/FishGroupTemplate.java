/*
 * A fish group for one room type: a list of moves plus the group's entry frame and its last entry
 * and exit frames.
 */
package com.zalvibex.room.template;

import lombok.Data;

import java.util.List;

@Data
public class FishGroupTemplate {

    private int roomType;

    private List<FishMoveTemplate> moves;

    private int enterFrame;

    /** 组内最后一条鱼的进场帧号 */
    private int lastEnterFrame;

    /** 组内最晚一条鱼的出场帧号 */
    private int exitFrame;
}

/*
 * One fish's scheduled appearance: which fish, which path, and the frames and in-group times when
 * it enters and leaves.
 */
package com.zalvibex.room.template;

import com.zalvibex.gate.template.JsonTemplate;
import lombok.Data;

@Data
public class FishMoveTemplate implements JsonTemplate {

    /** 鱼 */
    private int fishId;

    /** 进场帧号 */
    private int enterFrame;

    /** 移除帧号 */
    private int exitFrame;

    /** 轨道 */
    private int pathId;

    /** 组内进场时间 */
    private float enterTime;

    /** 组内移除时间 */
    private float exitTime;

    /**
     * Neither template nor pathTemplate is filled by check(), so they stay null unless something
     * sets them.
     */
    private FishTemplate template;

    private FishPathTemplate pathTemplate;


    @Override
    public void check() {

    }


    /**
     * The id is fishId, so several moves of the same fish share one id.
     */
    @Override
    public int getId() {
        return fishId;
    }


    public void setEnterFrame(int enterFrame) {
        this.enterFrame = enterFrame;
    }
}

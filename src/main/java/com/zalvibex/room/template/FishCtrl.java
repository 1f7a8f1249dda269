/*
 * A control point that adds z and w to the x and y held by FishPoint. Its check() does nothing.
 */
package com.zalvibex.room.template;

import com.zalvibex.gate.template.JsonTemplate;
import lombok.Data;

/**
 * 鱼控制点
 *
 */
@Data
public class FishCtrl extends FishPoint implements JsonTemplate {
    private float z;
    private float w;



    public FishCtrl() {
    }

    public FishCtrl(float x,float y, float z, float w) {
        // x and y are stored by the FishPoint constructor.
        super(x,y);
        this.z = z;
        this.w = w;
    }


    @Override
    public void check() {

    }

}

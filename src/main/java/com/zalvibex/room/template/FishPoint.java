/*
 * A 2D float point used for fish positions in a room. The vector helpers sub, add, mul and
 * normalize always return a new point and never change the receiver. distance and inRoom only read
 * the coordinates.
 */
package com.zalvibex.room.template;

import com.zalvibex.gate.template.JsonTemplate;
import lombok.Data;

/**
 * 描述: 表示鱼在房间里面的位子点
 */
@Data
public class FishPoint implements JsonTemplate
{
    private float x;
    private float y;

    public FishPoint()
    {

    }

    public FishPoint(float x, float y)
    {
        this.x = x;
        this.y = y;
    }

    @Override
    public void check()
    {

    }

    @Override
    public int getId()
    {
        // Every point reports id 0, so points are not told apart by id.
        return 0;
    }

    /**
     * 减法操作
     *
     * @param pt ： 点
     * @return 返回的是一个相减之后的新点
     */
    public FishPoint sub(FishPoint pt)
    {
        return new FishPoint(x - pt.getX(), y - pt.getY());
    }

    /**
     * 加法操作
     *
     * @param pt ： 点
     * @return 返回的是一个相加之后的新点
     */
    public FishPoint add(FishPoint pt)
    {
        return new FishPoint(x + pt.getX(), y + pt.getY());
    }

    /**
     * 乘法操作
     *
     * @param coeff 乘以某个系数
     * @return 返回的是一个乘以系数后的点
     */
    public FishPoint mul(float coeff)
    {
        return new FishPoint(x * coeff, y * coeff);
    }

    /**
     * 计算点与点之间的距离
     *
     * @param pt 点
     * @return 返回的是两点之间的距离
     */
    public float distance(FishPoint pt)
    {
        float xDelta = x - pt.getX();
        float yDelta = y - pt.getY();

        // For example, (0,0) to (3,4) gives sqrt(9+16) = 5.
        return (float) Math.sqrt(xDelta * xDelta + yDelta * yDelta);
    }

    /**
     * 点法化
     *
     * @return 返回方向相同、长度为1的点
     */
    public FishPoint normalize()
    {
        // For (0,0) the length is 0, coeff becomes Infinity, and 0 × Infinity makes both
        // components NaN.
        float coeff = 1.0f / (float) Math.sqrt(x * x + y * y);
        return mul(coeff);
    }

    /**
     * 坐标是否在房间内
     */
    public boolean inRoom()
    {
        // The bounds are strict, so a point lying exactly on 0 or 100 counts as outside the room.
        return x > 0.0f && y > 0.0f && x < 100.0f && y < 100.0f;
    }

}

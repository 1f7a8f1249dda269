/*
 * Holds one configured fish path: its id, name, speeds, control points and control info. check()
 * turns the points into per-frame points through PathUtil.calcFramePoints, and getFrame and
 * getSize read that frame list afterwards. Until check has run, or when no points are configured,
 * the frame list stays null and both getters report 0.
 */
package com.zalvibex.room.template;

import com.zalvibex.common.PathUtil;
import com.zalvibex.gate.template.JsonTemplate;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 鱼的运动路径策划数值模板
 *
 * @see JsonTemplate
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class FishPathTemplate implements JsonTemplate
{
    private int pathId;     // 路径ID
    private String pathName;    // 路径名称
    private float[] speeds;     // 速度

    // 路径上点信息
    @JsonClass(value = FishPoint.class)
    private List<FishPoint> points;

    // 控制信息
    @JsonClass(value = FishCtrl.class)
    private List<FishCtrl> ctrls;

    private List<FishPoint> framePoints;
    private float totalTime;

    /**
     * 检查策划数值配置数据是否正确
     */
    @Override
    public void check()
    {
        // Without points no frames can be built, so only the path id is printed and framePoints
        // stays null.
        if(points == null)
        {
            System.out.println(pathId);
            return;
        }

        // A fresh list is set before this template is passed to PathUtil.calcFramePoints, so each
        // check starts from an empty frame list.
        framePoints = new ArrayList<>();
        PathUtil.calcFramePoints(this);
    }

    /**
     * 得到当前策划主数值经过分析计算后的路径数组大小
     *
     * @return  返回路径数组大小
     */
    public long getSize()
    {
        // Counts 8 per frame, so 30 frames give 240; the product is computed as an int and then
        // widened to long.
        return framePoints == null ? 0 : framePoints.size() * 8;
    }

    /**
     * 得到当前路径经过分析计算后总的帧数
     *
     * @return  返回总的帧数
     */
    public int getFrame()
    {
        return framePoints == null ? 0 : framePoints.size();
    }

    @Override
    public int getId()
    {
        return pathId;
    }
}

/*
 * Turns a fish path's key points into positions sampled once per frame. calcFramePoints first has
 * genCtrls build one FishCtrl per point, with x,y as the handle before the point and z,w as the
 * handle after it. It then samples a cubic Bezier between each pair of neighbouring points, taking
 * one sample per frame the segment lasts at its speed. The controls, the frame points and the
 * total time are written back onto the template.
 */
package com.zalvibex.common;

import com.zalvibex.room.template.FishCtrl;
import com.zalvibex.room.template.FishPathTemplate;
import com.zalvibex.room.template.FishPoint;

import java.util.ArrayList;
import java.util.List;

public class PathUtil {
	/** 计算路径中经过的帧点 */
    public static void calcFramePoints(FishPathTemplate currPath){
        List<FishPoint> points = currPath.getPoints();
        List<FishCtrl> ctrls = new ArrayList<FishCtrl>();
        genCtrls(points, ctrls);
        currPath.setCtrls(ctrls);
        List<FishPoint> vertices = new ArrayList<FishPoint>();
        List<Float> times = new ArrayList<Float>();
        float waveTime = 0; 
        vertices.add(new FishPoint(points.get(0).getX(), points.get(0).getY()));
        times.add(waveTime);
        for(int i=0; i<points.size()-1; i++) {
        	FishPoint p1c2 = new FishPoint(ctrls.get(i).getZ(), ctrls.get(i).getW());
        	FishPoint p2c1 = new FishPoint(ctrls.get(i+1).getX(), ctrls.get(i+1).getY());
        	float speed = currPath.getSpeeds()[i];
        	// Time uses the straight-line distance, not the curve length; for example, distance 50
        	// at speed 100 gives 0.5 s, which is 5 frames at 10 frames per second.
        	float dist = pDistance(points.get(i), points.get(i+1));
        	float t = dist / speed;
        	waveTime += t;
        	times.add(waveTime);
        	int frame = (int)(t * RoomConfig.ROOM_FRAME_PER_SECOND);
        	List<FishPoint> vecs = getBezierVertices(points.get(i), p1c2, p2c1, points.get(i+1), frame);
        	// The first point repeats the previous segment's end, so dropping it adds exactly
        	// frame points; when frame is 0 only the end comes back, and this segment adds
        	// nothing.
        	vecs.remove(0);
        	vertices.addAll(vecs);
        }
        currPath.setFramePoints(vertices);
        // With a single point the loop never runs, so the total time is 0.
        currPath.setTotalTime(times.get(times.size() - 1));
    }
	
	public static void genCtrls(List<FishPoint> points, List<FishCtrl> ctrls) {
		// Copies are added one at a time, calling genAutoControls after each, so the control list
		// grows in step until it holds one entry per point.
		List<FishPoint> newPoints = new ArrayList<FishPoint>();
        for(int i=0; i<points.size(); i++){
            newPoints.add(new FishPoint(points.get(i).getX(), points.get(i).getY()));
            genAutoControls(newPoints, ctrls);
        }
	}
	
	public static void genAutoControls(List<FishPoint> points, List<FishCtrl> ctrls) {
		float RATIO = 0;
		int len = points.size();
        // Acts only when the newest point still lacks a control; any other size leaves ctrls
        // untouched.
        if (len - 1 != ctrls.size()) return ;
        if (len == 1) {
            FishPoint pt = points.get(0);
            ctrls.add(new FishCtrl(pt.getX(), pt.getY(), pt.getX(), pt.getY()));
            return ;
        }
        FishPoint dir2 = points.get(len - 1).sub(points.get(len - 2)).normalize();
        if (len == 2) {
            FishPoint p1c2 = points.get(0).add(dir2.mul(RATIO));
            FishPoint p2c1 = points.get(1).sub(dir2.mul(RATIO));
            ctrls.get(0).setZ(p1c2.getX());
            ctrls.get(0).setW(p1c2.getY());
            ctrls.add(new FishCtrl(p2c1.getX(), p2c1.getY(), points.get(1).getX(), points.get(1).getY()));
            return ;
        }
        // The middle point's handles lie along the direction from the point before it to the
        // newest one, and its control replaces the earlier one, whose after-handle was the point
        // itself.
        FishPoint dir3 = points.get(len - 1).sub(points.get(len - 3)).normalize();
        FishPoint p1c1 = points.get(len - 2).sub(dir3.mul(RATIO));
        FishPoint p1c2 = points.get(len - 2).add(dir3.mul(RATIO));
        ctrls.set(len - 2, new FishCtrl(p1c1.getX(), p1c1.getY(), p1c2.getX(), p1c2.getY()));
        FishPoint p2c1 = points.get(len - 1).sub(dir2.mul(RATIO));
        ctrls.add(new FishCtrl(p2c1.getX(), p2c1.getY(), points.get(len - 1).getX(), points.get(len - 1).getY()));
        return ;
	}
	
	public static float pDistance(FishPoint p1, FishPoint p2){
        // Euclidean distance; for example, (0,0) to (3,4) gives 5.
        return (float)Math.sqrt(Math.pow(p1.getX() - p2.getX(), 2) + Math.pow(p1.getY() - p2.getY(), 2));
    }
	
	public static FishPoint getCubicBezierVertex(FishPoint p0, FishPoint p1, FishPoint p2, FishPoint p3, float t) {
		float x = (float) ( p0.getX() * Math.pow( 1-t, 3) + 3 * p1.getX() * t * Math.pow((1-t), 2) + 3 * p2.getX() * t*t * (1-t) + p3.getX() * t*t*t );
		float y = (float) ( p0.getY() * Math.pow( 1-t, 3) + 3 * p1.getY() * t * Math.pow((1-t), 2) + 3 * p2.getY() * t*t * (1-t) + p3.getY() * t*t*t );
		return new FishPoint(x, y);
	}
	
	public static List<FishPoint> getBezierVertices(FishPoint start, FishPoint ctrl1, 
			FishPoint ctrl2, FishPoint end, int segment) {
		float t = 0;
		List<FishPoint> points = new ArrayList<FishPoint>();
		for(int i=0; i<segment; i++) {
			points.add(getCubicBezierVertex(start, ctrl1, ctrl2, end, t));
			t += 1f/segment;
		}
		// The end is appended exactly rather than sampled at t=1, which the summed float t may not
		// reach, so the result holds segment+1 points.
		points.add(new FishPoint(end.getX(), end.getY()));
		return points;
	}
}

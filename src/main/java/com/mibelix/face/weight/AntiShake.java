/*
 * A repeated-click filter that keeps one shared last id and time for the whole app.
 */
package com.mibelix.face.weight;

/**
 * 防重复点击: 同一 id 在 1 秒内再次点击视为重复
 */
public class AntiShake {

    private static final long INTERVAL = 1000;
    private static Object lastId;
    private static long lastTime;

    /**
     * @return true 表示重复点击, 应忽略
     */
    public static boolean check(Object id) {
        long now = System.currentTimeMillis();
        // Only the most recent id is remembered: tapping A, B, A within a second reports no
        // repeat. The time is updated even on a repeat, so taps every 0.9 s keep being reported as
        // repeats.
        boolean repeated = id != null && id.equals(lastId) && now - lastTime < INTERVAL;
        lastId = id;
        lastTime = now;
        return repeated;
    }
}

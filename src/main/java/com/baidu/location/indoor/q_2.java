package com.baidu.location.indoor;

import java.util.TimerTask;

/**
 * The periodic task o's timer runs every 30 ms: one step-detection pass over the latest readings.
 */
class q_2 extends TimerTask {
    private final o sensor;

    q_2(o sensor) {
        this.sensor = sensor;
    }

    @Override
    public void run() {
        sensor.l();
    }
}

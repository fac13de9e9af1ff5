package com.renratra.besthousec.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Button that counts down by the second: the splash screen's skip button and the reset screen's
 * SMS-code button. startTimerTask restarts the countdown from its full length and reports every
 * remaining second, then the end, to the OnchangeTimerTask on the main thread.
 */
public class WelcomeSkipButton extends AppCompatButton {
    /** Length of one countdown in seconds. */
    private static final int COUNT_SECONDS = 5;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnchangeTimerTask onchangeTimerTask;
    private int remaining;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (remaining > 0) {
                if (onchangeTimerTask != null) {
                    onchangeTimerTask.changeTime(remaining);
                }
                remaining--;
                handler.postDelayed(this, 1000);
            } else if (onchangeTimerTask != null) {
                onchangeTimerTask.onFinish();
            }
        }
    };

    public WelcomeSkipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnchangeTimerTask(OnchangeTimerTask onchangeTimerTask) {
        this.onchangeTimerTask = onchangeTimerTask;
    }

    /** Starts the countdown again from the full length, dropping one already running. */
    public void startTimerTask() {
        stop();
        remaining = COUNT_SECONDS;
        handler.post(tick);
    }

    /** Stops the countdown without reporting its end. */
    public void stop() {
        handler.removeCallbacks(tick);
    }

    public interface OnchangeTimerTask {
        /** One call per second with the seconds left, from the full length down to 1. */
        void changeTime(int second);

        /** The countdown has run out. */
        void onFinish();
    }
}

/*
 * Draws an analog clock from three full-size stacked images: a dial, an hour hand and a minute
 * hand. They are added in that order, so the minute hand is on top. setMinute turns the minute
 * hand and then re-applies the stored hour, so after it the hour hand includes the minute offset.
 * setHour alone uses whatever minute was last set.
 */
package com.aldazo.evtaria.speakerclient.widget.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.widget.rotateimage.RotateImageView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ClockWidget extends FrameLayout {

    private RotateImageView hourHand;
    private RotateImageView minuteHand;
    private float hour;
    private float minute;

    /**
     * Inclusive upper bounds for accepted input; values outside 0 to maxHour or 0 to maxMinute are
     * ignored without error.
     */
    int maxHour = 24;
    int halfDayHours = 12;
    int maxMinute = 60;

    public ClockWidget(Context context) {
        super(context);
        AppMethodBeat.i(129394);
        initHands();
        AppMethodBeat.o(129394);
    }

    public ClockWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(129396);
        initHands();
        AppMethodBeat.o(129396);
    }

    public ClockWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(129399);
        initHands();
        AppMethodBeat.o(129399);
    }

    private void initHands() {
        AppMethodBeat.i(129400);
        ImageView baseImage = new ImageView(getContext());
        LayoutParams baseParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        baseImage.setLayoutParams(baseParams);
        baseImage.setImageResource(R.drawable.ic_home_alarm);
        addView(baseImage);

        hourHand = new RotateImageView(getContext());
        LayoutParams hourParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        hourHand.setLayoutParams(hourParams);
        hourHand.setImageResource(R.drawable.ic_home_alarm_hour);
        hourHand.setPivotX(0.5f);
        hourHand.setPivotY(0.5f);
        addView(hourHand);

        minuteHand = new RotateImageView(getContext());
        LayoutParams minuteParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        minuteHand.setLayoutParams(minuteParams);
        minuteHand.setImageResource(R.drawable.ic_home_alarm_minute);
        minuteHand.setPivotX(0.5f);
        minuteHand.setPivotY(0.5f);
        addView(minuteHand);
        AppMethodBeat.o(129400);
    }

    private void setHourImpl(float hour_) {
        AppMethodBeat.i(129404);
        // Thirty degrees per hour plus half a degree per minute, truncated to whole degrees: hour
        // 2 and minute 30 give 60 + 15 = 75.
        hourHand.setOrientation((int) (hour_ * 360.0F / 12.0F + minute * 30.0F / 60.0F), false);
        postInvalidate();
        AppMethodBeat.o(129404);
    }

    public void setHour(float hour_) {
        AppMethodBeat.i(129401);
        if (hour_ < 0 || hour_ > maxHour) {
            AppMethodBeat.o(129401);
            return;
        }
        // Folds afternoon hours onto the 12-hour dial and stores the folded value: 14 becomes 2,
        // while 12 stays 12 and 24 becomes 12, both drawing 360 degrees.
        if (hour_ > halfDayHours) {
            hour_ -= 12;
        }
        hour = hour_;
        setHourImpl(hour_);
        AppMethodBeat.o(129401);
    }

    public void setMinute(float minute_) {
        AppMethodBeat.i(129402);
        if (minute_ < 0 || minute_ > maxMinute) {
            AppMethodBeat.o(129402);
            return;
        }
        // Six degrees per minute: minute 15 gives 90, minute 60 gives 360.
        minuteHand.setOrientation((int) (360.0F * minute_ / 60.0F), false);
        minute = minute_;

        // update hour
        setHour(this.hour);
        AppMethodBeat.o(129402);
    }
}

/*
 * Date helpers around one shared "yyyy-MM-dd HH:mm" formatter. get7date builds seven daily
 * SchedulingBean entries starting today, each with an 08:30–13:30 window. getTiem and getTimeForM
 * format millisecond timestamps. getAge and getBirthTime convert between a birth time in seconds
 * and an age in years, each being the rough inverse of the other.
 */
package com.belvabex.doctor.util;

import com.belvabex.doctor.controller.scheduling.model.SchedulingBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期工具类******************************************
 */

public class DateUtils {

    /**
     * Shared by get7date and getTiem; it uses the device's default time zone and locale.
     */
    public static SimpleDateFormat sdf = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm");

    /**
     * 获取从当前日期起未来一个星期时间
     *
     * @return
     */

    public static List<SchedulingBean> get7date() {
        List<SchedulingBean> dates = new ArrayList<SchedulingBean>();
        Date date = new Date();
        long time = date.getTime();
        for (int i = 0; i < 7; i++) {
            try {
                SchedulingBean schedulingBean = new SchedulingBean();
                // i * 24 * 60 * 60 * 1000 is int arithmetic. For the largest i, 6, it is
                // 518,400,000, which fits in an int before being added to the long time.
                String time_String = sdf.format(time + i * 24 * 60 * 60 * 1000);
                // The first ten characters are the yyyy-MM-dd part; characters 5 to 9 (substring
                // 5..10) give the MM-dd title.
                String dateStr = time_String.substring(0, 10);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(time + i * 24 * 60 * 60 * 1000));
                schedulingBean.setTitleTime(time_String.substring(5, 10));

                // Start and end are that day's 08:30 and 13:30 in local time, divided by 1000 to
                // give epoch seconds.
                schedulingBean.setTimeLongStart(sdf.parse(
                        dateStr + " 08:30").getTime() / 1000);

                schedulingBean.setTimelongEnd(sdf.parse(
                        dateStr + " 13:30").getTime() / 1000);

                // Offsets 0 and 1 get the today and tomorrow labels before any weekday test. Later
                // days use DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday.
                if (i == 1) {
                    schedulingBean.setWeak("明天");
                } else if (i == 0) {
                    schedulingBean.setWeak("今天");
                } else if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
                    schedulingBean.setWeak("周日");
                } else if (calendar.get(Calendar.DAY_OF_WEEK) == 2) {
                    schedulingBean.setWeak("周一");
                } else if (calendar.get(Calendar.DAY_OF_WEEK) == 3) {
                    schedulingBean.setWeak("周二");
                } else if (calendar.get(Calendar.DAY_OF_WEEK) == 4) {
                    schedulingBean.setWeak("周三");
                } else if (calendar.get(Calendar.DAY_OF_WEEK) == 5) {
                    schedulingBean.setWeak("周四");
                } else if (calendar.get(Calendar.DAY_OF_WEEK) == 6) {
                    schedulingBean.setWeak("周五");
                } else if (calendar.get(Calendar.DAY_OF_WEEK) == 7) {
                    schedulingBean.setWeak("周六");
                }
                dates.add(schedulingBean);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return dates;
    }

    /**
     * ＊转换时间戳
     *
     * @param time
     * @return
     */

    public static String getTiem(long time) {
        // time is in milliseconds, unlike the seconds used by getAge and getBirthTime.
        return sdf.format(time);

    }

    /**
     * Builds its own formatter with seconds on each call instead of using the shared one.
     */
    public static String getTimeForM(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");

        return sdf.format(time);
    }


    public static int getAge(long birthDay)
    {
        // birthDay is in seconds and is scaled to milliseconds for Date.
        Date birthDate = new Date(birthDay * 1000);
        Calendar now = java.util.Calendar.getInstance();
        now.setTime(new Date());
        Calendar birth = java.util.Calendar.getInstance();
        birth.setTime(birthDate);

        // A birth time in the future gives age 0.
        if (birth.after(now))
        {
            return 0;
        } else
        {
            // Only calendar years are subtracted, ignoring month and day. Someone born in December
            // of the previous year is 1 in January.
            int age = now.get(java.util.Calendar.YEAR)
                    - birth.get(java.util.Calendar.YEAR);
            return age;
        }
    };

    public static long getBirthTime(int age)
    {
        // The set call below changes only year, month and day, so hour, minute, second and
        // millisecond stay those of the current moment.
        java.util.Calendar calendar=java.util.Calendar.getInstance();
        calendar.setTime(new Date());
        int year = calendar.get(java.util.Calendar.YEAR);
        // Calendar months count from 0, so month 1 is February. For age 30 the year is the current
        // year minus 30, which getAge turns back into 30. The result is in seconds.
        calendar.set(year - age, 1, 1);
        return calendar.getTimeInMillis() / 1000;
    };
}

/*
 * Checks how CommonUtil turns the server's raw strings into display text: an epoch-seconds date, a
 * duration in seconds, a relative time, and grouped and shortened counts.
 */
package com.drarolia.player;

import static org.junit.Assert.assertEquals;

import com.drarolia.player.common.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TimeZone;

/** The date and count texts that every list shows from the server's values (epoch seconds, counts). */
@RunWith(RobolectricTestRunner.class)
public class CommonRulesTest {

    @Test
    public void datesAndDurations() {
        // The default zone is fixed to UTC so that the epoch-seconds value formats to the same day
        // on any machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        assertEquals("2024.01.01", CommonUtil.TimeMillisToDate("1704067200", 0));
        assertEquals("1:35", CommonUtil.VideoTime("95"));
        // 3725 seconds is 1 hour, 2 minutes and 5 seconds, so hours appear and the minutes get a
        // leading zero.
        assertEquals("1:02:05", CommonUtil.VideoTime("3725"));
        // The value is "now" in seconds minus 120, which the relative text reports as two minutes.
        String twoMinutesAgo = String.valueOf(System.currentTimeMillis() / 1000 - 120);
        assertEquals("2 minutes ago", CommonUtil.TimeChange(RuntimeEnvironment.getApplication(), twoMinutesAgo));
    }

    @Test
    public void counts() {
        assertEquals("1,234,567.89", CommonUtil.convertNumber("1234567.89"));
        assertEquals("-1,000", CommonUtil.convertNumber("-1000"));
        assertEquals("999", CommonUtil.viewCountConvert("999"));
        assertEquals("1.2K", CommonUtil.viewCountConvert("1234"));
        assertEquals("1.5M", CommonUtil.viewCountConvert("1500000"));
    }
}

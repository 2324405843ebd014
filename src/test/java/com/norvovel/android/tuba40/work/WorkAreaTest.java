package com.norvovel.android.tuba40.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.norvovel.android.tuba40.allFragment.evidence.Plant;
import com.norvovel.android.tuba40.allFragment.evidence.WorkTypeEnum;
import com.norvovel.android.tuba40.filter.WorkMachineValidator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The worked area, as the work monitor computes it: it takes the calculator that
 * WorkAreaCalculatorManager gives for the work (strip or circle field), hands it every fix and
 * reads the area in mu. The strip calculator drops repeated fixes and jumps over 100 m, and a
 * pause starts a new strip; the machine rules keep a work to the machines that can do it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WorkAreaTest {

    /** About 1.1 m of latitude. */
    private static final double STEP = 0.00001;

    /**
     * Only latitude and longitude are set. The fix carries no time, speed or accuracy.
     */
    private static Location fix(double lat, double lon) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lon);
        return location;
    }

    /** Waits until the calculator has handled every fix given so far. */
    private static double finish(IWorkAreaCalculator calculator) throws Exception {
        // Ten seconds at most, so a calculator that never completes fails the assertion instead of
        // hanging the test.
        long end = System.currentTimeMillis() + 10000;
        while (!calculator.calculationCompleted() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return calculator.getFinalArea();
    }

    /** Square metres from mu. */
    private static double m2(double mu) {
        // 1 mu is 2000/3 ≈ 666.7 m², so 0.6 mu ≈ 400 m².
        return mu * 2000 / 3;
    }

    @Test
    public void stripAreaIsTheDrivenLengthTimesTheMachineWidth() throws Exception {
        // false selects the strip calculator, and 4.0 is the working width in metres. 90 steps of
        // about 1.1 m make about 100 m, and 100 m × 4 m ≈ 400 m².
        IWorkAreaCalculator calculator = WorkAreaCalculatorManager.get(false, 4.0);
        // 100 m due north, a fix every 1.1 m
        for (int i = 0; i <= 90; i++) {
            calculator.handleGpsLocation(fix(23.1 + i * STEP, 108.3));
        }
        double area = m2(finish(calculator));
        assertEquals(400, area, 60);
        assertTrue(calculator.getFormattedAreaStr().startsWith("面积: 0.5"));
    }

    @Test
    public void drivingTheSameStripTwiceCountsItOnce() throws Exception {
        // Out about 50 m and back over the same fixes: about 50 m × 4 m ≈ 200 m², not 400.
        IWorkAreaCalculator calculator = WorkAreaCalculatorManager.get(false, 4.0);
        for (int i = 0; i <= 45; i++) {
            calculator.handleGpsLocation(fix(23.1 + i * STEP, 108.3));
        }
        for (int i = 45; i >= 0; i--) {
            calculator.handleGpsLocation(fix(23.1 + i * STEP, 108.3));
        }
        assertEquals(200, m2(finish(calculator)), 40);
    }

    @Test
    public void repeatedFixesJumpsAndPausesAddNoArea() throws Exception {
        IWorkAreaCalculator calculator = WorkAreaCalculatorManager.get(false, 4.0);
        calculator.handleGpsLocation(fix(23.1, 108.3));
        calculator.handleGpsLocation(fix(23.1, 108.3));
        // a fix 220 m away is a bad fix: no area for the jump
        calculator.handleGpsLocation(fix(23.102, 108.3));
        calculator.onWorkPause();
        // after a pause the next fix only starts a new strip
        calculator.handleGpsLocation(fix(23.1025, 108.3));
        assertEquals(0, finish(calculator), 0);
    }

    @Test
    public void circleFieldAreaIsTheAreaInsideTheTrack() throws Exception {
        // true selects the circle-field calculator. The corners lie 0.0009° of latitude (≈100 m)
        // and 0.000976° of longitude (≈100 m at 23.1°) apart, so the field is about 10000 m² ≈ 15
        // mu.
        IWorkAreaCalculator calculator = WorkAreaCalculatorManager.get(true, 4.0);
        // the corners of a field of about 100 m by 100 m, fixes coming in one after another
        double[][] corners = {{23.1, 108.3}, {23.1, 108.300976}, {23.1009, 108.300976}, {23.1009, 108.3}};
        for (double[] corner : corners) {
            calculator.handleGpsLocation(fix(corner[0], corner[1]));
            // Fixes are spaced out here. The next test sends them back to back to check that a
            // burst is not counted twice.
            Thread.sleep(100);
        }
        assertEquals(15.0, calculator.getFinalArea(), 0.3);
    }

    @Test
    public void circleFieldFixesComingAtOnceCountTheFieldOnce() throws Exception {
        IWorkAreaCalculator calculator = WorkAreaCalculatorManager.get(true, 4.0);
        double[][] corners = {{23.1, 108.3}, {23.1, 108.300976}, {23.1009, 108.300976}, {23.1009, 108.3}};
        for (double[] corner : corners) {
            calculator.handleGpsLocation(fix(corner[0], corner[1]));
        }
        Thread.sleep(500);
        assertEquals(15.0, calculator.getFinalArea(), 0.3);
    }

    @Test
    public void transplantingTakesOnlyATransplanter() {
        WorkMachineValidator validator = new WorkMachineValidator(Plant.NORMAL.getValue(),
                WorkTypeEnum.RICE_TRANSPLANTING.getValue());
        assertTrue(validator.validateMachine("CHAYANG"));
        assertFalse(validator.validateMachine("GENGDI"));
        // A null machine type is rejected, not matched.
        assertFalse(validator.validateMachine(null));
        // a transplanter does no other work
        assertFalse(new WorkMachineValidator(Plant.NORMAL.getValue(), WorkTypeEnum.SHOUGE.getValue())
                .validateMachine("CHAYANG"));
    }
}

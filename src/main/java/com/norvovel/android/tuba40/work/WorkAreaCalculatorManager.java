/*
 * Chooses the area calculator for a job: the circle calculator when isCircle is set, otherwise the
 * grid calculator sized by machineWidth.
 */
package com.norvovel.android.tuba40.work;

public class WorkAreaCalculatorManager {

    public static IWorkAreaCalculator get(boolean isCircle, double machineWidth) {
        if(isCircle) {
            return new CircleWorkAreaCalculator();
        } else {
            return new WorkAreaCalculator(machineWidth);
        }
    }
}

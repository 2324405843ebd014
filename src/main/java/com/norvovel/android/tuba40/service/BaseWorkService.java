/*
 * Declares an abstract service base that receives GPS position and GPS status callbacks through
 * the two Gps listener interfaces.
 */
package com.norvovel.android.tuba40.service;

import android.app.Service;

import com.norvovel.android.tuba40.utils.Gps;

public abstract class BaseWorkService extends Service implements Gps.OnGpsChangeListener, Gps.OnGpsStatusChangeListener {
}

/*
 * Holds no requests; SigningPresenter only hands it to setVM.
 */
package com.norvovel.android.tuba40.allFragment.signing.model;

import com.torvelio.base.bases.BaseModel;

public class SigningModel implements BaseModel {

}

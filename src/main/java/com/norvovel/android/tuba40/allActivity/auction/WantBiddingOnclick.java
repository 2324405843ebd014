/*
 * Callback interface for a unit choice finishing and for confirmed bid form values.
 */
package com.norvovel.android.tuba40.allActivity.auction;

import java.io.File;

public interface WantBiddingOnclick {
  /**
   * 单位选择完成
   */
  void getUnitSuc();

  void getConfirmSuc(String variety,  String packaging,  String quantity,  String remainDay,  String startPrice,  File panoramasfiles);
}

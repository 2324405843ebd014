/*
 * The view callbacks for bid submission results and bid update results.
 */
package com.norvovel.android.tuba40.allFragment.bidInviting;

import com.torvelio.base.bases.BaseView;

public interface WantBidView extends BaseView {
  void getBidGate(String s);

  // 修改服务群报价的返回
  void updateServiceBidSuc();
}
